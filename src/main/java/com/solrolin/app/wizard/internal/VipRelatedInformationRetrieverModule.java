/*
 * Fetches information about a VIP account from a web service on a background thread and appends
 * it, styled, to a text pane it shares with the WIZARD panel. retrieveRelatedInformationForVip
 * starts one worker per request, and flags and interrupts the previous worker so that only the
 * newest request's block is added. The worker drives the shared progress bar through the event
 * thread, calls the service, and turns the returned record key into parallel text and style
 * arrays. It hands these to insertStyledText, which appends them on the event thread, expands an
 * enclosing task pane and pushes a notification through the wizard. The constructor must register
 * the named styles that those arrays refer to.
 */
package com.solrolin.app.wizard.internal;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.app.wizard.ui.WIZARD;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

import org.jdesktop.swingx.JXTaskPane;

public class VipRelatedInformationRetrieverModule {

    /**
     * Style names that the constructor registers on the shared pane's document; WIZARD registers
     * styles under the same three names on the same document, so the names must stay identical.
     */
    private static final String REGULAR = "regular";
    private static final String ICON = "icon";
    private static final String BOLD = "bold";
    /**
     * The wizard, pane and progress bar all belong to the WIZARD panel that creates this module,
     * and its document module gets the same pane and bar.
     */
    private final WIZARD wizard;
    private final JTextPane textPane;
    private final JProgressBar progressBar;
    /**
     * Most recently started worker; null until the first request, replaced on each one after that.
     */
    private VipInformationRetrieverThread vipInformationRetrieverThread;

