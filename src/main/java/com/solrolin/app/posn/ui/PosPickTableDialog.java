/*
 * Shows the zone rows of the configured shop, read from POS_SHOP_ZONE, as a paged grid of sixteen
 * buttons and lets the operator pick one, recording its ZONE_ID in selectedTableId. Construction
 * fills the shared home variables, builds the Swing form, then clears all sixteen buttons and
 * draws page 1. Each later page change repeats that clear-then-draw pair and writes the new number
 * into currentPageIndexTextField, which is also where the current page is read back from. While
 * drawing, each button shows the table id plus head count and VIP id from a matching POSMAS_HOLD
 * row, and is enabled only when isValidTable accepts the id. Each doKey override runs
 * doCheckForOK, which looks the triggering button up in buttonToZoneInfoMapping, repeats the
 * validity check, and on success stores the id, clears isCancelled and lets the dialog dispose.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.PosmasHold;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * Combines the PosDialog key and trigger handling with the EpbApplication methods below. Those
 * methods give the dialog its application code, pass home variables and parameters to
 * EpbApplicationUtility, and expose the dialog itself as the view. The chosen table is handed back
 * through the public selectedTableId field and isCancelled(), not through getOutputs.
 */
public class PosPickTableDialog extends PosDialog implements EpbApplication {

    @Override
    public String getAppCode() {
        // preInit also writes this code into the home variables, so the UI properties applied in
        // postInit are looked up under the same application code.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The argument is handed to EpbApplicationUtility together with the dialog's own final
        // instance, which is never reassigned, so preInit's values and anything applied here end
        // up in the same object.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so a caller asking for the view receives this same window.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // A pick produces no output map; callers read selectedTableId and isCancelled() once the
        // dialog has closed.
        return null;
    }

    /** Creates a new table picker dialog **/
    public PosPickTableDialog(String docZoneId) {
        super("Choose Table");
        // docTableId has to be set before postInit, because the first linkZoneId call inside
        // postInit sends every table through isValidTable, which compares against this field. A
        // null argument simply means no table is exempt from the hold-row check.
        this.docTableId = docZoneId;
        // preInit fills the home variables that postInit reads later, such as the user id handed
        // to applyUiProperties, so it has to run first.
        preInit();
        initComponents();
        // Passing null centres the window on the screen; this comes after initComponents because
        // pack() there fixes the size that the centring uses.
        this.setLocationRelativeTo(null);
        // postInit touches the buttons and the page field, so it can only run once initComponents
        // has created them.
        postInit();
    }

    private void customizeUI() {
    }

    private void setupTriggers() {
        // The sixteen table buttons are registered in the order f1 to f9, f0, then a to f, which
        // is the same slot order linkZoneId uses when it places rows 1 to 16 of a page.
        super.setupTriggersFor1((f1Button));
        super.setupTriggersFor2((f2Button));
        super.setupTriggersFor3((f3Button));
        super.setupTriggersFor4((f4Button));
        super.setupTriggersFor5((f5Button));
        super.setupTriggersFor6((f6Button));
        super.setupTriggersFor7((f7Button));
        super.setupTriggersFor8((f8Button));
        super.setupTriggersFor9((f9Button));
        super.setupTriggersFor0((f0Button));
        super.setupTriggersForA((aButton));
        super.setupTriggersForB((bButton));
        super.setupTriggersForC((cButton));
        super.setupTriggersForD((dButton));
        super.setupTriggersForE((eButton));
        super.setupTriggersForF((fButton));
        super.setupTriggersForExitButton((exitButton));
        // Called last, once every component has been created and every trigger registered.
        this.addKeyListenerForAllFocusableComponent();
    }

