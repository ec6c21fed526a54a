/*
 * A Swing menu with Accept and Reject items whose enabled state follows a one-letter document
 * status. The constructor sets the labels and fills a map from each status letter to the items it
 * enables; only POSTED enables both. setSpecifiedDocumentStatusFlg stores a status and calls
 * rollStateMachine, which disables both items and then enables the mapped ones. A click on either
 * item reaches actionPerformed, which calls accept or reject, and those call the same method on
 * each registered listener in the order added.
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

public class AcknowledgementMenu extends JMenu implements ActionListener, Translatable {
    
    /**
     * Returns the same application code that the constructor passes when loading the label texts.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    /**
     * These names match the message ids the constructor requests, and the values match its default
     * texts.
     */
    public static final String MSG_ID_1 = "Acknowledge";
    public static final String MSG_ID_2 = "Accept";
    public static final String MSG_ID_3 = "Reject";
    
    /**
     * Statuses are compared with equals and looked up in a HashMap, so any Character with the same
     * letter matches these instances.
     */
    private static final Character ACTIVE = new Character('A');
    private static final Character CANCELED = new Character('B');
    private static final Character APPROVING = new Character('C');
    private static final Character POSTING = new Character('D');
    private static final Character POSTED = new Character('E');
    private static final Character INACTIVE = new Character('F');
    private static final Character UNDOPOSTING = new Character('G');
    private static final Character APPROVED = new Character('H');
    private static final Character LOCKED = new Character('L');

    /**
     * Held by each instance and filled by its constructor with its own menu items, so enabling
     * through it affects only this menu.
     */
    private final Map<Character, Set<JMenuItem>> STATUS_TO_FUNCTION_MAPPING = new HashMap<Character, Set<JMenuItem>>();

    @Override
    public void actionPerformed(ActionEvent e) {
        // Sources are compared by identity with the two items, which the constructor registers
        // this menu on; any other source is ignored.
        if (e.getSource() == acceptMenuItem) {
            accept();
        } else if (e.getSource() == rejectMenuItem) {
            reject();
        }
    }
    
    /**
     * Duplicates are kept, so a listener added twice is called twice, and one remove call drops
     * only its first occurrence.
     */
    public void addAcknowledgementMenuListener(AcknowledgementMenuListener acknowledgementMenuListener) {
        listeners.add(acknowledgementMenuListener);
    }
    
    public void removeAcknowledgementMenuListener(AcknowledgementMenuListener acknowledgementMenuListener) {
        listeners.remove(acknowledgementMenuListener);
    }
    
    /**
     * Nothing happens at design time. A null or unsupported letter only prints or shows a message
     * and leaves both items as they were. For example 'E' enables Accept and Reject, while 'A'
     * leaves both disabled.
     */
    public void rollStateMachine(Character status) {
        if (Beans.isDesignTime()) {
            return;
        }
        if (status == null) {
            System.out.println("Status is null");
            return;
        } else if (!status.equals(ACTIVE) &&
           !status.equals(CANCELED) &&
           !status.equals(APPROVING) &&
           !status.equals(POSTING) &&
           !status.equals(POSTED) &&
           !status.equals(INACTIVE) &&
           !status.equals(UNDOPOSTING) &&
           !status.equals(APPROVED) &&
           !status.equals(LOCKED)) {
            System.out.println("Status (\"" + status + "\") is not supported");
            EpbSimpleMessenger.showSimpleMessage("Status (\"" + status + "\") is not supported");
            return;
        } else {
            Set<JMenuItem> rollback = STATUS_TO_FUNCTION_MAPPING.get(status);
            // This is reached only if the constructor did not fill the map for this status,
            // because the map is filled only in the constructor.
            if (rollback == null) {
                System.out.println("Status (\"" + status + "\") is not loaded");
                EpbSimpleMessenger.showSimpleMessage("Status (\"" + status + "\") is not loaded");
                return;
            } else {
                System.out.println("Change availability for acknowledgement menu");
                // Disabling both first means each status leaves exactly its mapped items enabled,
                // whatever the previous status was.
                acceptMenuItem.setEnabled(false);
                rejectMenuItem.setEnabled(false);
                for (JMenuItem menuItem: rollback) {
                    menuItem.setEnabled(true);
                }
            }
        }
    }
    
    /**
     * Public, so calling it directly notifies every listener even while the Accept item is
     * disabled.
     */
    public void accept() {
        for (AcknowledgementMenuListener acknowledgementMenuListener: listeners) {
            acknowledgementMenuListener.accept();
        }
    }

    public void reject() {
        for (AcknowledgementMenuListener acknowledgementMenuListener: listeners) {
            acknowledgementMenuListener.reject();
        }
    }

    /**
     * These are the same instances stored in the status map and compared in actionPerformed.
     */
    public final JMenuItem acceptMenuItem = new JMenuItem();
    
    public final JMenuItem rejectMenuItem = new JMenuItem();
    
    /**
     * The last status passed to the setter; in this class only the getter reads it.
     */
    private Character specifiedDocumentStatusFlg;
    
    private final List<AcknowledgementMenuListener> listeners = new ArrayList<AcknowledgementMenuListener>();
    
    private static final Font font = new Font("SansSerif", Font.BOLD, 12);

    public AcknowledgementMenu() {
        // At design time fixed texts are used and getMessage is not called.
        if (Beans.isDesignTime()) {
            setText("Acknowledge");
            setFont(font);
            acceptMenuItem.setFont(font);
            acceptMenuItem.setText("Accept");
            acceptMenuItem.setEnabled(false);
            add(acceptMenuItem);
            rejectMenuItem.setFont(font);
            rejectMenuItem.setText("Reject");
            rejectMenuItem.setEnabled(false);
            add(rejectMenuItem);
        } else {
            setFont(font);
            // Each label is fetched by charset, application code, this class's simple name and
            // message id, and the given default text is passed along.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "Acknowledge", null);
            setText(epMsg.getMsg());
            acceptMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Accept", null);
            acceptMenuItem.setText(epMsg.getMsg());
            acceptMenuItem.setEnabled(false);
            add(acceptMenuItem);
            rejectMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", "Reject", null);
            rejectMenuItem.setText(epMsg.getMsg());
            rejectMenuItem.setEnabled(false);
            add(rejectMenuItem);
        }
        // Each status gets its own set, so changing one set does not affect the other statuses.
        Set<JMenuItem> availableMenuItems;
        
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(ACTIVE, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(CANCELED, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(APPROVING, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(POSTING, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(acceptMenuItem);
        availableMenuItems.add(rejectMenuItem);
        STATUS_TO_FUNCTION_MAPPING.put(POSTED, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(INACTIVE, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(UNDOPOSTING, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(APPROVED, availableMenuItems);
        
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(LOCKED, availableMenuItems);
        
        // Registering this menu on both items routes their clicks into actionPerformed.
        acceptMenuItem.addActionListener(this);
        rejectMenuItem.addActionListener(this);
        
    }

    public Character getSpecifiedDocumentStatusFlg() {
        return specifiedDocumentStatusFlg;
    }

    /**
     * Setting the status applies it at once; null prints a message and leaves the items unchanged.
     */
    public void setSpecifiedDocumentStatusFlg(Character specifiedDocumentStatusFlg) {
        this.specifiedDocumentStatusFlg = specifiedDocumentStatusFlg;
        rollStateMachine(this.specifiedDocumentStatusFlg);
    }
}
