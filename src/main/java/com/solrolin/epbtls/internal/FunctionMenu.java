/*
 * Builds a Swing menu of document actions, enables its items according to a one-character document
 * status, and forwards each chosen action to registered FunctionMenuListener objects. The
 * constructor creates seventeen items, labels them with literal English at design time and with
 * looked-up messages at run time, fills a status-to-items map, and registers the menu as the
 * action listener of every item. Setting the status through setSpecifiedDocumentStatusFlg, or
 * calling rollStateMachine directly, disables every item and then enables only the set mapped to
 * that status. A click reaches actionPerformed, which matches the event source to an item and
 * calls a method that passes the action to each listener in registration order.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Function menu
 */
public class FunctionMenu extends JMenu implements ActionListener, Translatable {

    /**
     * @return the specifiedDocumentStatusFlg
     */
    public Character getSpecifiedDocumentStatusFlg() {
        // Returns the last value given to the setter, or null if it was never set; a direct call
        // to rollStateMachine does not update it.
        return specifiedDocumentStatusFlg;
    }

    /**
     * @param specifiedDocumentStatusFlg the specifiedDocumentStatusFlg to set
     */
    public void setSpecifiedDocumentStatusFlg(Character specifiedDocumentStatusFlg) {
        // The flag is stored before the state machine runs, so the getter reports it even when
        // rollStateMachine rejects it as null or unsupported, or skips it at design time.
        this.specifiedDocumentStatusFlg = specifiedDocumentStatusFlg;
        rollStateMachine(this.specifiedDocumentStatusFlg);
    }

    /**
     * Gets the app code
     */
    @Override
    public String getAppCode() {
        // Matches the literal application code the constructor passes to each message lookup for
        // the labels.
        return "EPBTLS";
    }
    
    /**
     * Compares the event source by identity against each item field in turn and runs the matching
     * action. Every item registers this menu as its listener in the constructor, and an event
     * whose source matches no field does nothing.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == postMenuItem) {
            post();
        } else if (e.getSource() == undoPostMenuItem) {
            undoPost();
        } else if (e.getSource() == cancelMenuItem) {
            cancel();
        } else if (e.getSource() == undoCancelMenuItem) {
            undoCancel();
        } else if (e.getSource() == purgeMenuItem) {
            purge();
        } else if (e.getSource() == resequenceMenuItem) {
            resequence();
        } else if (e.getSource() == completeMenuItem) {
            complete();
        } else if (e.getSource() == undoCompleteMenuItem) {
            undoComplete();
        }
        else if(e.getSource() == withdrawApprovalMenuItem){
            withdrawApproval();
        }
        else if(e.getSource() == checkMenuItem){
            check();
        }
        else if(e.getSource() == undoCheckMenuItem){
            undoCheck();
        }
        else if(e.getSource() == withdrawPostingMenuItem){
            withdrawPosting();
        }
        else if(e.getSource() == lockMenuItem){
            lock();
        }
        else if(e.getSource() == undoLockMenuItem){
            undoLock();
        }
        // Stock and Expected reuse the lock and undo lock actions
        else if(e.getSource() == stockMenuItem){
            // A Stock click therefore reaches listeners as lock(), so they cannot tell it apart
            // from a Lock click.
            lock();
        }
        else if(e.getSource() == expectedMenuItem){
            undoLock();
        }
        else if(e.getSource() == sendExpectEmailMenuItem){
            // Send Email is enabled for both ACTIVE and LOCKED documents.
            sendExpectEmail();
        }
        
    }

    /**
     * Appends without checking for duplicates, so a listener added twice receives every action
     * twice; listeners are notified in the order they were added.
     */
    public void addFunctionMenuListenerListener(FunctionMenuListener functionMenuListener){
        this.listeners.add(functionMenuListener);
    }
    
    /**
     * ArrayList.remove drops only the first entry equal to the argument, so a listener added twice
     * must be removed twice; removing one that was never added does nothing.
     */
    public void removeFunctionMenuListenerListener(FunctionMenuListener functionMenuListener){
        this.listeners.remove(functionMenuListener);
    }
    
