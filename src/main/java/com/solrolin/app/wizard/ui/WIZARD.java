/*
 * Swing panel that receives message maps from other applications and appends related information
 * to a read-only styled text pane. doApplicationMessageReceived chooses the path by MESSAGE_TYPE.
 * Document and VIP messages go to two retriever modules that share this panel's pane and progress
 * bar and write to them on their own. Formatted messages are inserted here directly. Every
 * insertion, here or in the VIP module, also pushes the joined text to NotificationCenter. The
 * constructor order matters: preInit fills the home variable, initComponents builds the
 * components, postInit registers the text styles, and only then are the modules created with the
 * finished pane and bar.
 */
package com.solrolin.app.wizard.ui;

import com.bririren.framework.Notification;
import com.bririren.framework.NotificationCenter;
import com.solrolin.app.wizard.internal.DocumentRelatedInformationRetrieverModule;
import com.solrolin.app.wizard.internal.VipRelatedInformationRetrieverModule;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbApplicationMessageReceiver;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;

/**
 * <p>When a related information retriever receives a message, it marks the message to be retrieved as latest
 * thereby cancelling any ongoing retrieval(s).</p>
 */
public class WIZARD extends JPanel implements EpbApplication, EpbApplicationMessageReceiver {

    /**
     * Style names the VIP module also registers on this same document, so the two sets must stay
     * identical.
     */
    private static final String REGULAR = "regular";
    private static final String ICON = "icon";
    private static final String BOLD = "bold";
    /**
     * Built when the class loads, with home values from EpbSharedObjects as they stand then. It is
     * separate from any panel created with new, as the launcher does.
     */
    private static final WIZARD instance = new WIZARD();

    public static final WIZARD getInstance() {
        return instance;
    }

    /**
     * Written into the home variable by preInit whichever path it takes.
     */
    public String getAppCode() {
        return "WIZARD";
    }

    /**
     * Copies the entries into the panel's own map, then runs the post-parameter hook.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * Copies values into the existing home variable object, which is final and also read by
     * postInit.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns the map itself, not a copy.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    /**
     * Every path through doApplicationMessageReceived returns null, so callers always get null.
     */
    public Map<String, Object> applicationMessageReceived(Map<String, Object> messageMap, EpbApplication senderApplication) {
        return doApplicationMessageReceived(messageMap, senderApplication);
    }

    /**
     * Joins all segments and trims the result. For example, {"\n", "Name\t", "Alice\n", "\n"}
     * becomes "Name\tAlice", because trim strips the icon newline, the last tab-free newline and
     * the blank line. The notification carries one message per call.
     */
    public void pushNotification(String[] texts) {
        StringBuilder stringBuilder = new StringBuilder();

        for (String text : texts) {
            stringBuilder.append(text);
        }

        String smoothedLegacyNotificationMessage = stringBuilder.toString().trim();
        LOG.debug("smoothedLegacyNotificationMessage: " + smoothedLegacyNotificationMessage);
        NotificationCenter.getInstance().pushNotification(new Notification[]{new Notification(smoothedLegacyNotificationMessage)});
    }

