/*
 * Keeps the SwingX basic date picker but, once its components are installed, makes it show and
 * parse dates with the shared application date format.
 */
package com.bririren.tls.customization;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.text.DateFormat;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import org.jdesktop.swingx.plaf.basic.BasicDatePickerUI;

public class AdvancedDatePickerUI extends BasicDatePickerUI {

    public static ComponentUI createUI(JComponent c) {
        return new AdvancedDatePickerUI();
    }

    @Override
    protected void installComponents() {
        super.installComponents();
        // Called after super, so it replaces whatever formats the base installation set.
        datePicker.setFormats(new DateFormat[]{EpbSharedObjects.getDateFormat()});
    }
}
