/*
 * Provides an acknowledgement menu with Accept and Reject items whose availability follows a
 * one-character document status. The constructor labels the items, with fixed English text at
 * design time or from a message lookup at runtime, and fills a per-instance map from each of nine
 * known statuses to the items allowed under it. setSpecifiedDocumentStatusFlg stores a status and
 * runs rollStateMachine, which disables both items and then enables only the ones mapped to that
 * status. Choosing an enabled item reaches actionPerformed, which forwards to accept or reject,
 * and these call the same method on every registered AcknowledgementMenuListener.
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
     * Each text is the design-time label and is also passed to the runtime message lookup under
     * the key of the same name.
     */
    public static final String MSG_ID_1 = "Acknowledge";
    public static final String MSG_ID_2 = "Accept";
    public static final String MSG_ID_3 = "Reject";

    /**
     * Character.equals compares the char value, so a status built elsewhere from the same letter
     * matches these constants and finds the same map entry.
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
    public String getAppCode() {
        return "EPBTLS";
    }

    // <editor-fold defaultstate="collapsed" desc=" Event Handlers ">
    @Override
    public void actionPerformed(ActionEvent e) {
        // Sources are compared by identity with the two items, on which the constructor registered
        // this menu as the action listener.
        if (e.getSource() == acceptMenuItem) {
            accept();
        } else if (e.getSource() == rejectMenuItem) {
            reject();
        }
    }

    /**
     * The list allows duplicates, so a listener added twice is notified twice per action, and one
     * remove call drops only its first entry.
     */
    public void addAcknowledgementMenuListener(AcknowledgementMenuListener acknowledgementMenuListener) {
        listeners.add(acknowledgementMenuListener);
    }

    public void removeAcknowledgementMenuListener(AcknowledgementMenuListener acknowledgementMenuListener) {
        listeners.remove(acknowledgementMenuListener);
    }
    // </editor-fold>

    public void rollStateMachine(Character status) {
        if (Beans.isDesignTime()) {
            return;
        }
        if (status == null) {
            System.out.println("Status is null");
            return;
        }
        // A status outside the nine codes is reported to the console and to the user, and the
        // items keep whatever enabled state they had.
        if (!status.equals(ACTIVE)
                && !status.equals(CANCELED)
                && !status.equals(APPROVING)
                && !status.equals(POSTING)
                && !status.equals(POSTED)
                && !status.equals(INACTIVE)
                && !status.equals(UNDOPOSTING)
                && !status.equals(APPROVED)
                && !status.equals(LOCKED)) {
            System.out.println("Status (\"" + status + "\") is not supported");
            EpbSimpleMessenger.showSimpleMessage("Status (\"" + status + "\") is not supported");
            return;
        }
        // The map is only filled in the constructor and never cleared, so every status that passed
        // the check above finds a set here.
        Set<JMenuItem> menuItems = STATUS_TO_FUNCTION_MAPPING.get(status);
        if (menuItems == null) {
            System.out.println("Status (\"" + status + "\") is not loaded");
            EpbSimpleMessenger.showSimpleMessage("Status (\"" + status + "\") is not loaded");
            return;
        }
        System.out.println("Change availability for acknowledgement menu");
        // Both items are disabled before enabling, so nothing carries over from an earlier status:
        // POSTED enables both, and a following ACTIVE, whose set is empty, leaves both disabled.
        acceptMenuItem.setEnabled(false);
        rejectMenuItem.setEnabled(false);
        for (JMenuItem menuItem : menuItems) {
            menuItem.setEnabled(true);
        }
    }

    public void accept() {
        // Listeners run in the order they were added; none may add or remove listeners while being
        // called, since changing the ArrayList during this for-each can throw
        // ConcurrentModificationException.
        for (AcknowledgementMenuListener acknowledgementMenuListener : listeners) {
            acknowledgementMenuListener.accept();
        }
    }

    public void reject() {
        for (AcknowledgementMenuListener acknowledgementMenuListener : listeners) {
            acknowledgementMenuListener.reject();
        }
    }

    public final JMenuItem acceptMenuItem = new JMenuItem();
    public final JMenuItem rejectMenuItem = new JMenuItem();

    private Character specifiedDocumentStatusFlg;
    private final List<AcknowledgementMenuListener> listeners = new ArrayList<AcknowledgementMenuListener>();
    private static final java.awt.Font font = new java.awt.Font("SansSerif", Font.BOLD, 12);

    public AcknowledgementMenu() {
        if (Beans.isDesignTime()) {
            // <editor-fold defaultstate="collapsed" desc=" Design-time Code ">
            setText(MSG_ID_1);
            setFont(font);

            acceptMenuItem.setFont(font);
            acceptMenuItem.setText(MSG_ID_2);
            acceptMenuItem.setEnabled(false);
            this.add(acceptMenuItem);

            rejectMenuItem.setFont(font);
            rejectMenuItem.setText(MSG_ID_3);
            rejectMenuItem.setEnabled(false);
            this.add(rejectMenuItem);
            // </editor-fold>
        } else {
            // <editor-fold defaultstate="collapsed" desc=" Runtime Code ">
            setFont(font);
            // Each lookup uses the EPBTLS app code, this class's simple name and the MSG_ID key,
            // with the constant's text passed alongside the key.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            setText(epMsg.getMsg());

            acceptMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            acceptMenuItem.setText(epMsg.getMsg());
            acceptMenuItem.setEnabled(false);
            this.add(acceptMenuItem);

            rejectMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            rejectMenuItem.setText(epMsg.getMsg());
            rejectMenuItem.setEnabled(false);
            this.add(rejectMenuItem);
            // </editor-fold>
        }

        Set<JMenuItem> availableMenuItems;

        // Active
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(ACTIVE, availableMenuItems);

        // Canceled
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(CANCELED, availableMenuItems);

        // Approving
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(APPROVING, availableMenuItems);

        // Posting
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(POSTING, availableMenuItems);

        // Posted
        availableMenuItems = new HashSet<JMenuItem>();
        // POSTED is the only status whose set holds items; under any other known status both items
        // stay disabled.
        availableMenuItems.add(acceptMenuItem);
        availableMenuItems.add(rejectMenuItem);
        STATUS_TO_FUNCTION_MAPPING.put(POSTED, availableMenuItems);

        // Inactive
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(INACTIVE, availableMenuItems);

        // Undoposting
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(UNDOPOSTING, availableMenuItems);

        // Approved
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(APPROVED, availableMenuItems);

        // Locked
        availableMenuItems = new HashSet<JMenuItem>();
        STATUS_TO_FUNCTION_MAPPING.put(LOCKED, availableMenuItems);

        // Listener registration happens in both modes, after the items are built and mapped.
        acceptMenuItem.addActionListener(this);
        rejectMenuItem.addActionListener(this);
    }

    public Character getSpecifiedDocumentStatusFlg() {
        return specifiedDocumentStatusFlg;
    }

    /**
     * The flag is stored before rollStateMachine runs, so it is kept even when that status is null
     * or rejected and the items are left unchanged.
     */
    public void setSpecifiedDocumentStatusFlg(Character specifiedDocumentStatusFlg) {
        this.specifiedDocumentStatusFlg = specifiedDocumentStatusFlg;
        rollStateMachine(this.specifiedDocumentStatusFlg);
    }

}