    /**
     * With no home variable given, it takes org, location, charset and user from the session in
     * EpbSharedObjects. Otherwise it copies the given bean and then forces the app code to WIZARD,
     * so the copied app code never survives.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
    }

    /**
     * Runs after initComponents because it styles textPane. Failures are logged and shown, not
     * thrown, so the constructor carries on and the modules are still created.
     */
    private void postInit() {
        try {
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, new BindingGroup());
            customizeUI();
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Same three styles as the VIP module's constructor, registered on the same document;
            // insertStyledText looks them up by name.
            StyledDocument styledDocument = textPane.getStyledDocument();
            Style defualt = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
            Style regular = styledDocument.addStyle(REGULAR, defualt);
            StyleConstants.setFontFamily(regular, "SansSerif");
            StyleConstants.setFontSize(regular, 12);

            Style style = styledDocument.addStyle(BOLD, regular);
            StyleConstants.setBold(style, true);

            style = styledDocument.addStyle(ICON, regular);
            ImageIcon informationIcon = new ImageIcon(getClass().getResource("/com/solrolin/app/wizard/ui/resources/information.png"));
            StyleConstants.setIcon(style, informationIcon);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Hook run by setParameters after the parameters are copied.
     */
    private void postSetParameters() {
    }

    /**
     * Hooks run by postInit, in this order, before UI properties are applied.
     */
    private void customizeUI() {
    }

    private void setupListeners() {
    }

    /**
     * MESSAGE_TYPE is cast to String and compared, so a missing or non-string type throws; that
     * failure is caught, logged and shown. A type matching none of the four branches falls through
     * to the final null. DOC_LINE passes master and detail entities to the document module.
     * DOC_HEAD passes the master entity plus optional pop type and message. VIP passes VIP_ID to
     * the VIP module.
     */
    private Map<String, Object> doApplicationMessageReceived(Map<String, Object> messageMap, EpbApplication callerEpbApplication) {
        try {
            if (((String) messageMap.get("MESSAGE_TYPE")).equals("DOC_LINE")) {
                ApplicationHomeVariable homeVariable = (ApplicationHomeVariable) messageMap.get("HOME_VARIABLE");
                Object masterEntityInstance = messageMap.get("MASTER_ENTITY_INSTANCE");
                Object detailEntityInstance = messageMap.get("DETAIL_ENTITY_INSTANCE");

                documentRelatedInformationRetrieverModule.retrieveRelatedInformationForDocLine(
                        homeVariable, masterEntityInstance, detailEntityInstance);
                return null;
            } else if (((String) messageMap.get("MESSAGE_TYPE")).equals("DOC_HEAD")) {
                ApplicationHomeVariable homeVariable = (ApplicationHomeVariable) messageMap.get("HOME_VARIABLE");
                Object masterEntityInstance = messageMap.get("MASTER_ENTITY_INSTANCE");
                // Absent POP_TYPE or POP_MESSAGE entries give null.
                String popType = messageMap.get("POP_TYPE") == null ? null : (String) messageMap.get("POP_TYPE");
                String popMessage = messageMap.get("POP_MESSAGE") == null ? null : (String) messageMap.get("POP_MESSAGE");

                documentRelatedInformationRetrieverModule.retrieveRelatedInformationForDocHead(
                        homeVariable, masterEntityInstance, popType, popMessage);
                return null;
            } else if (((String) messageMap.get("MESSAGE_TYPE")).equals("VIP")) {
                ApplicationHomeVariable homeVariable = (ApplicationHomeVariable) messageMap.get("HOME_VARIABLE");
                String vipId = (String) messageMap.get("VIP_ID");

                vipRelatedInformationRetrieverModule.retrieveRelatedInformationForVip(homeVariable, vipId);
                return null;
            } else if (((String) messageMap.get("MESSAGE_TYPE")).equals("FORMATTED_MESSAGE")) {
                // FORMATTED_MESSAGE carries a nested map whose TEXT entry is shown. String
                // concatenation turns a missing TEXT into the word null followed by a newline.
                Map<String, Object> formattedMessage = (Map<String, Object>) messageMap.get("FORMATTED_MESSAGE");
                List<String> texts = new ArrayList<String>();
                List<String> styles = new ArrayList<String>();

                // Same block shape as a VIP result: an icon marker, the text in regular style,
                // then a blank line.
                texts.add("\n");
                styles.add(ICON);
                String text = ((String) formattedMessage.get("TEXT")) + "\n";

                texts.add(text);
                styles.add(REGULAR);

                texts.add("\n");
                styles.add(REGULAR);

                String[] t = new String[texts.size()];
                texts.toArray(t);

                String[] s = new String[styles.size()];
                styles.toArray(s);

                // Runs on whichever thread delivered the message, because this version of
                // insertStyledText does not switch to the event thread.
                insertStyledText(t, s);
                Container container;
                
                // Finds the nearest JXTaskPane ancestor, if any, and expands it so the new text is
                // visible.
                for (container = getApplicationView().getParent(); !(container instanceof JXTaskPane) && container != null; container = container.getParent()) {
                }
                
                if (container != null && container instanceof JXTaskPane) {
                    ((JXTaskPane) container).setCollapsed(false);
                }
                
                return null;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }

    /**
     * Appends the parallel arrays at the end of the document, texts[i] with the style named
     * styles[i]. In finally it always pushes the same texts as a notification, even when insertion
     * fails.
     */
    private void insertStyledText(String[] texts, String[] styles) {
        try {

            for (int i = 0; i < texts.length; i++) {
                textPane.getDocument().insertString(textPane.getStyledDocument().getLength(),
                        texts[i], textPane.getStyledDocument().getStyle(styles[i]));
            }

            // Putting the caret at the end makes the scroll pane follow the newest text.
            textPane.setCaretPosition(textPane.getStyledDocument().getLength());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            pushNotification(texts);
        }
    }

    private void doClearButtonActionPerformed() {
        try {
            // Empties the document's content; the named styles stay registered, so later
            // insertions still find them.
            textPane.setText("");
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Instance field initializers run before the constructor body, so applicationHomeVariable
     * already exists when preInit writes into it.
     */
    private final org.apache.commons.logging.Log LOG = LogFactory.getLog(WIZARD.class);
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * Assigned last in the constructor, because each module takes the pane and progress bar that
     * initComponents creates.
     */
    private final DocumentRelatedInformationRetrieverModule documentRelatedInformationRetrieverModule;
    private final VipRelatedInformationRetrieverModule vipRelatedInformationRetrieverModule;

    /** Creates new form WIZARD */
    public WIZARD() {
        // With null, preInit takes its home values from the session in EpbSharedObjects.
        this(null);
    }

    /**
     * Each step needs the one before: initComponents needs nothing but the fields, postInit styles
     * the pane it built, and the modules receive the finished pane and bar.
     */
    public WIZARD(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();

        documentRelatedInformationRetrieverModule =
                new DocumentRelatedInformationRetrieverModule(WIZARD.this, textPane, progressBar);
        vipRelatedInformationRetrieverModule =
                new VipRelatedInformationRetrieverModule(WIZARD.this, textPane, progressBar);
    }

    /**
     * Returns the panel's own home variable object, not a copy.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        textPane = new JTextPane();
        statusPanel = new JPanel();
        dualLabel1 = new JLabel();
        clearButton = new JButton();
        progressBar = new JProgressBar();
        dualLabel2 = new JLabel();

        scrollPane.setBorder(null);

        textPane.setBorder(null);
        // Read-only, so content only arrives through insertString and the clear button.
        textPane.setEditable(false);
        scrollPane.setViewportView(textPane);

        clearButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wizard/ui/resources/clear.png"))); // NOI18N
        clearButton.setToolTipText("Clear");
        clearButton.setFocusable(false);
        // Square 23-pixel icon button, matched by the fixed 23 used in the status layout.
        clearButton.setMaximumSize(new Dimension(23, 23));
        clearButton.setMinimumSize(new Dimension(23, 23));
        clearButton.setPreferredSize(new Dimension(23, 23));
        // The click goes through the generated handler to doClearButtonActionPerformed.
        clearButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        // The status layout below gives the bar a fixed width of 90, which takes precedence over
        // this 80 in that layout.
        progressBar.setMaximumSize(new Dimension(80, 16));
        progressBar.setMinimumSize(new Dimension(80, 16));
        progressBar.setPreferredSize(new Dimension(80, 16));

        // The status panel stacks dualLabel1, then a row holding the clear button and the progress
        // bar, then dualLabel2. A stretchable gap keeps the bar at the right edge.
        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 37, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
            .addComponent(dualLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
        );
        // dualLabel1 is fixed at zero height. The 4-pixel gap above the 16-pixel bar sets it
        // roughly in the middle of the 23-pixel button row.
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(statusPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0)
                .addComponent(dualLabel2))
        );

        // The scroll pane sits above the status panel with a 2-pixel gap and takes all the extra
        // height; the status panel keeps its preferred height.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The panel itself holds only mainPanel, stretched in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Generated handler; the actual clearing is in doClearButtonActionPerformed.
     */
    private void clearButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }//GEN-LAST:event_clearButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton clearButton;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    private JPanel mainPanel;
    /**
     * The bar and pane below are handed to both retriever modules, so all of them write to the
     * same components.
     */
    private JProgressBar progressBar;
    private JScrollPane scrollPane;
    private JPanel statusPanel;
    private JTextPane textPane;
    // End of variables declaration//GEN-END:variables
}