    private void preInit() {
        // Org and location come from EpbPosGloabl.epbPoslogic.epbPosSetting, the same settings
        // object that supplies shopId to every query this dialog runs.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // The application code is taken from getAppCode, so it is POSN.
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    private void postInit() {
        // Order matters: UI properties are applied before the buttons are cleared and filled, and
        // the page field is set only after page 1 has been drawn.
        customizeUI();
        setupTriggers();
        // Relies on the home user id written by preInit.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // Clearing first leaves every slot blank and disabled, so any slot past the last row of
        // page 1 stays that way, because linkZoneId only sets the slots that receive a row.
        restorePluButton();
        linkZoneId(1);
        // The page field starts at 1 to match the page just drawn. doArrowButtonActionPerformed
        // parses this text as the current page, and it is only ever written with plain page
        // numbers.
        currentPageIndexTextField.setText("1");
    }

    /**
     * Fetches every zone row for the configured shop on each call, recomputes maxPageIndex from
     * the full row count, and then walks the list so that only the rows of the requested page are
     * put on the sixteen buttons. It expects restorePluButton to have run just before, since it
     * never clears slots that receive no row.
     */
    private void linkZoneId(int pageIndex) {
        try {
            // The whole zone list is fetched for every page. ORDER BY ZONE_ID keeps the row
            // numbering stable between calls, so a table stays on the same page as long as the
            // rows themselves do not change.
            List<Vector> results = EpbApplicationUtility.getResultList("SELECT ZONE_ID, NAME FROM POS_SHOP_ZONE WHERE SHOP_ID = ? ORDER BY ZONE_ID ASC", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId));
            Iterator iterator = results.iterator();
            // With no zone rows the page count is pinned to 1 and every button is left as
            // restorePluButton set it: blank, disabled and unmapped.
            if (!iterator.hasNext()) {
                maxPageIndex = 1;
                return;
            }
            // 16 buttons per page
            maxPageIndex = results.size() / 16 + (results.size() % 16 == 0 ? 0 : 1);
            // Row numbers are 1-based. For page 2 the range is rows 17 to 32, and for page 1 it is
            // rows 1 to 16.
            int pluIndexStart = (pageIndex - 1) * 16 + 1;
            int pluIndexEnd = pageIndex * 16;
            // i is the 1-based number of the row the iterator will return next, so it has to be
            // advanced on every call to next().
            int i = 1;
            while (iterator.hasNext()) {
                // Rows before the page are consumed without being read, which keeps i in step with
                // the iterator.
                if (i < pluIndexStart) {
                    iterator.next();
                    i++;
                    continue;
                }
                // This test comes before next(), so the first row past the page ends the walk
                // without being consumed. On the last page the loop instead ends when the iterator
                // runs out, and the remaining slots are left untouched.
                if (i > pluIndexEnd) {
                    return;
                }
                Vector row = (Vector) iterator.next();
                ZoneIdPlusInfo zoneIdPlusInfo = new ZoneIdPlusInfo();
                // Column positions follow the SELECT list: index 0 is ZONE_ID, used as the table
                // id, and index 1 is NAME, stored as empty text when the column is null.
                zoneIdPlusInfo.tableId = row.get(0).toString();
                zoneIdPlusInfo.name = row.get(1) == null ? "" : row.get(1).toString();
                // i % 16 maps each row to a slot in reading order of the 4 by 4 grid. Remainders 1
                // to 9 go to f1Button through f9Button, 10 goes to f0Button, 11 to 15 go to
                // aButton through eButton, and 0, which is every sixteenth row, goes to fButton.
                // For example, row 17 has remainder 1 and lands on f1Button of page 2, while row
                // 32 has remainder 0 and lands on fButton.
                if (i % 16 == 1) {
                    link(zoneIdPlusInfo, f1Button);
                } else if (i % 16 == 2) {
                    link(zoneIdPlusInfo, f2Button);
                } else if (i % 16 == 3) {
                    link(zoneIdPlusInfo, f3Button);
                } else if (i % 16 == 4) {
                    link(zoneIdPlusInfo, f4Button);
                } else if (i % 16 == 5) {
                    link(zoneIdPlusInfo, f5Button);
                } else if (i % 16 == 6) {
                    link(zoneIdPlusInfo, f6Button);
                } else if (i % 16 == 7) {
                    link(zoneIdPlusInfo, f7Button);
                } else if (i % 16 == 8) {
                    link(zoneIdPlusInfo, f8Button);
                } else if (i % 16 == 9) {
                    link(zoneIdPlusInfo, f9Button);
                } else if (i % 16 == 10) {
                    link(zoneIdPlusInfo, f0Button);
                } else if (i % 16 == 11) {
                    link(zoneIdPlusInfo, aButton);
                } else if (i % 16 == 12) {
                    link(zoneIdPlusInfo, bButton);
                } else if (i % 16 == 13) {
                    link(zoneIdPlusInfo, cButton);
                } else if (i % 16 == 14) {
                    link(zoneIdPlusInfo, dButton);
                } else if (i % 16 == 15) {
                    link(zoneIdPlusInfo, eButton);
                } else if (i % 16 == 0) {
                    link(zoneIdPlusInfo, fButton);
                }
                i++;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the table.gif resource either unscaled, when it already fits the component in both
     * directions, or scaled down by the smaller of the two ratios so its aspect ratio is kept. The
     * resource is loaded again on every call, once per linked button.
     */
    private Icon getIcon(JComponent component) {
        ImageIcon imageIcon = new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/table.gif"));
        // The bounds are read from the component's current size, so the layout must already have
        // run; pack() in initComponents does that before postInit draws the first page.
        // proposedWidth takes the component height and proposedHeight takes its width, and the
        // table buttons are given a square 125 by 125 preferred size in the layout.
        int proposedWidth = component.getHeight();
        int proposedHeight = component.getWidth();
        int imageHeight = imageIcon.getIconHeight();
        int imageWidth = imageIcon.getIconWidth();
        // A ratio above 1.0 means the image is smaller than the bound in that direction.
        double hPercent = (proposedWidth + 0.0) / imageWidth;
        double vPercent = (proposedHeight + 0.0) / imageHeight;
        // When the image fits in both directions it is returned at its own size and is never
        // enlarged.
        if (hPercent >= 1.0 && vPercent >= 1.0) {
            return imageIcon;
        }
        int width;
        int height;
        // The smaller ratio wins so the whole image fits. An image 200 wide and 100 high on a 125
        // by 125 button gives hPercent 0.625 and vPercent 1.25, so the else branch sets width to
        // 125 and height to (int)(100 * 0.625) = 62.
        if (vPercent <= hPercent) {
            width = (int) (imageWidth * vPercent);
            height = proposedHeight;
        } else {
            width = proposedWidth;
            height = (int) (imageHeight * hPercent);
        }
        Image image = imageIcon.getImage();
        // SCALE_DEFAULT leaves the choice of scaling algorithm to the image toolkit.
        Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_DEFAULT);
        return new ImageIcon(scaledImage);
    }

    /**
     * Puts one zone row onto one button. It builds a multi-line HTML label from the table id, head
     * count and VIP id, sets the tooltip and icon, enables the button only for a valid table, and
     * records the pairing of button and row that doCheckForOK later looks up.
     */
    private void link(ZoneIdPlusInfo zoneIdPlusInfo, JButton button) {
        try {
            Icon icon = getIcon(button);
            // Either the first POSMAS_HOLD row for this shop and table or null; with null, the
            // head count and VIP lines are shown blank.
            PosmasHold posmasHold = getPosmasHold(zoneIdPlusInfo.tableId);
            Integer headCount = posmasHold == null ? null : posmasHold.getHeadCount();
            String vipId = posmasHold == null ? null : posmasHold.getVipId();
            // Without an icon the label is prefixed with the button's current text, which is empty
            // in every flow shown here because restorePluButton runs right before linkZoneId.
            if (icon == null) {
                // Wrapping the text in html makes Swing render each centre block as its own line
                // on the button.
                button.setText("<html><center>" + button.getText() + " <center>" + "<center>" + zoneIdPlusInfo.tableId + "</center>" + "<center>" + (headCount == null ? "" : headCount) + "</center>" + "<center>" + (vipId == null ? "" : vipId) + "</center>" + "</html>");
                button.setToolTipText("<html><center>" + zoneIdPlusInfo.tableId + "</center></html>");
                button.setHorizontalAlignment(SwingConstants.LEFT);
            } else {
                button.setText("<html><center>" + zoneIdPlusInfo.tableId + " <center>" + "<center>" + (headCount == null ? "" : headCount) + "</center>" + "<center>" + (vipId == null ? "" : vipId) + "</center>" + "</html>");
                button.setToolTipText("<html><center>" + zoneIdPlusInfo.tableId + "</center></html>");
                button.setHorizontalAlignment(SwingConstants.LEFT);
                // The horizontal text position is set to CENTER in initComponents, so the label is
                // drawn over the icon rather than beside it.
                button.setIcon(icon);
            }
            // isValidTable runs the same POSMAS_HOLD query again. A button that fails the check
            // keeps its label but stays disabled, as restorePluButton left it.
            if (isValidTable(zoneIdPlusInfo.tableId)) {
                button.setEnabled(true);
            }
            // The button is mapped even when it stays disabled, so doCheckForOK still finds it and
            // rejects the table through the same validity check.
            buttonToZoneInfoMapping.put(button, zoneIdPlusInfo);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * A table counts as valid when it equals docTableId, or when POSMAS_HOLD has no row for this
     * shop and zone. For example, with docTableId set to T5, table T5 is valid even while held,
     * whereas T6 is valid only with zero hold rows.
     */
    private boolean isValidTable(String tableId) {
        if (docTableId!= null && tableId.equals(docTableId)) {
            return true;
        }
        // Only emptiness is checked, so one or more hold rows make the table invalid unless it is
        // docTableId.
        List<PosmasHold> posmasHolds = EpbApplicationUtility.getEntityBeanResultList(PosmasHold.class, "SELECT * FROM POSMAS_HOLD WHERE SHOP_ID = ? AND ZONE_ID = ?", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, tableId));
        return posmasHolds.isEmpty();
    }

    /**
     * Runs the same query as isValidTable and keeps only the first row.
     */
    private PosmasHold getPosmasHold(String tableId) {
        List<PosmasHold> posmasHolds = EpbApplicationUtility.getEntityBeanResultList(PosmasHold.class, "SELECT * FROM POSMAS_HOLD WHERE SHOP_ID = ? AND ZONE_ID = ?", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, tableId));
        // The query has no ORDER BY, so when several hold rows exist for one table, which of them
        // comes first is up to the database.
        return posmasHolds.isEmpty() ? null : posmasHolds.get(0);
    }

    /**
     * Accepts the pick only when triggerButton, inherited from PosDialog, is one of the buttons
     * linked on the current page and its table still passes isValidTable at this moment; it then
     * stores the table id and marks the dialog as not cancelled. Every other outcome, a thrown
     * exception included, returns false and leaves selectedTableId and isCancelled unchanged.
     */
    @Override
    public boolean doCheckForOK() {
        try {
            // A null triggerButton is rejected before the map is searched.
            if (triggerButton == null) {
                return false;
            }
            // Only buttons linked on the current page are keys, so a trigger on an empty slot or
            // one left over from an earlier page finds no entry and falls through to false.
            for (Iterator keyIterator = buttonToZoneInfoMapping.keySet().iterator(); keyIterator.hasNext();) {
                JButton buttonTemp = (JButton) keyIterator.next();
                if (buttonTemp == triggerButton) {
                    ZoneIdPlusInfo pluIdPlusInfo = buttonToZoneInfoMapping.get(triggerButton);
                    // The check is repeated because hold rows may have been written since the page
                    // was drawn; the enabled state set in link is not consulted here.
                    if (!isValidTable(pluIdPlusInfo.tableId)) {
                        return false;
                    }
                    selectedTableId = pluIdPlusInfo.tableId;
                    // This is the only assignment that makes isCancelled false.
                    this.isCancelled = false;
                    return true;
                }
            }
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Each of the sixteen key handlers runs the same check, and the dialog closes only on a
     * successful pick; otherwise it stays open for another choice. The key itself does not pick
     * the slot, because doCheckForOK works from triggerButton.
     */
    @Override
    public void doKey1() {
        if (doCheckForOK()) {
            // dispose() comes after the pick, so selectedTableId and isCancelled are already set
            // when the window closes.
            dispose();
        }
    }

    @Override
    public void doKey2() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey3() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey4() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey5() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey6() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey7() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey8() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey9() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey0() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyA() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyB() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyC() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyD() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyE() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyF() {
        if (doCheckForOK()) {
            dispose();
        }
    }

    /**
     * Returns all sixteen slots to an empty state, with no text, icon or tooltip, disabled, and
     * removes every entry from buttonToZoneInfoMapping. Callers run it right before linkZoneId, so
     * slots without a row on the new page stay blank and a leftover mapping cannot select a table
     * from the previous page.
     */
    private void restorePluButton() {
        try {
            f1Button.setText("");
            f2Button.setText("");
            f3Button.setText("");
            f4Button.setText("");
            f5Button.setText("");
            f6Button.setText("");
            f7Button.setText("");
            f8Button.setText("");
            f9Button.setText("");
            f0Button.setText("");
            aButton.setText("");
            bButton.setText("");
            cButton.setText("");
            dButton.setText("");
            eButton.setText("");
            fButton.setText("");
            f1Button.setIcon(null);
            f2Button.setIcon(null);
            f3Button.setIcon(null);
            f4Button.setIcon(null);
            f5Button.setIcon(null);
            f6Button.setIcon(null);
            f7Button.setIcon(null);
            f8Button.setIcon(null);
            f9Button.setIcon(null);
            f0Button.setIcon(null);
            aButton.setIcon(null);
            bButton.setIcon(null);
            cButton.setIcon(null);
            dButton.setIcon(null);
            eButton.setIcon(null);
            fButton.setIcon(null);
            f1Button.setToolTipText(null);
            f2Button.setToolTipText(null);
            f3Button.setToolTipText(null);
            f4Button.setToolTipText(null);
            f5Button.setToolTipText(null);
            f6Button.setToolTipText(null);
            f7Button.setToolTipText(null);
            f8Button.setToolTipText(null);
            f9Button.setToolTipText(null);
            f0Button.setToolTipText(null);
            aButton.setToolTipText(null);
            bButton.setToolTipText(null);
            cButton.setToolTipText(null);
            dButton.setToolTipText(null);
            eButton.setToolTipText(null);
            fButton.setToolTipText(null);
            // link only ever calls setEnabled(true), so this block is the only place a slot
            // becomes disabled again.
            f1Button.setEnabled(false);
            f2Button.setEnabled(false);
            f3Button.setEnabled(false);
            f4Button.setEnabled(false);
            f5Button.setEnabled(false);
            f6Button.setEnabled(false);
            f7Button.setEnabled(false);
            f8Button.setEnabled(false);
            f9Button.setEnabled(false);
            f0Button.setEnabled(false);
            aButton.setEnabled(false);
            bButton.setEnabled(false);
            cButton.setEnabled(false);
            dButton.setEnabled(false);
            eButton.setEnabled(false);
            fButton.setEnabled(false);
            // With the map empty, doCheckForOK rejects every trigger until linkZoneId links
            // buttons again.
            buttonToZoneInfoMapping.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles the four navigation buttons. It works out the target page, clamped to the range 1 to
     * maxPageIndex, and redraws only when that page differs from the current one, always in the
     * order clear, draw, then update the page field.
     */
    private void doArrowButtonActionPerformed(ActionEvent evt) {
        // The current page is read back from the text field, which is not editable and is written
        // only with page numbers in this class; BigInteger parses it and intValue() narrows it to
        // an int.
        int currentPageIndex = new BigInteger(currentPageIndexTextField.getText()).intValue();
        JButton buttonTemp = (JButton) evt.getSource();
        if (buttonTemp == previousButton) {
            // Clamped at 1: from page 1, the previous button yields 1 again and nothing is
            // redrawn.
            int pageIndex = currentPageIndex - 1 >= 1 ? currentPageIndex - 1 : 1;
            if (currentPageIndex != pageIndex) {
                restorePluButton();
                linkZoneId(pageIndex);
                currentPageIndexTextField.setText(pageIndex + "");
            }
        }
        if (buttonTemp == nextButton) {
            // Clamped at maxPageIndex from the last load: on page 3 of 3, next yields 3 and
            // nothing changes, while on page 2 of 3 it yields 3.
            int pageIndex = currentPageIndex + 1 <= maxPageIndex ? currentPageIndex + 1 : maxPageIndex;
            if (currentPageIndex != pageIndex) {
                restorePluButton();
                linkZoneId(pageIndex);
                currentPageIndexTextField.setText(pageIndex + "");
            }
        }
        // The first and last buttons jump straight to page 1 and to maxPageIndex respectively.
        if (buttonTemp == firstButton) {
            int pageIndex = 1;
            if (currentPageIndex != 1) {
                restorePluButton();
                linkZoneId(1);
                currentPageIndexTextField.setText("1");
            }
        }
        // maxPageIndex holds the count from the most recent linkZoneId, and the redraw below
        // recomputes it from the current rows.
        if (buttonTemp == lastButton) {
            int pageIndex = maxPageIndex;
            if (currentPageIndex != pageIndex) {
                restorePluButton();
                linkZoneId(pageIndex);
                currentPageIndexTextField.setText(pageIndex + "");
            }
        }
    }

    /**
     * Holds one POS_SHOP_ZONE row for a linked button: tableId comes from ZONE_ID, and name comes
     * from NAME, empty when the column is null.
     */
    private class ZoneIdPlusInfo {

        String tableId;
        String name;
    }

    /**
     * Starts true and stays true unless doCheckForOK accepts a table, so closing the dialog by any
     * other route leaves it true.
     */
    private boolean isCancelled = true;

    public boolean isCancelled() {
        return isCancelled;
    }

    private final Map<String, Object> parameterMap = new HashMap();
    /**
     * Filled by preInit and then passed to overWriteApplicationHomeVariable and applyUiProperties;
     * being final, it is always the same instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Pairs each button linked on the current page with its zone row. It is emptied by
     * restorePluButton and refilled by linkZoneId on every page change.
     */
    private final Map<JButton, ZoneIdPlusInfo> buttonToZoneInfoMapping = new HashMap();
    /**
     * Page count from the most recent linkZoneId: 1 when the shop has no zones, otherwise the row
     * count divided by 16, rounded up.
     */
    private int maxPageIndex;
    /**
     * Table id exempt from the hold-row check in isValidTable, set from the constructor argument;
     * null exempts no table.
     */
    public String docTableId;
    /**
     * Null until doCheckForOK accepts a table; meant to be read together with isCancelled().
     */
    public String selectedTableId;
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        numberPanel = new javax.swing.JPanel();
        numberPanelTopDualLabel = new javax.swing.JLabel();
        numberPanelLeftDualLabel = new javax.swing.JLabel();
        f1Button = new javax.swing.JButton();
        f2Button = new javax.swing.JButton();
        f3Button = new javax.swing.JButton();
        f4Button = new javax.swing.JButton();
        f5Button = new javax.swing.JButton();
        f6Button = new javax.swing.JButton();
        f7Button = new javax.swing.JButton();
        f8Button = new javax.swing.JButton();
        numberPanelBottomDualLabel = new javax.swing.JLabel();
        numberPanelRightDualLabel = new javax.swing.JLabel();
        f9Button = new javax.swing.JButton();
        f0Button = new javax.swing.JButton();
        aButton = new javax.swing.JButton();
        bButton = new javax.swing.JButton();
        previousButton = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        currentPageIndexTextField = new javax.swing.JTextField();
        firstButton = new javax.swing.JButton();
        lastButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        cButton = new javax.swing.JButton();
        dButton = new javax.swing.JButton();
        eButton = new javax.swing.JButton();
        fButton = new javax.swing.JButton();

        // Closing the window disposes it without touching isCancelled or selectedTableId.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Choose Table");

        numberPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        numberPanel.setPreferredSize(new java.awt.Dimension(500, 583));

        // Every table button uses bold 14-point SansSerif in red, is not focusable, and centres
        // its text horizontally over any icon.
        f1Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f1Button.setForeground(new java.awt.Color(255, 0, 0));
        f1Button.setFocusable(false);
        f1Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f1ButtonActionPerformed(evt);
            }
        });

        f2Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f2Button.setForeground(new java.awt.Color(255, 0, 0));
        f2Button.setFocusable(false);
        f2Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f2ButtonActionPerformed(evt);
            }
        });