    /**
     * Each call supersedes the one before. The old worker is flagged cancelled, so its block is
     * dropped before insertion, and it is interrupted, which ends it early if it is still in its
     * opening sleep. Failures while starting are logged and shown, not thrown.
     */
    public void retrieveRelatedInformationForVip(ApplicationHomeVariable homeVariable, String vipId) {
        try {
            if (vipInformationRetrieverThread == null) {
                vipInformationRetrieverThread = new VipInformationRetrieverThread(homeVariable, vipId);
                vipInformationRetrieverThread.start();
            } else {
                vipInformationRetrieverThread.cancelled = true;
                vipInformationRetrieverThread.interrupt();
                vipInformationRetrieverThread = new VipInformationRetrieverThread(homeVariable, vipId);
                vipInformationRetrieverThread.start();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * texts and styles are parallel: texts[i] is appended with the style named styles[i], so both
     * need the same length. Off the event thread the call re-posts itself and returns at once, so
     * the notification in finally is pushed once, by the event-thread run.
     */
    private void insertStyledText(final String[] texts, final String[] styles) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    insertStyledText(texts, styles);
                }
            });
            return;
        }
        try {
            for (int i = 0; i < texts.length; i++) {
                // Each segment goes at the current end of the document, so segments appear in
                // array order.
                textPane.getDocument().insertString(textPane.getStyledDocument().getLength(),
                        texts[i], textPane.getStyledDocument().getStyle(styles[i]));
            }

            // Putting the caret at the end makes the scroll pane follow the newest text.
            textPane.setCaretPosition(textPane.getStyledDocument().getLength());
            Container container;
            // Walks up from the wizard panel's parent to the nearest JXTaskPane ancestor; the loop
            // header does all the work, and container ends null if there is none.
            for (container = wizard.getApplicationView().getParent();
                    !(container instanceof JXTaskPane) && container != null;
                    container = container.getParent()) {
            }

            // Expanding the collapsed task pane makes the new text visible.
            if (container != null && container instanceof JXTaskPane) {
                ((JXTaskPane) container).setCollapsed(false);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs even when insertion fails, so the notification is still sent.
            wizard.pushNotification(texts);
        }
    }

    /**
     * Performs one retrieval for one VIP id and is then discarded.
     */
    private final class VipInformationRetrieverThread extends Thread {

        private final ApplicationHomeVariable homeVariable;
        private final String vipId;

        /**
         * Reads session values from the home variable (the site number comes from
         * EpbSharedObjects) and calls the tiny-wizard service with the VIP id as account id. A
         * null result, or a message id other than OK, is written to the pane as a single regular
         * line instead of a block.
         */
        @SuppressWarnings("SleepWhileInLoop")
        @Override
        public void run() {

            try {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        progressBar.setIndeterminate(true);
                    }
                });
                // An interrupt during this pause, caused by a newer request, raises
                // InterruptedException and ends the run before the service is called.
                Thread.sleep(200);
                String charset = homeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = homeVariable.getHomeUserId();
                String appCode = homeVariable.getHomeAppCode();
                String orgId = homeVariable.getHomeOrgId();
                String locId = homeVariable.getHomeLocId();
                String accId = vipId;

                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeTinyWizard(
                        charset, siteNum, userId, appCode, orgId, locId, accId, null, null, null, null,
                        null, null, null, null, null);

                if (returnValueManager == null) {
                    VipRelatedInformationRetrieverModule.this.insertStyledText(
                            new String[]{"Error talking to web service"}, new String[]{REGULAR});
                    return;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    VipRelatedInformationRetrieverModule.this.insertStyledText(
                            new String[]{ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager)},
                            new String[]{REGULAR});
                    return;
                }
                String recKey = returnValueManager.getRecKey();
                List<String> texts = new ArrayList<String>();
                List<String> styles = new ArrayList<String>();

                // A newline carrying the icon style is drawn as the information icon, so each
                // block starts with that marker.
                texts.add("\n");
                styles.add(ICON);
                // The record key alternates labels and values. It is split on ~ when any ~ is
                // present, otherwise on commas. For example, "Name~Alice~Points~120" gives four
                // tokens. Even indices (Name, Points) become bold labels ending in a tab, and odd
                // indices (Alice, 120) become regular values ending in a newline. With an odd
                // count the last label has no value, and split drops trailing empty tokens.
                String[] tokens = recKey.split(recKey.contains("~") ? "~" : ",");

                for (int i = 0; i < tokens.length; i++) {
                    if ((i + 1) % 2 == 0) {
                        texts.add(tokens[i] + "\n");
                        styles.add(REGULAR);
                    } else {
                        texts.add(tokens[i] + "\t");
                        styles.add(BOLD);
                    }
                }

                // Blank line separating this block from the next.
                texts.add("\n");
                styles.add(REGULAR);
                final String[] textsArray = new String[texts.size()];
                texts.toArray(textsArray);
                final String[] stylesArray = new String[styles.size()];
                styles.toArray(stylesArray);

                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        // Checked on the event thread, so a request that arrives after this worker
                        // has built its arrays still suppresses its output.
                        if (VipInformationRetrieverThread.this.cancelled) {
                            return;
                        }
                        VipRelatedInformationRetrieverModule.this.insertStyledText(textsArray, stylesArray);
                    }
                });
            } catch (Throwable throwable) {
                // An interrupt means a newer request took over, so the run ends without logging;
                // any other failure is only logged, not shown.
                if (throwable instanceof InterruptedException) {
                    System.out.println("Cancelled by interrupted exception -- LineInformationRetrieverThread");
                    return;
                }
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            } finally {
                // Runs on every exit, including the early returns and the interrupt, so the bar
                // stops animating when this worker ends.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        progressBar.setIndeterminate(false);
                    }
                });
            }
        }
        /**
         * Written by the requesting thread and read on the event thread just before inserting.
         */
        private volatile boolean cancelled = false;

        private VipInformationRetrieverThread(ApplicationHomeVariable homeVariable, String vipId) {
            this.homeVariable = homeVariable;
            this.vipId = vipId;
        }
    }

    /**
     * Creates a new instance of VipRelatedInformationRetrieverModule
     */
    public VipRelatedInformationRetrieverModule(WIZARD wizard, JTextPane textPane, JProgressBar progressBar) {
        // Keeps the wizard's pane and progress bar. It then registers three styles on the pane's
        // document: regular (SansSerif 12, built on the default style), bold (regular plus bold)
        // and icon (regular plus the information icon). insertStyledText looks these up by name.
        this.wizard = wizard;
        this.textPane = textPane;
        this.progressBar = progressBar;

        StyledDocument styledDocument = this.textPane.getStyledDocument();
        Style defualt = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
        Style regular = styledDocument.addStyle(REGULAR, defualt);
        StyleConstants.setFontFamily(regular, "SansSerif");
        StyleConstants.setFontSize(regular, 12);

        Style style = styledDocument.addStyle(BOLD, regular);
        StyleConstants.setBold(style, true);

        style = styledDocument.addStyle(ICON, regular);
        ImageIcon informationIcon = new ImageIcon(getClass().getResource("/com/solrolin/app/wizard/ui/resources/information.png"));
        StyleConstants.setIcon(style, informationIcon);
    }
}
