/*
 * Swing pane that renders one BulletinPreview from the preview block and keeps itself in step with
 * that block. postInit registers the pane as a BlockListener, and cleanup removes it. Every block
 * event that matters funnels into showPreview: blank when the block starts or clears, filled when
 * the first object of a load or realization is a BulletinPreview. initComponents must run first,
 * since postInit and showPreview write to the widgets it creates.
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
 * The preview pane of the bulletin card, in place of the preview block's own view: the selected
 * bulletin's subject, organisation, type, poster and time, and its content, read only. It follows
 * the preview block, which holds the selected bulletin as one BulletinPreview.
 */
class BulletinPreviewView extends View implements BlockListener {

    private static final String EMPTY_STRING = "";
    private static final String COLON = ": ";
    private static final String LEFT_P = " (";
    /**
     * LEFT_P and RIGHT_P wrap a name after its id, giving for example "HQ (Head Office)".
     */
    private static final String RIGHT_P = ")";

    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    /**
     * The same block is used to add and to remove the listener, so it must not change after
     * construction.
     */
    private final Block bulletinPreviewBlock;

    private JLabel subjectLabel;
    private JLabel orgLabel;
    private JLabel typeLabel;
    private JLabel postedByLabel;
    private JLabel postedAtLabel;
    private JSeparator separator;
    private JScrollPane scrollPane;
    private JTextArea contentTextArea;

    /**
     * The order matters: the labels must exist before postInit styles them and showPreview writes
     * to them, or a NullPointerException follows.
     */
    BulletinPreviewView(Block bulletinPreviewBlock) {
        this.bulletinPreviewBlock = bulletinPreviewBlock;
        initComponents();
        postInit();
    }

    @Override
    public void cleanup() {
        // Removing the listener stops block events from reaching this pane after it is cleaned up.
        bulletinPreviewBlock.removeBlockListener(this);
    }

    @Override
    public void blockInitiated(Block source) {
        showPreview(null);
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        // Only the first object is shown, matching the one-row buffer the preview thread fires;
        // null, empty or foreign arrays leave the pane as it is.
        if (increasedObjects != null && increasedObjects.length != 0 && increasedObjects[0] instanceof BulletinPreview) {
            showPreview((BulletinPreview) increasedObjects[0]);
        }
    }

    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
        // The pane shows row 0 only, so a realized range that starts elsewhere is ignored; for
        // example, realizing rows 3 to 5 changes nothing.
        if (sIndex == 0 && realizedObjects != null && realizedObjects.length != 0 && realizedObjects[0] instanceof BulletinPreview) {
            showPreview((BulletinPreview) realizedObjects[0]);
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
        // The subject is bold and two points larger than the label's default font, e.g. 12 becomes
        // 14.
        subjectLabel.setFont(subjectLabel.getFont().deriveFont(Font.BOLD, subjectLabel.getFont().getSize() + 2f));
        // Content is read only and wraps at word boundaries, so there is no horizontal scrolling.
        contentTextArea.setEditable(false);
        contentTextArea.setLineWrap(true);
        contentTextArea.setWrapStyleWord(true);
        // The listener is added only after the widgets are built and styled; the blank state is
        // then drawn once, before any data arrives.
        bulletinPreviewBlock.addBlockListener(this);
        showPreview(null);
    }

    /**
     * A null preview empties the pane (no bulletin selected).
     */
    private void showPreview(BulletinPreview bulletinPreview) {
        // With no preview the captions stay, each with its ": " and no value, and the subject and
        // content are emptied.
        if (bulletinPreview == null) {
            subjectLabel.setText(EMPTY_STRING);
            orgLabel.setText(bundle.getString("STRING_BULLETIN_ORG") + COLON);
            typeLabel.setText(bundle.getString("STRING_BULLETIN_TYPE") + COLON);
            postedByLabel.setText(bundle.getString("STRING_BULLETIN_POSTED_BY") + COLON);
            postedAtLabel.setText(bundle.getString("STRING_BULLETIN_POSTED_AT") + COLON);
            contentTextArea.setText(EMPTY_STRING);
            return;
        }
        subjectLabel.setText(nvl(bulletinPreview.getSubject()));
        // For example, org id "HQ" with name "Head Office" shows as "<caption>: HQ (Head Office)".
        orgLabel.setText(bundle.getString("STRING_BULLETIN_ORG") + COLON + withName(bulletinPreview.getOrgId(), bulletinPreview.getOrgName()));
        typeLabel.setText(bundle.getString("STRING_BULLETIN_TYPE") + COLON + nvl(bulletinPreview.getType()));
        postedByLabel.setText(bundle.getString("STRING_BULLETIN_POSTED_BY") + COLON + withName(bulletinPreview.getCreateUserId(), bulletinPreview.getCreateUserName()));
        // A null create date shows only the caption; otherwise the date goes through the
        // application's shared timestamp format.
        postedAtLabel.setText(bundle.getString("STRING_BULLETIN_POSTED_AT") + COLON
                + (bulletinPreview.getCreateDate() == null ? EMPTY_STRING : Formatting.getTimestampFormatInstance().format(bulletinPreview.getCreateDate())));
        contentTextArea.setText(nvl(bulletinPreview.getContent()));
        // The caret is moved back to the start so the scroll pane shows the top of long content.
        contentTextArea.setCaretPosition(0);
    }

    /**
     * Returns the id followed by the name in parentheses, leaving the name out when it is empty or
     * equals the id: ("U01","Ann") gives "U01 (Ann)", ("U01","U01") gives "U01", and (null,"Ann")
     * gives " (Ann)".
     */
    private static String withName(String id, String name) {
        String smoothedId = nvl(id);
        String smoothedName = nvl(name);
        return smoothedId + (smoothedName.isEmpty() || smoothedName.equals(smoothedId) ? EMPTY_STRING : LEFT_P + smoothedName + RIGHT_P);
    }

    private static String nvl(String value) {
        // Maps null to the empty string so that concatenation never prints "null".
        return value == null ? EMPTY_STRING : value;
    }

    private void initComponents() {
        subjectLabel = new JLabel();
        orgLabel = new JLabel();
        typeLabel = new JLabel();
        postedByLabel = new JLabel();
        postedAtLabel = new JLabel();
        separator = new JSeparator();
        scrollPane = new JScrollPane();
        contentTextArea = new JTextArea();

        // Not opaque, so the parent's background shows through the pane.
        setOpaque(false);
        // The empty border drops the scroll pane's frame, so the content meets the separator
        // directly.
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(contentTextArea);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the labels sit inside container gaps and stretch, while the separator and
        // the scroll pane span the full width; the scroll pane prefers a width of 400.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(subjectLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(orgLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(typeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(postedByLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(postedAtLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(separator)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        // Vertically: the subject, a gap, four detail lines, a gap, the separator at its preferred
        // height, then with no gap the scroll pane, which prefers 200 and takes all the remaining
        // height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(subjectLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(orgLabel)
                .addComponent(typeLabel)
                .addComponent(postedByLabel)
                .addComponent(postedAtLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
        );
    }
}
