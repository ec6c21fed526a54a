/*
 * Changes the check status of the selected POS headers and pushes only that change to the remote
 * side. Built with check true, it moves headers from D to E; when CUSTOMIZECODE is "DRWANG",
 * headers in B or C are also moved to E. Built with check false, it moves headers from E back to
 * D. For each qualifying bean, a minimal Posmas is built holding the record key, the new status,
 * the user and a timestamp. After the user confirms, every other Posmas column is listed as
 * skipped in customPushEntities. On a positive reply, the view is queried again for the changed
 * keys.
 */
package com.solrolin.app.shoppos;

import com.bririren.beans.Posmasv;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Posmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * <p>设置POS已查帐(E)，或取消查帐恢复至已日结(D)<p>
  */
public class ShopposCheckStatusAction extends MultiSelectAction {

    /**
     * The caller's list is consumed: each bean is removed while iterating and the list is cleared
     * afterwards, so it is always empty on return from this point on.
     */
    public void act(List<Object> beans) {
        if (beans == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        List<Object> temp = new ArrayList<>();
        Set<BigDecimal> recKeys = new HashSet<>();
        String customizeCode = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "CUSTOMIZECODE");
        for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
            Posmasv pm = (Posmasv) iterator.next();
            iterator.remove();
            Character statusFlg = pm.getStatusFlg();
            // Trace: check true with "DRWANG" accepts D, C or B; check true otherwise accepts only
            // D; check false accepts only E. A null status fails every equals test, and beans that
            // don't qualify are dropped silently.
            if (check ? "DRWANG".equals(customizeCode) ? INACTIVE_DAY_END_CLOSED.equals(statusFlg) || PAIED_UPLOADED.equals(statusFlg) || LOCK_PAIED.equals(statusFlg)
                    : statusFlg != null && INACTIVE_DAY_END_CLOSED.equals(statusFlg) : statusFlg != null && CHECKED.equals(statusFlg)) {
                Posmas temp1 = new Posmas();
                BigDecimal recKey = new BigDecimal(pm.getRecKey());
                String userId = applicationHome.getUserId();
                // The set removes duplicate keys, so the refresh query lists each key once.
                recKeys.add(recKey);
                temp1.setRecKey(recKey);
                if (check) {    //查帐
                    temp1.setStatusFlg(CHECKED);
                } else {  //取消查帐
                    temp1.setStatusFlg(INACTIVE_DAY_END_CLOSED);
                }
                temp1.setLastupdateUserId(userId);
                // Each row is stamped with the time it is built, not one shared time.
                Calendar lastupdate = Calendar.getInstance();
                temp1.setLastupdate(lastupdate.getTime());

                temp.add(temp1);
            }
        }
        beans.clear();
        // When no selected bean qualified, the same selection reminder is shown as for an empty
        // selection.
        if (temp.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        int confirmationStatus = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_CHECK_SELECTED"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // 0 is YES_OPTION; No, or closing the dialog, cancels without pushing.
        if (0 != confirmationStatus) {
            return;
        }
        // Starts from every @Column name of Posmas and removes the four columns set above, so only
        // those four are pushed.
        Set<String> skippingFieldNames = getSkippingFieldNames();
        skippingFieldNames.remove("REC_KEY");
        skippingFieldNames.remove("STATUS_FLG");
        skippingFieldNames.remove("LASTUPDATE");
        skippingFieldNames.remove("LASTUPDATE_USER_ID");
        String[] skippingArrays = new String[0];
        int index = 0;
        for (String s : skippingFieldNames) {
            // The array grows by one slot per name, in HashSet order; for example, column DOC_ID
            // becomes "POSMAS.DOC_ID".
            skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
            skippingArrays[skippingArrays.length - 1] = "POSMAS." + s;
            index++;
        }
        Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), temp, skippingArrays);
        // The push counts as a success only if the reply is both responsive and positive;
        // otherwise the action ends with no message and no refresh.
        boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
        if (!isPushSuccess) {
            return;
        }
        temp.clear();

        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        if (recKeys.isEmpty()) {
            return;
        }
        Set<CriteriaItem> temp2 = new HashSet<>();
        // A single IN criterion carries every changed key, and the view is queried again with it
        // so the rows show their new status.
        CriteriaItem recKeyCI = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
        recKeyCI.setKeyWord(" IN ");
        for (BigDecimal recKey : recKeys) {
            recKeyCI.addValue(recKey);
        }
        temp2.add(recKeyCI);
        //refresh main page
        EnquiryViewBuilder.queryWithPreloaded(super.compoundView, temp2);
        temp2.clear();
        recKeys.clear();
    }

    private Set<String> getSkippingFieldNames() {
        Set<String> temp = new HashSet<>();
        Field[] qbeFields;
        try {
            qbeFields = Posmas.class.getDeclaredFields();
        } catch (SecurityException e) {
            return temp;
        }

        for (Field field : qbeFields) {
            Annotation annotation = field.getAnnotation(Column.class);
            if (annotation != null) {
                String colName = ((Column) annotation).name();
                temp.add(colName.toUpperCase());
            }
        }
        return temp;
    }

    /**
     * The label and icon depend on the check flag, which is set in the constructor before this is
     * called.
     */
    private void postInit() {
        if (check) {
            putValue(Action.NAME, bundle.getString("ACTION_CHECK"));
            putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/bririren/epbresource/ui/resources/check16.png")));
        } else {
            putValue(Action.NAME, bundle.getString("ACTION_UN_CHECK"));
            putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/bririren/epbresource/ui/resources/rollback16.png")));
        }
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    /**
     * Fixed at construction: true sets status E, false restores status D.
     */
    private final boolean check;
    //POS帐单状态
    private static final Character INACTIVE_DAY_END_CLOSED = new Character('D');
    private static final Character CHECKED = new Character('E');//已查帐
    private static final Character LOCK_PAIED = new Character('B');
    private static final Character PAIED_UPLOADED = new Character('C');
    private static final String PROPERTY_REC_KEY = "recKey";

    public ShopposCheckStatusAction(View compoundView, Block block, boolean check) {
        super(compoundView, block, null);
        this.check = check;
        postInit();
    }
}