    /**
     * Enables exactly the items mapped to the given status and disables the rest. Only setEnabled
     * changes here; the visibility set in the constructor is left alone, so an item hidden there
     * stays hidden even when it is enabled.
     */
    public void rollStateMachine(Character status){
        // At design time the items keep their default enabled state and the map is not consulted.
        if(Beans.isDesignTime()) return;

        // A null status prints to the console without a dialog and leaves every item's enabled
        // state as it was.
        if(status == null){
            System.out.println("Status is null");
            return;
        }
        // Statuses are compared with equals, so any boxed Character with the same letter matches
        // even though the constants are separate objects. For example, 'M' fails this check, is
        // printed and shown in a dialog, and the method returns without touching the items.
        if(!(status.equals(ACTIVE)||status.equals(CANCELED)||status.equals(APPROVING)||status.equals(POSTING)||status.equals(POSTED)||status.equals(INACTIVE)||status.equals(UNDOPOSTING)||status.equals(APPROVED)||status.equals(CHECKED)||status.equals(QC_IN_PROCESS)||status.equals(QC_COMPLETED)||status.equals(REJECTED)||status.equals(LOCKED))){
            System.out.println("Status (\""+status+"\") is not supported");
            EpbSimpleMessenger.showSimpleMessage("Status (\""+status+"\") is not supported");
            return;
        }
        // The HashMap lookup also uses Character equality, so 'H' finds the APPROVED entry however
        // it was boxed.
        Set<JMenuItem> menuItems = statusToFuntionMapping.get(status);
        // Guards a status that passes the check above but has no entry in the map built by the
        // constructor.
        if(menuItems == null){
            System.out.println("Status (\""+status+"\") is not loaded");
            EpbSimpleMessenger.showSimpleMessage("Status (\""+status+"\") is not loaded");
            return;
        }
        
        System.out.println("Change availability for function menu");
        // Every item is disabled first so that nothing enabled for the previous status stays
        // enabled. The set for the new status then re-enables its own items. Trace for 'H'
        // (APPROVED): all seventeen items go off, then post and withdraw approval come back on.
        postMenuItem.setEnabled(false);
        undoPostMenuItem.setEnabled(false);
        cancelMenuItem.setEnabled(false);
        undoCancelMenuItem.setEnabled(false);
        purgeMenuItem.setEnabled(false);
        resequenceMenuItem.setEnabled(false);
        completeMenuItem.setEnabled(false);
        undoCompleteMenuItem.setEnabled(false);
        withdrawApprovalMenuItem.setEnabled(false);
        checkMenuItem.setEnabled(false);        
        undoCheckMenuItem.setEnabled(false);
        withdrawPostingMenuItem.setEnabled(false);
        lockMenuItem.setEnabled(false);
        undoLockMenuItem.setEnabled(false);
        stockMenuItem.setEnabled(false);
        expectedMenuItem.setEnabled(false);
        sendExpectEmailMenuItem.setEnabled(false);

        // For UNDOPOSTING and QC_COMPLETED the set is empty, so the loop does nothing and the
        // whole menu stays disabled.
        for(JMenuItem menuItem:menuItems){
            menuItem.setEnabled(true);
        }
    }