        f3Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f3Button.setForeground(new java.awt.Color(255, 0, 0));
        f3Button.setFocusable(false);
        f3Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f3ButtonActionPerformed(evt);
            }
        });

        f4Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f4Button.setForeground(new java.awt.Color(255, 0, 0));
        f4Button.setFocusable(false);
        f4Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f4ButtonActionPerformed(evt);
            }
        });

        f5Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f5Button.setForeground(new java.awt.Color(255, 0, 0));
        f5Button.setFocusable(false);
        f5Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f5ButtonActionPerformed(evt);
            }
        });

        f6Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f6Button.setForeground(new java.awt.Color(255, 0, 0));
        f6Button.setFocusable(false);
        f6Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f6ButtonActionPerformed(evt);
            }
        });

        f7Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f7Button.setForeground(new java.awt.Color(255, 0, 0));
        f7Button.setFocusable(false);
        f7Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f7ButtonActionPerformed(evt);
            }
        });

        f8Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f8Button.setForeground(new java.awt.Color(255, 0, 0));
        f8Button.setFocusable(false);
        f8Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f8Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f8ButtonActionPerformed(evt);
            }
        });

        f9Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f9Button.setForeground(new java.awt.Color(255, 0, 0));
        f9Button.setFocusable(false);
        f9Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f9Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f9ButtonActionPerformed(evt);
            }
        });

        f0Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f0Button.setForeground(new java.awt.Color(255, 0, 0));
        f0Button.setFocusable(false);
        f0Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f0Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f0ButtonActionPerformed(evt);
            }
        });

        aButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        aButton.setForeground(new java.awt.Color(255, 0, 0));
        aButton.setFocusable(false);
        aButton.setHorizontalTextPosition(SwingConstants.CENTER);
        aButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aButtonActionPerformed(evt);
            }
        });

        bButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        bButton.setForeground(new java.awt.Color(255, 0, 0));
        bButton.setFocusable(false);
        bButton.setHorizontalTextPosition(SwingConstants.CENTER);
        bButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bButtonActionPerformed(evt);
            }
        });

        // Navigation buttons show images from the classpath and stay at 23 pixels in their own
        // sizing, while the group layout below gives them 80 by 50.
        previousButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbmft/ui/resources/gotoprevious.png"))); // NOI18N
        previousButton.setToolTipText("Search");
        previousButton.setFocusable(false);
        previousButton.setHorizontalTextPosition(SwingConstants.CENTER);
        previousButton.setMaximumSize(new java.awt.Dimension(23, 23));
        previousButton.setMinimumSize(new java.awt.Dimension(23, 23));
        previousButton.setName("previousButton"); // NOI18N
        previousButton.setOpaque(false);
        previousButton.setPreferredSize(new java.awt.Dimension(23, 23));
        previousButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        previousButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });

        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbmft/ui/resources/gotonext.png"))); // NOI18N
        nextButton.setToolTipText("Search");
        nextButton.setFocusable(false);
        nextButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextButton.setMaximumSize(new java.awt.Dimension(23, 23));
        nextButton.setMinimumSize(new java.awt.Dimension(23, 23));
        nextButton.setName("nextButton"); // NOI18N
        nextButton.setOpaque(false);
        nextButton.setPreferredSize(new java.awt.Dimension(23, 23));
        nextButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });

        // Read-only, so the page number changes only through postInit and
        // doArrowButtonActionPerformed.
        currentPageIndexTextField.setEditable(false);
        currentPageIndexTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currentPageIndexTextField.setHorizontalAlignment(SwingConstants.CENTER);
        currentPageIndexTextField.setMaximumSize(new java.awt.Dimension(30, 23));
        currentPageIndexTextField.setMinimumSize(new java.awt.Dimension(30, 23));
        currentPageIndexTextField.setPreferredSize(new java.awt.Dimension(30, 22));

        firstButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/gotofirst.png"))); // NOI18N
        firstButton.setToolTipText("Search");
        firstButton.setFocusable(false);
        firstButton.setHorizontalTextPosition(SwingConstants.CENTER);
        firstButton.setMaximumSize(new java.awt.Dimension(23, 23));
        firstButton.setMinimumSize(new java.awt.Dimension(23, 23));
        firstButton.setName("previousButton"); // NOI18N
        firstButton.setOpaque(false);
        firstButton.setPreferredSize(new java.awt.Dimension(23, 23));
        firstButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        firstButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                firstButtonActionPerformed(evt);
            }
        });

        lastButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/gotolast.png"))); // NOI18N
        lastButton.setToolTipText("Search");
        lastButton.setFocusable(false);
        lastButton.setHorizontalTextPosition(SwingConstants.CENTER);
        lastButton.setMaximumSize(new java.awt.Dimension(23, 23));
        lastButton.setMinimumSize(new java.awt.Dimension(23, 23));
        lastButton.setName("nextButton"); // NOI18N
        lastButton.setOpaque(false);
        lastButton.setPreferredSize(new java.awt.Dimension(23, 23));
        lastButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        lastButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lastButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setToolTipText("Search");
        exitButton.setFocusable(false);
        exitButton.setHorizontalTextPosition(SwingConstants.CENTER);
        exitButton.setMaximumSize(new java.awt.Dimension(23, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(23, 23));
        exitButton.setName("nextButton"); // NOI18N
        exitButton.setOpaque(false);
        exitButton.setPreferredSize(new java.awt.Dimension(23, 23));
        exitButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        cButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        cButton.setForeground(new java.awt.Color(255, 0, 0));
        cButton.setFocusable(false);
        cButton.setHorizontalTextPosition(SwingConstants.CENTER);
        cButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cButtonActionPerformed(evt);
            }
        });

        dButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        dButton.setForeground(new java.awt.Color(255, 0, 0));
        dButton.setFocusable(false);
        dButton.setHorizontalTextPosition(SwingConstants.CENTER);
        dButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dButtonActionPerformed(evt);
            }
        });

        eButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        eButton.setForeground(new java.awt.Color(255, 0, 0));
        eButton.setFocusable(false);
        eButton.setHorizontalTextPosition(SwingConstants.CENTER);
        eButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                eButtonActionPerformed(evt);
            }
        });

        fButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        fButton.setForeground(new java.awt.Color(255, 0, 0));
        fButton.setFocusable(false);
        fButton.setHorizontalTextPosition(SwingConstants.CENTER);
        fButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fButtonActionPerformed(evt);
            }
        });

        // Inner layout: four columns of 125-pixel buttons separated by 4-pixel gaps, with the
        // navigation row of first, previous, page field, next, last and exit beneath them. Column
        // one holds f1, f5, f9 and c, so reading row by row gives f1 to f4, f5 to f8, f9, f0, a,
        // b, then c to f, which is the same order linkZoneId assigns rows.
        javax.swing.GroupLayout numberPanelLayout = new javax.swing.GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        numberPanelLayout.setHorizontalGroup(
            numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, numberPanelLayout.createSequentialGroup()
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(numberPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f9Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f5Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f1Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(4, 4, 4)
                                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(dButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f0Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f6Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(4, 4, 4)
                                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(eButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(aButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f7Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f3Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(4, 4, 4)
                                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(fButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f8Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(f4Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(numberPanelLayout.createSequentialGroup()
                                .addGap(23, 23, 23)
                                .addComponent(firstButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(previousButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(currentPageIndexTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(nextButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(lastButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 5, Short.MAX_VALUE)
                        .addComponent(numberPanelLeftDualLabel))
                    .addComponent(numberPanelTopDualLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 527, Short.MAX_VALUE)
                    .addComponent(numberPanelBottomDualLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 527, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberPanelRightDualLabel)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically there are four button rows of height 125, an 18-pixel gap, then the 50-pixel
        // navigation row; the top and bottom dual labels are given zero height.
        numberPanelLayout.setVerticalGroup(
            numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(numberPanelRightDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(numberPanelTopDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(numberPanelLeftDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 604, Short.MAX_VALUE)
                        .addGap(0, 0, 0))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                            .addComponent(f1Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(f2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(f3Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(f4Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                            .addComponent(f5Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(f6Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(f7Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(f8Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                            .addComponent(f9Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(f0Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(aButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(bButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                            .addComponent(cButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(eButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(fButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                            .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(nextButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(previousButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(firstButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currentPageIndexTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(22, 22, 22)
                        .addComponent(numberPanelBottomDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );

        // The content pane holds only numberPanel, stretched horizontally and kept at 606 pixels
        // high.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(numberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 547, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(numberPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 606, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack() sizes the window from these preferred sizes, which gives the buttons the real
        // size that getIcon later reads.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * All four navigation listeners share doArrowButtonActionPerformed, which tells them apart by
     * the event source.
     */
    private void lastButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_lastButtonActionPerformed
        doArrowButtonActionPerformed(evt);
    }//GEN-LAST:event_lastButtonActionPerformed

    private void firstButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_firstButtonActionPerformed
        doArrowButtonActionPerformed(evt);
    }//GEN-LAST:event_firstButtonActionPerformed

    private void nextButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_nextButtonActionPerformed
        doArrowButtonActionPerformed(evt);
    }//GEN-LAST:event_nextButtonActionPerformed

    private void previousButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_previousButtonActionPerformed
        doArrowButtonActionPerformed(evt);
    }//GEN-LAST:event_previousButtonActionPerformed

    private void bButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void aButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f0ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f9ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f8ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f7ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f6ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f5ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f4ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f3ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void f1ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void dButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void eButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void fButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton aButton;
    public javax.swing.JButton bButton;
    public javax.swing.JButton cButton;
    public javax.swing.JTextField currentPageIndexTextField;
    public javax.swing.JButton dButton;
    public javax.swing.JButton eButton;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton f0Button;
    public javax.swing.JButton f1Button;
    public javax.swing.JButton f2Button;
    public javax.swing.JButton f3Button;
    public javax.swing.JButton f4Button;
    public javax.swing.JButton f5Button;
    public javax.swing.JButton f6Button;
    public javax.swing.JButton f7Button;
    public javax.swing.JButton f8Button;
    public javax.swing.JButton f9Button;
    public javax.swing.JButton fButton;
    public javax.swing.JButton firstButton;
    public javax.swing.JButton lastButton;
    public javax.swing.JButton nextButton;
    public javax.swing.JPanel numberPanel;
    public javax.swing.JLabel numberPanelBottomDualLabel;
    public javax.swing.JLabel numberPanelLeftDualLabel;
    public javax.swing.JLabel numberPanelRightDualLabel;
    public javax.swing.JLabel numberPanelTopDualLabel;
    public javax.swing.JButton previousButton;
    // End of variables declaration//GEN-END:variables
}
