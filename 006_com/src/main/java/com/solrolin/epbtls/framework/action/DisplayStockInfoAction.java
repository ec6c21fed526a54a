/*
 * Lets a user request related information for one selected document line, with F12 as the
 * shortcut. The constructor labels the action from the epbtls bundle. act reads the line bean's
 * store, stock and line-type properties by reflection and, when the line qualifies, passes the
 * bean and a new Somas dated now to EpbApplicationUtility.getRelatedInformationForDocumentLine.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DisplayStockInfoAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // describe only tests whether the bean has each property, so a bean without storeId,
            // stkId or lineType yields an empty string instead of a getProperty exception; a
            // property that is present but null also becomes empty.
            Map properties = PropertyUtils.describe(bean);
            String storeId = (properties.containsKey(PROPERTY_STORE_ID)) ? ((BeanUtils.getProperty(bean, PROPERTY_STORE_ID) == null) ? EMPTY : BeanUtils.getProperty(bean, PROPERTY_STORE_ID)) : EMPTY;
            String stkId = (properties.containsKey(PROPERTY_STK_ID)) ? ((BeanUtils.getProperty(bean, PROPERTY_STK_ID) == null) ? EMPTY : BeanUtils.getProperty(bean, PROPERTY_STK_ID)) : EMPTY;
            String lineType = (properties.containsKey(PROPERTY_LINE_TYPE)) ? ((BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE) == null) ? EMPTY : BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE) + EMPTY) : EMPTY;
            // The line qualifies only when its type is blank or "S" and both store and stock ids
            // are non-empty. For example, storeId "01", stkId "A1" and no lineType property
            // passes, while lineType "N" or an empty stkId makes act do nothing.
            if ((lineType == null || lineType.length() == 0 || STOCKITEM.equals(lineType)) && (storeId != null && storeId.length() != 0 && stkId != null && stkId.length() != 0)) {
                // The Somas carries only today's date as its document date; the selected bean
                // itself is passed as the line.
                Somas somas = new Somas();
                somas.setDocDate(new Date());
                EpbApplicationUtility.getRelatedInformationForDocumentLine(new ApplicationHomeVariable(applicationHome), somas, bean, null);
            }
        } catch (Throwable ex) {
            // Every failure, including reflection errors, is logged and swallowed, so the caller
            // never sees an exception.
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        String name = bundle.getString("ACTION_DISPLAY_STOCK_INFO");
        putValue(NAME, name);
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0));
    }
    private static final Log LOG = LogFactory.getLog(DisplayStockInfoAction.class);
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String STOCKITEM = "S";
    private static final String EMPTY = "";
    private final ResourceBundle bundle;

    {
        // The instance initializer runs right after the superclass constructor, so bundle is set
        // before the constructor calls postInit.
        bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    }

    public DisplayStockInfoAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
