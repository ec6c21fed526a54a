/*
 * Shows a modal choice between two distribution types and returns the answer as a map. The private
 * constructor leaves the static showDialog as the only entry point.
 */
package com.solrolin.app.pdly;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Asks how the planned deliveries are to be distributed automatically: "A" only to the items
 * whose stock on hand covers all that is outstanding, "B" to every item as far as its stock
 * goes. The answer comes back as a map: CANCELLED ("Y" or "N") and DIST_TYPE.
 */
final class PdlyAutoDistView {

    private PdlyAutoDistView() {
    }

    static Map<String, Object> showDialog(ApplicationHome applicationHome) {
        final ResourceBundle bundle = ResourceBundle.getBundle("pdly", BundleControl.getAppBundleControl());
        final Object[] options = {bundle.getString("LABEL_DIST_TYPE_A"), bundle.getString("LABEL_DIST_TYPE_B")};
        // The first option is the initial value, so it is the default button.
        final int choice = JOptionPane.showOptionDialog(null, bundle.getString("MESSAGE_CHOOSE_DIST_TYPE"), bundle.getString("TITLE_AUTO_DIST"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        // Closing the window returns -1, giving CANCELLED "Y". Choosing option 0 gives "N" with
        // DIST_TYPE "A", and option 1 gives "B". A cancelled answer still carries DIST_TYPE "A".
        returnMap.put("CANCELLED", choice < 0 ? "Y" : "N");
        returnMap.put("DIST_TYPE", choice == 1 ? "B" : "A");
        // ORG_ID is null when no application home is passed.
        returnMap.put("ORG_ID", applicationHome == null ? null : applicationHome.getOrgId());
        return returnMap;
    }
}
