/*
 * Swing pane that shows one EpMailPreview from the preview block under a function panel supplied
 * by the caller. postInit registers the pane as a BlockListener, and cleanup removes it. Start and
 * clear events blank the pane, and the first EpMailPreview of a load, or of a realization starting
 * at row 0, fills it. initComponents builds the widgets and places the function panel before
 * postInit styles them.
 */
package com.bririren.start;

import com.bririren.framework.Block;
import com.bririren.framework.BlockListener;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;

import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

/**
 * The preview pane of the mail card, in place of the preview block's own view: the actions on the
 * selected mail (open, reply, reply all, forward, reserve, delete) above the mail's sender, send
 * time, recipients, subject and message, read only. It follows the preview block, which holds the
 * selected mail as one EpMailPreview.
 */
class MailPreviewView extends View implements BlockListener {

    private static final String EMPTY_STRING = "";
    private static final String COLON = ": ";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";

    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final Block epMailPreviewBlock;
    /**
     * Only laid out here: the panel sits at the top, full width, at its preferred height; this
     * pane adds no listeners to it.
     */
    private final MailFunctionPanel mailFunctionPanel;

    private JLabel fromLabel;
    private JLabel sendDateLabel;
    private JLabel toLabel;
    private JLabel ccLabel;
    private JLabel subjectLabel;
    private JSeparator separator;
    private JScrollPane scrollPane;
    private JTextArea messageTextArea;

    /**
     * initComponents must run before postInit, which sets the subject font and calls showPreview
     * on the labels.
     */
    MailPreviewView(Block epMailPreviewBlock, MailFunctionPanel mailFunctionPanel) {
        this.epMailPreviewBlock = epMailPreviewBlock;
        this.mailFunctionPanel = mailFunctionPanel;
        initComponents();
        postInit();
    }

    @Override
    public void cleanup() {
        // Removing the listener ends updates from the block once the pane is cleaned up.
        epMailPreviewBlock.removeBlockListener(this);
    }

    @Override
    public void blockInitiated(Block source) {
        showPreview(null);
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        // Only the first object counts, since the preview thread fires a single row; other types
        // and empty arrays are ignored.
        if (increasedObjects != null && increasedObjects.length != 0 && increasedObjects[0] instanceof EpMailPreview) {
            showPreview((EpMailPreview) increasedObjects[0]);
        }
    }

    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
        // A realized range starting after row 0 cannot hold the shown row and is ignored.
        if (sIndex == 0 && realizedObjects != null && realizedObjects.length != 0 && realizedObjects[0] instanceof EpMailPreview) {
            showPreview((EpMailPreview) realizedObjects[0]);
        }
    }

    @Override
    public void blockDataExhausted(Block source) {
    }

    @Override
    public void blockDataTruncated(Block source) {
    }

    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
    }

    @Override
    public void blockCleared(Block source) {
        showPreview(null);
    }

    private void postInit() {
        // The subject is bold and two points above the label's default size.
        subjectLabel.setFont(subjectLabel.getFont().deriveFont(Font.BOLD, subjectLabel.getFont().getSize() + 2f));
        messageTextArea.setEditable(false);
        messageTextArea.setLineWrap(true);
        messageTextArea.setWrapStyleWord(true);
        // The listener is added once the widgets are ready, then the pane starts blank.
        epMailPreviewBlock.addBlockListener(this);
        showPreview(null);
    }

    /**
     * A null preview empties the pane (no mail selected).
     */
    private void showPreview(EpMailPreview epMailPreview) {
        // Captions remain with ": " and no value; the subject and message are emptied.
        if (epMailPreview == null) {
            fromLabel.setText(bundle.getString("STRING_MAIL_FROM") + COLON);
            sendDateLabel.setText(bundle.getString("STRING_MAIL_SEND_AT") + COLON);
            toLabel.setText(bundle.getString("STRING_MAIL_TO") + COLON);
            ccLabel.setText(bundle.getString("STRING_MAIL_CC") + COLON);
            subjectLabel.setText(EMPTY_STRING);
            messageTextArea.setText(EMPTY_STRING);
            return;
        }
        String fromUserId = nvl(epMailPreview.getFromUserId());
        String fromUserName = nvl(epMailPreview.getFromUserName());
        // The sender is shown as id then name, with the name dropped when empty or equal to the
        // id: ("u7","Lee") shows "u7 (Lee)", and ("u7","") shows "u7".
        fromLabel.setText(bundle.getString("STRING_MAIL_FROM") + COLON + fromUserId
                + (fromUserName.isEmpty() || fromUserName.equals(fromUserId) ? EMPTY_STRING : LEFT_P + fromUserName + RIGHT_P));
        // A missing send date leaves only the caption; otherwise it uses the shared timestamp
        // format.
        sendDateLabel.setText(bundle.getString("STRING_MAIL_SEND_AT") + COLON
                + (epMailPreview.getSendDate() == null ? EMPTY_STRING : Formatting.getTimestampFormatInstance().format(epMailPreview.getSendDate())));
        // The to and cc lists are shown as stored, with null as empty.
        toLabel.setText(bundle.getString("STRING_MAIL_TO") + COLON + nvl(epMailPreview.getToList()));
        ccLabel.setText(bundle.getString("STRING_MAIL_CC") + COLON + nvl(epMailPreview.getCcList()));
        subjectLabel.setText(nvl(epMailPreview.getSubject()));
        messageTextArea.setText(nvl(epMailPreview.getMessage()));
        // Moving the caret to 0 keeps the scroll pane at the top of a long message.
        messageTextArea.setCaretPosition(0);
    }

    /**
     * Turns null into "" so the labels never show "null".
     */
    private static String nvl(String value) {
        return value == null ? EMPTY_STRING : value;
    }

    private void initComponents() {
        fromLabel = new JLabel();
        sendDateLabel = new JLabel();
        toLabel = new JLabel();
        ccLabel = new JLabel();
        subjectLabel = new JLabel();
        separator = new JSeparator();
        scrollPane = new JScrollPane();
        messageTextArea = new JTextArea();

        // Transparent, and the scroll pane is borderless, so the pane blends into its container.
        setOpaque(false);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(messageTextArea);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the function panel, separator and scroll pane span the full width, while
        // the labels stretch inside container gaps; the scroll pane prefers a width of 400.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mailFunctionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(subjectLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(fromLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sendDateLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(toLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ccLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(separator)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        // Vertically: function panel, gap, subject, gap, four detail lines, gap, separator, then
        // with no gap the scroll pane, preferring 200 and absorbing the rest.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mailFunctionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(subjectLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fromLabel)
                .addComponent(sendDateLabel)
                .addComponent(toLabel)
                .addComponent(ccLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
        );
    }
}