    /**
     * Calls post() on each listener in registration order and does nothing when there are none. A
     * listener that adds or removes listeners during this loop can make the for-each iterator
     * throw ConcurrentModificationException. The method is public, so a direct call bypasses the
     * item's enabled state.
     */
    public void post(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.post();
        }
    }
    
    /**
     * Same forwarding as post(); the Undo Post item that leads here is enabled only for POSTED.
     */
    public void undoPost(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.undoPost();
        }
    }
    
    /**
     * Same forwarding; the Cancel item is enabled only for ACTIVE.
     */
    public void cancel(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.cancel();
        }
    }
    
    /**
     * Same forwarding; the Undo Cancel item is enabled only for CANCELED.
     */
    public void undoCancel(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.undoCancel();
        }
    }

    /**
     * Same forwarding; the Purge item is enabled only for ACTIVE.
     */
    public void purge(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.purge();
        }
    }
    
    /**
     * Same forwarding; the Resequence item is enabled only for ACTIVE.
     */
    public void resequence(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.resequence();
        }
    }
    
    /**
     * Same forwarding; the Complete item is enabled only for POSTED, together with Undo Post.
     */
    public void complete(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.complete();
        }
    }
    
    /**
     * Same forwarding; the Undo Complete item is enabled only for INACTIVE.
     */
    public void undoComplete(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.undoComplete();
        }
    }
    
    /**
     * Same forwarding; the Check item is enabled only for ACTIVE.
     */
    public void check(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.check();
        }
    }
    
    /**
     * Same forwarding; the Undo Check item is enabled only for CHECKED.
     */
    public void undoCheck(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.undoCheck();
        }
    }
    
    /**
     * Same forwarding; the Withdraw Approval item is enabled for APPROVING, APPROVED and REJECTED.
     */
    public void withdrawApproval(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.withdrawApproval();
        }
    }
    
    /**
     * Same forwarding; the Withdraw Posting item is enabled only for POSTING.
     */
    public void withdrawPosting(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.withdrawPosting();
        }
    }

    
    /**
     * Reached from both the Lock and the Stock items, which are enabled only for ACTIVE.
     */
    public void lock(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.lock();
        }
    }
    
    /**
     * Reached from both the Undo Lock and the Expected items, which are enabled only for LOCKED.
     */
    public void undoLock(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.undoLock();
        }
    }
    
     /**
      * Sends lock(), not a stock-specific call, to every listener, the same as the Stock branch in
      * actionPerformed.
      */
     public void stock(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.lock();
        }
    }
    
    /**
     * Sends undoLock() to every listener, the same as the Expected branch in actionPerformed.
     */
    public void expected(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.undoLock();
        }
    }
    /**
     * Same forwarding; the Send Email item is enabled for ACTIVE and LOCKED.
     */
    public void sendExpectEmail(){
        for(FunctionMenuListener functionMenuListener:this.listeners){
            functionMenuListener.sendExpectEmail();
        }
    }
    /**
     * The items are public and final: outside code can adjust an item but cannot replace it, so
     * the identity checks in actionPerformed and the sets in the status map keep referring to the
     * items added to this menu.
     */
    public final JMenuItem postMenuItem = new JMenuItem();
    public final JMenuItem undoPostMenuItem = new JMenuItem();
    public final JMenuItem cancelMenuItem = new JMenuItem();
    public final JMenuItem undoCancelMenuItem = new JMenuItem();
    public final JMenuItem purgeMenuItem = new JMenuItem();
    public final JMenuItem resequenceMenuItem = new JMenuItem();
    public final JMenuItem completeMenuItem = new JMenuItem();
    public final JMenuItem undoCompleteMenuItem = new JMenuItem();
    public final JMenuItem withdrawApprovalMenuItem = new JMenuItem();
    public final JMenuItem withdrawPostingMenuItem = new JMenuItem();
    public final JMenuItem checkMenuItem = new JMenuItem();
    public final JMenuItem undoCheckMenuItem = new JMenuItem();
    public final JMenuItem lockMenuItem = new JMenuItem();
    public final JMenuItem undoLockMenuItem = new JMenuItem();
    public final JMenuItem stockMenuItem = new JMenuItem();
    public final JMenuItem expectedMenuItem = new JMenuItem();
    public final JMenuItem sendExpectEmailMenuItem = new JMenuItem();
    
    /**
     * Last status passed to the setter; only the getter reads it.
     */
    private Character specifiedDocumentStatusFlg;
    /**
     * Notification order is the order of addition; the list may hold duplicates.
     */
    private final List<FunctionMenuListener> listeners = new ArrayList<FunctionMenuListener>();
    /**
     * Filled once in the constructor with one entry per supported status; each value is the
     * complete set of items enabled for that status.
     */
    private final Map<Character, Set<JMenuItem>> statusToFuntionMapping = new HashMap<Character, Set<JMenuItem>>();
    
    /**
     * Style 1 is Font.BOLD, so the menu and every item use 12-point bold SansSerif.
     */
    private static final Font font = new Font("SansSerif", 1, 12);
    
    /**
     * Labels and adds the items, builds the status map, then registers the action listeners. Both
     * branches add the items in the same order, and that order is the order the menu shows.
     */
    public FunctionMenu() {
        if (Beans.isDesignTime()) {
            // At design time the English constants are used directly as labels, with no message
            // lookup.
            setText(MSG_ID_1);
            setFont(font);

            postMenuItem.setFont(font);
            postMenuItem.setText(MSG_ID_2);
            // Starts hidden; in this branch only withdraw approval and withdraw posting are made
            // visible.
            postMenuItem.setVisible(false);
            add(postMenuItem);

            undoPostMenuItem.setFont(font);
            undoPostMenuItem.setText(MSG_ID_3);
            undoPostMenuItem.setVisible(false);
            add(undoPostMenuItem);

            cancelMenuItem.setFont(font);
            cancelMenuItem.setText(MSG_ID_4);
            cancelMenuItem.setVisible(false);
            add(cancelMenuItem);

            undoCancelMenuItem.setFont(font);
            undoCancelMenuItem.setText(MSG_ID_5);
            undoCancelMenuItem.setVisible(false);
            add(undoCancelMenuItem);

            purgeMenuItem.setFont(font);
            purgeMenuItem.setText(MSG_ID_6);
            purgeMenuItem.setVisible(false);
            add(purgeMenuItem);

            resequenceMenuItem.setFont(font);
            resequenceMenuItem.setText(MSG_ID_7);
            resequenceMenuItem.setVisible(false);
            add(resequenceMenuItem);

            completeMenuItem.setFont(font);
            completeMenuItem.setText(MSG_ID_8);
            completeMenuItem.setVisible(false);
            add(completeMenuItem);
            
            undoCompleteMenuItem.setFont(font);
            undoCompleteMenuItem.setText(MSG_ID_9);
            undoCompleteMenuItem.setVisible(false);
            add(undoCompleteMenuItem);

            withdrawApprovalMenuItem.setFont(font);
            withdrawApprovalMenuItem.setText(MSG_ID_10);
            withdrawApprovalMenuItem.setVisible(true);
            add(withdrawApprovalMenuItem);

            checkMenuItem.setFont(font);
            checkMenuItem.setText(MSG_ID_11);
            checkMenuItem.setVisible(false);
            add(checkMenuItem);
            
            undoCheckMenuItem.setFont(font);
            undoCheckMenuItem.setText(MSG_ID_12);
            undoCheckMenuItem.setVisible(false);
            add(undoCheckMenuItem);

            withdrawPostingMenuItem.setFont(font);
            withdrawPostingMenuItem.setText(MSG_ID_13);
            withdrawPostingMenuItem.setVisible(true);
            add(withdrawPostingMenuItem);      
            
            lockMenuItem.setFont(font);
            lockMenuItem.setText(MSG_ID_14);
            lockMenuItem.setVisible(false);
            add(lockMenuItem);     
            
            undoLockMenuItem.setFont(font);
            undoLockMenuItem.setText(MSG_ID_15);
            undoLockMenuItem.setVisible(false);
            add(undoLockMenuItem);
            
            // Expected is added ahead of Stock in both branches, so it appears above Stock in the
            // menu.
            expectedMenuItem.setFont(font);
            expectedMenuItem.setText(MSG_ID_17);
            expectedMenuItem.setVisible(false);
            add(expectedMenuItem);
            
            stockMenuItem.setFont(font);
            stockMenuItem.setText(MSG_ID_16);
            stockMenuItem.setVisible(false);
            add(stockMenuItem);
            
            sendExpectEmailMenuItem.setFont(font);
            sendExpectEmailMenuItem.setText(MSG_ID_18);
            sendExpectEmailMenuItem.setVisible(false);
            add(sendExpectEmailMenuItem);
        } else {
            // At run time each label comes from EpbCommonQueryUtility.getMessage. The lookup is
            // keyed by the shared charset, the app code, this class's simple name and the id's
            // field name, and the constant's English text is passed alongside.
            EpMsg epMsg = null;

            // getClass() gives the run-time class, so a subclass would look up its labels under
            // its own simple name rather than FunctionMenu.
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            setText(epMsg.getMsg());
            
            setFont(font);

            postMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            postMenuItem.setText(epMsg.getMsg());
            
            // Hidden at run time too; rollStateMachine only changes the enabled state, so enabling
            // this item does not make it show.
            postMenuItem.setVisible(false);
            add(postMenuItem);

            undoPostMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            undoPostMenuItem.setText(epMsg.getMsg());
            
            undoPostMenuItem.setVisible(false);
            add(undoPostMenuItem);

            cancelMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
            cancelMenuItem.setText(epMsg.getMsg());
            
            cancelMenuItem.setVisible(false);
            add(cancelMenuItem);

            undoCancelMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
            undoCancelMenuItem.setText(epMsg.getMsg());
            
            undoCancelMenuItem.setVisible(false);
            add(undoCancelMenuItem);

            purgeMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
            purgeMenuItem.setText(epMsg.getMsg());
           
            purgeMenuItem.setVisible(false);
            add(purgeMenuItem);

            resequenceMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
            resequenceMenuItem.setText(epMsg.getMsg());
            
            resequenceMenuItem.setVisible(false);
            add(resequenceMenuItem);

            completeMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
            completeMenuItem.setText(epMsg.getMsg());
            
            completeMenuItem.setVisible(false);
            add(completeMenuItem);
            
            undoCompleteMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
            undoCompleteMenuItem.setText(epMsg.getMsg());
            
            undoCompleteMenuItem.setVisible(false);
            add(undoCompleteMenuItem);

            withdrawApprovalMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
            withdrawApprovalMenuItem.setText(epMsg.getMsg());
            
            // Withdraw approval is the only item made visible in this branch.
            withdrawApprovalMenuItem.setVisible(true);
            add(withdrawApprovalMenuItem);

            checkMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
            checkMenuItem.setText(epMsg.getMsg());
            
            checkMenuItem.setVisible(false);
            add(checkMenuItem);
            
            undoCheckMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
            undoCheckMenuItem.setText(epMsg.getMsg());
           
            undoCheckMenuItem.setVisible(false);
            add(undoCheckMenuItem);

            withdrawPostingMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_13", MSG_ID_13, null);
            withdrawPostingMenuItem.setText(epMsg.getMsg());
            
            // Unlike the design-time branch, withdraw posting is hidden here.
            withdrawPostingMenuItem.setVisible(false);
            add(withdrawPostingMenuItem);        
            
             lockMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
            lockMenuItem.setText(epMsg.getMsg());
            
            lockMenuItem.setVisible(false);
            add(lockMenuItem);       
            
            undoLockMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
            undoLockMenuItem.setText(epMsg.getMsg());
            
            undoLockMenuItem.setVisible(false);
            add(undoLockMenuItem);    
            
            expectedMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_17", MSG_ID_17, null);
            expectedMenuItem.setText(epMsg.getMsg());
            
            expectedMenuItem.setVisible(false);
            add(expectedMenuItem);    
            
             stockMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_16", MSG_ID_16, null);
            stockMenuItem.setText(epMsg.getMsg());
            
            stockMenuItem.setVisible(false);
            add(stockMenuItem);    
            
            sendExpectEmailMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_18", MSG_ID_18, null);
            sendExpectEmailMenuItem.setText(epMsg.getMsg());
            
            sendExpectEmailMenuItem.setVisible(false);
            add(sendExpectEmailMenuItem);    
        }

        // Each status gets a new set, because reusing one set object would let later add calls
        // change the entries already stored for earlier statuses.
        Set<JMenuItem> availableMenuItems = new HashSet<JMenuItem>();
        
        availableMenuItems.add(postMenuItem);
        availableMenuItems.add(cancelMenuItem);
        availableMenuItems.add(purgeMenuItem);
        availableMenuItems.add(resequenceMenuItem);
        availableMenuItems.add(checkMenuItem);
        availableMenuItems.add(lockMenuItem); 
        availableMenuItems.add(stockMenuItem);
        availableMenuItems.add(sendExpectEmailMenuItem);
        // ACTIVE enables the broadest set, eight items in all.
        statusToFuntionMapping.put(ACTIVE, availableMenuItems);

        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(undoCancelMenuItem);
        statusToFuntionMapping.put(CANCELED, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(withdrawApprovalMenuItem);
        statusToFuntionMapping.put(APPROVING, availableMenuItems);

        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(withdrawPostingMenuItem);
        statusToFuntionMapping.put(POSTING, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(undoPostMenuItem);
        availableMenuItems.add(completeMenuItem);
        statusToFuntionMapping.put(POSTED, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(undoCompleteMenuItem);
        statusToFuntionMapping.put(INACTIVE, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        // An empty set rather than no entry, so UNDOPOSTING passes the null check in
        // rollStateMachine and ends with every item disabled.
        statusToFuntionMapping.put(UNDOPOSTING, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(postMenuItem);
        availableMenuItems.add(withdrawApprovalMenuItem);        
        statusToFuntionMapping.put(APPROVED, availableMenuItems);

        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(postMenuItem);
        availableMenuItems.add(undoCheckMenuItem);        
        statusToFuntionMapping.put(CHECKED, availableMenuItems);

        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(postMenuItem);
        statusToFuntionMapping.put(QC_IN_PROCESS, availableMenuItems);

        availableMenuItems = new HashSet<JMenuItem>();
        // Likewise empty, so QC_COMPLETED disables the whole menu.
        statusToFuntionMapping.put(QC_COMPLETED, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(withdrawApprovalMenuItem);
        // REJECTED offers the same single action as APPROVING.
        statusToFuntionMapping.put(REJECTED, availableMenuItems);
        
          availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(undoLockMenuItem);
        availableMenuItems.add(postMenuItem);
        availableMenuItems.add(expectedMenuItem); 
        availableMenuItems.add(sendExpectEmailMenuItem);
        // LOCKED shares post and send email with ACTIVE and adds undo lock and expected.
        statusToFuntionMapping.put(LOCKED, availableMenuItems);
        
        // Registering the menu on each item is what routes clicks into actionPerformed, which then
        // passes each action to the FunctionMenuListener list.
        postMenuItem.addActionListener(this);
        undoPostMenuItem.addActionListener(this);
        cancelMenuItem.addActionListener(this);
        undoCancelMenuItem.addActionListener(this);
        purgeMenuItem.addActionListener(this);
        resequenceMenuItem.addActionListener(this);
        completeMenuItem.addActionListener(this);
        undoCompleteMenuItem.addActionListener(this);
        withdrawApprovalMenuItem.addActionListener(this);
        checkMenuItem.addActionListener(this);
        undoCheckMenuItem.addActionListener(this);
        withdrawPostingMenuItem.addActionListener(this);
        lockMenuItem.addActionListener(this);  
        undoLockMenuItem.addActionListener(this);  
        expectedMenuItem.addActionListener(this);  
        stockMenuItem.addActionListener(this); 
        sendExpectEmailMenuItem.addActionListener(this); 
    }
    /**
     * Default English labels. The constructor passes each field's own name, such as "MSG_ID_1", as
     * the message id in the run-time lookup.
     */
    public static final String MSG_ID_1 = "Action";
    public static final String MSG_ID_2 = "Post";
    public static final String MSG_ID_3 = "Undo Post";
    public static final String MSG_ID_4 = "Cancel";
    public static final String MSG_ID_5 = "Undo Cancel";
    public static final String MSG_ID_6 = "Purge";
    public static final String MSG_ID_7 = "Resequence";
    public static final String MSG_ID_8 = "Complete";
    public static final String MSG_ID_9 = "Undo Complete";
    public static final String MSG_ID_10 = "Withdraw Approval";
    public static final String MSG_ID_11 = "Check";
    public static final String MSG_ID_12 = "Undo Check";
    public static final String MSG_ID_13 = "Withdraw Posting";
    public static final String MSG_ID_14 = "Lock";
    public static final String MSG_ID_15 = "Undo Lock";
    public static final String MSG_ID_16 = "Stock";
    public static final String MSG_ID_17 = "Expected";
    public static final String MSG_ID_18 = "Send Email";

    /**
     * Status letters accepted by rollStateMachine. They are created with new Character, so they
     * are distinct objects, and every comparison with them goes through equals.
     */
    private static final Character ACTIVE = new Character('A');
    private static final Character CANCELED = new Character('B');
    private static final Character APPROVING = new Character('C');
    private static final Character POSTING = new Character('D');
    private static final Character POSTED = new Character('E');
    private static final Character INACTIVE = new Character('F');
    private static final Character UNDOPOSTING = new Character('G');
    private static final Character APPROVED = new Character('H');
    private static final Character CHECKED = new Character('I');
    private static final Character QC_IN_PROCESS = new Character('J');
    private static final Character QC_COMPLETED = new Character('K');
    /**
     * REJECTED uses 'R' and LOCKED uses 'L', outside the A to K run of the other statuses; callers
     * must pass these exact letters.
     */
    private static final Character REJECTED = new Character('R');
    private static final Character LOCKED = new Character('L');
}
