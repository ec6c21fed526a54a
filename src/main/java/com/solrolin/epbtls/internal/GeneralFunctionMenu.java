/*
 * The constructor adds the items in a fixed order with two separators, gives each item its caption
 * through caption, and registers the menu itself as their ActionListener. actionPerformed compares
 * the event source by identity with the item fields and calls the public method of the same name.
 * That method calls the matching method on a copy of the listener list, in registration order. The
 * public methods can also be called directly, so a screen can trigger an action without a click.
 * Captions are looked up only once, in the constructor, so later message changes do not reach a
 * menu that already exists.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The "Function" menu of the old-face document screens: settings, e-mail, attachment, workflow,
 * trace and voucher items. Each item forwards to the method of the same name on every registered
 * GeneralFunctionMenuListener. Screens hide the items they do not offer (the voucher group and
 * separator2 for example).
 */
public class GeneralFunctionMenu extends javax.swing.JMenu implements ActionListener, Translatable {

    /**
     * The same code is written directly in caption, so changing it here alone does not change the
     * lookups.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Maps the clicked item to the method of the same name. Events from any other source are
     * ignored.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Identity comparison works because each item field is final and holds the one item added
        // to this menu.
        final Object source = e.getSource();
        if (source == applicationSettingMenuItem) {
            applicationSetting();
        } else if (source == reportSettingMenuItem) {
            reportSetting();
        } else if (source == resetNumberMenuItem) {
            resetNumber();
        } else if (source == emailMenuItem) {
            email();
        } else if (source == gotoAttachmentMenuItem) {
            gotoAttachment();
        } else if (source == gotoWorkflowMenuItem) {
            gotoWorkflow();
        } else if (source == generateWorkflowMenuItem) {
            generateWorkflow();
        } else if (source == viewWorkflowMenuItem) {
            viewWorkflow();
        } else if (source == eventViewerMenuItem) {
            eventViewer();
        } else if (source == traceMenuItem) {
            trace();
        } else if (source == pushToDashboardMenuItem) {
            pushToDashboard();
        } else if (source == logInformationMenuItem) {
            logInformation();
        } else if (source == gotoEnquiryMenuItem) {
            gotoEnquiry();
        } else if (source == recurringMenuItem) {
            recurring();
        } else if (source == specialNoteMenuItem) {
            specialNote();
        } else if (source == alternativeAddressMenuItem) {
            alternativeAddress();
        } else if (source == viewStockVoucherMenuItem) {
            viewStockVoucher();
        } else if (source == viewAccountVoucherMenuItem) {
            viewAccountVoucher();
        } else if (source == viewWarehouseVoucherMenuItem) {
            viewWarehouseVoucher();
        } else if (source == viewARAgeingMenuItem) {
            viewARAgeing();
        } else if (source == viewWipMenuItem) {
            viewWip();
        } else if (source == previewVouMenuItem) {
            previewVou();
        }
    }

    /**
     * The list allows duplicates, so a listener added twice is called twice per action.
     */
    public void addGeneralFunctionMenuListenerListener(GeneralFunctionMenuListener l) {
        listeners.add(l);
    }

    /**
     * Removes the first matching entry only; removing a listener that was never added leaves the
     * list unchanged.
     */
    public void removeGeneralFunctionMenuListenerListener(GeneralFunctionMenuListener l) {
        listeners.remove(l);
    }

    public void applicationSetting() {
        // Looping over a copy lets a listener add or remove listeners during the call without
        // disturbing this loop; the change applies from the next action. An exception from one
        // listener stops the rest.
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.applicationSetting();
        }
    }

    public void reportSetting() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.reportSetting();
        }
    }

    public void resetNumber() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.resetNumber();
        }
    }

    /**
     * Like every forwarder here, this is public, so screen code can send the action to all
     * listeners without the menu item.
     */
    public void email() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.email();
        }
    }

    public void gotoAttachment() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.gotoAttachment();
        }
    }

    public void gotoWorkflow() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.gotoWorkflow();
        }
    }

    public void generateWorkflow() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.generateWorkflow();
        }
    }

    public void viewWorkflow() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.viewWorkflow();
        }
    }

    public void eventViewer() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.eventViewer();
        }
    }

    public void trace() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.trace();
        }
    }

    public void pushToDashboard() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.pushToDashboard();
        }
    }

    public void logInformation() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.logInformation();
        }
    }

    public void gotoEnquiry() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.gotoEnquiry();
        }
    }

    public void recurring() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.recurring();
        }
    }

    public void specialNote() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.specialNote();
        }
    }

    public void alternativeAddress() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.alternativeAddress();
        }
    }

    /**
     * The voucher forwarders still reach listeners when their items are hidden, since hiding
     * affects only the menu.
     */
    public void viewStockVoucher() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.viewStockVoucher();
        }
    }

    public void viewAccountVoucher() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.viewAccountVoucher();
        }
    }

    public void viewWarehouseVoucher() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.viewWarehouseVoucher();
        }
    }

    public void viewARAgeing() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.viewARAgeing();
        }
    }

    public void viewWip() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.viewWip();
        }
    }

    public void previewVou() {
        for (GeneralFunctionMenuListener l : new ArrayList<GeneralFunctionMenuListener>(listeners)) {
            l.previewVou();
        }
    }

    /**
     * Each constant is the fallback caption for the message key of the same name; for example, key
     * "MSG_ID_5" falls back to "Email". The constructor passes key and constant in pairs, so both
     * must change together.
     */
    public static final String MSG_ID_1 = "Function";
    public static final String MSG_ID_2 = "Application Setting";
    public static final String MSG_ID_3 = "Report Setting";
    public static final String MSG_ID_4 = "Reset Number";
    public static final String MSG_ID_5 = "Email";
    public static final String MSG_ID_6 = "Go to Attachment";
    public static final String MSG_ID_7 = "Go to Workflow";
    public static final String MSG_ID_8 = "Generate Workflow";
    public static final String MSG_ID_9 = "View Workflow";
    public static final String MSG_ID_10 = "Event Viewer";
    public static final String MSG_ID_11 = "Trace";
    public static final String MSG_ID_12 = "Push to Dashboard";
    public static final String MSG_ID_13 = "Log Information";
    public static final String MSG_ID_14 = "Go to Enquiry";
    public static final String MSG_ID_15 = "Recurring";
    public static final String MSG_ID_16 = "Special Note";
    public static final String MSG_ID_17 = "Alternative Address";
    public static final String MSG_ID_18 = "View Stock Voucher";
    public static final String MSG_ID_19 = "View Account Voucher";
    public static final String MSG_ID_20 = "View Warehouse Voucher";
    public static final String MSG_ID_21 = "View AR Ageing";
    public static final String MSG_ID_22 = "View WIP";
    public static final String MSG_ID_23 = "Preview Voucher";

    /**
     * Public so screens can hide or disable single items; final so the identity checks in
     * actionPerformed stay valid.
     */
    public final javax.swing.JMenuItem applicationSettingMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem reportSettingMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem resetNumberMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem emailMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem gotoAttachmentMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem gotoWorkflowMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem generateWorkflowMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem viewWorkflowMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem eventViewerMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem traceMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem pushToDashboardMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem logInformationMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem gotoEnquiryMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem recurringMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem specialNoteMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem alternativeAddressMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem viewStockVoucherMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem viewAccountVoucherMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem viewWarehouseVoucherMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem viewARAgeingMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem viewWipMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem previewVouMenuItem = new javax.swing.JMenuItem();
    /**
     * Public so a screen can hide a separator together with the group it heads.
     */
    public final JPopupMenu.Separator separator1 = new JPopupMenu.Separator();
    public final JPopupMenu.Separator separator2 = new JPopupMenu.Separator();
    /**
     * Kept in registration order, which is the order in which listeners are called.
     */
    private final List<GeneralFunctionMenuListener> listeners = new ArrayList<GeneralFunctionMenuListener>();
    /**
     * One bold 12-point font shared by the menu and all its items.
     */
    private final static Font font = new Font("SansSerif", Font.BOLD, 12);

    /**
     * Design time shows the literal captions; at run time each caption is read from the message
     * store (app code EPBTLS, this class, MSG_ID_n) with the literal as fallback.
     */
    public GeneralFunctionMenu() {
        // Checked once so that every caption uses the same source.
        final boolean designTime = Beans.isDesignTime();
        setText(caption(designTime, "MSG_ID_1", MSG_ID_1));
        setFont(font);
        setupMenuItem(applicationSettingMenuItem, caption(designTime, "MSG_ID_2", MSG_ID_2));
        setupMenuItem(reportSettingMenuItem, caption(designTime, "MSG_ID_3", MSG_ID_3));
        setupMenuItem(resetNumberMenuItem, caption(designTime, "MSG_ID_4", MSG_ID_4));
        setupMenuItem(emailMenuItem, caption(designTime, "MSG_ID_5", MSG_ID_5));
        // separator1 ends the settings and e-mail group.
        add(separator1);
        setupMenuItem(gotoAttachmentMenuItem, caption(designTime, "MSG_ID_6", MSG_ID_6));
        setupMenuItem(gotoWorkflowMenuItem, caption(designTime, "MSG_ID_7", MSG_ID_7));
        setupMenuItem(generateWorkflowMenuItem, caption(designTime, "MSG_ID_8", MSG_ID_8));
        setupMenuItem(viewWorkflowMenuItem, caption(designTime, "MSG_ID_9", MSG_ID_9));
        setupMenuItem(eventViewerMenuItem, caption(designTime, "MSG_ID_10", MSG_ID_10));
        setupMenuItem(traceMenuItem, caption(designTime, "MSG_ID_11", MSG_ID_11));
        setupMenuItem(pushToDashboardMenuItem, caption(designTime, "MSG_ID_12", MSG_ID_12));
        setupMenuItem(logInformationMenuItem, caption(designTime, "MSG_ID_13", MSG_ID_13));
        setupMenuItem(gotoEnquiryMenuItem, caption(designTime, "MSG_ID_14", MSG_ID_14));
        setupMenuItem(recurringMenuItem, caption(designTime, "MSG_ID_15", MSG_ID_15));
        setupMenuItem(specialNoteMenuItem, caption(designTime, "MSG_ID_16", MSG_ID_16));
        setupMenuItem(alternativeAddressMenuItem, caption(designTime, "MSG_ID_17", MSG_ID_17));
        // separator2 starts the group of voucher and view items, which runs to the end of the
        // menu.
        add(separator2);
        setupMenuItem(viewStockVoucherMenuItem, caption(designTime, "MSG_ID_18", MSG_ID_18));
        setupMenuItem(viewAccountVoucherMenuItem, caption(designTime, "MSG_ID_19", MSG_ID_19));
        setupMenuItem(viewWarehouseVoucherMenuItem, caption(designTime, "MSG_ID_20", MSG_ID_20));
        setupMenuItem(viewARAgeingMenuItem, caption(designTime, "MSG_ID_21", MSG_ID_21));
        setupMenuItem(viewWipMenuItem, caption(designTime, "MSG_ID_22", MSG_ID_22));
        setupMenuItem(previewVouMenuItem, caption(designTime, "MSG_ID_23", MSG_ID_23));
    }

    /**
     * Items appear in the order this is called, and each is wired to this menu's actionPerformed.
     */
    private void setupMenuItem(final JMenuItem menuItem, final String text) {
        menuItem.setFont(font);
        menuItem.setText(text);
        menuItem.addActionListener(this);
        add(menuItem);
    }

    /**
     * The lookup context is the runtime simple class name, so a subclass looks up its captions
     * under its own name. An exception from the lookup is not caught and leaves the constructor.
     */
    private String caption(final boolean designTime, final String msgId, final String defaultText) {
        if (designTime) {
            return defaultText;
        }
        final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), msgId, defaultText, null);
        // A null message or a null text falls back to the literal.
        return epMsg == null || epMsg.getMsg() == null ? defaultText : epMsg.getMsg();
    }
}
