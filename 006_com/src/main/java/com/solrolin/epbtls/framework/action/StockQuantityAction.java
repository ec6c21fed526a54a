/*
 * Opens the STKQTYX stock quantity enquiry for the stock id found on the selected row. act
 * describes the bean's properties, maps them to database-style column names, and collects each
 * column whose name contains STK_ID and whose value is non-blank text. It also reads stkattr1 to
 * stkattr5 where present and puts the chosen id and attributes into a Plumas enquiry context. It
 * then calls the application with the current ApplicationHome. A null bean, a missing home or a
 * row without such a column opens nothing, and postInit sets the name, the descriptions, the icon
 * and the F10 shortcut.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Plumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StockQuantityAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(StockQuantityAction.class);
    
    private static final String COLUMN_NAME_STK_ID = "STK_ID";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String EMPTY = "";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    @Override
    public void act(final Object bean) {
        
        if (bean == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // Both collections live for one call only and are emptied in the finally block, whether or
        // not the call succeeds.
        final Set<String> stkColumnNameCandidates = new HashSet<String>();
        final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
        
        try {
            
            final Map description = PropertyUtils.describe(bean);
            for (Object key : description.keySet()) {
                
                final String fieldName = (String) key;
                final Object value = description.get(key);
                final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                
                columnToValueMapping.put(columnName, value);
                // Any column containing STK_ID qualifies, so both STK_ID and a prefixed name such
                // as SRC_STK_ID are candidates; a value of "  " or a non-string value is skipped.
                if (columnName.contains(COLUMN_NAME_STK_ID)) {
                    if (value instanceof String && !((String) value).trim().isEmpty()) {
                        stkColumnNameCandidates.add(columnName);
                    }
                }
            }
            // An attribute property the bean lacks becomes an empty string instead of failing the
            // lookup.
            final String stkattr1 = description.containsKey(PROPERTY_STKATTR1) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR1) : EMPTY;
            final String stkattr2 = description.containsKey(PROPERTY_STKATTR2) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR2) : EMPTY;
            final String stkattr3 = description.containsKey(PROPERTY_STKATTR3) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR3) : EMPTY;
            final String stkattr4 = description.containsKey(PROPERTY_STKATTR4) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR4) : EMPTY;
            final String stkattr5 = description.containsKey(PROPERTY_STKATTR5) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR5) : EMPTY;
            
            System.out.println(stkattr1 + "," + stkattr2 + "," + stkattr3 + "," + stkattr4 + "," + stkattr5);
            
            description.clear();
            // Without a non-blank stock id there is nothing to enquire on, so no application is
            // opened.
            if (stkColumnNameCandidates.isEmpty()) {
                return;
            }
            final String stkColumnName;
            // With several candidates, the set's iteration order decides which id is used, so the
            // choice does not follow field order.
            if (stkColumnNameCandidates.size() == 1) {
                
                stkColumnName = (String) stkColumnNameCandidates.toArray()[0];
                
            } else {
                
                stkColumnName = (String) stkColumnNameCandidates.toArray()[0];
                
            }
            
            final Map parameterMap = new HashMap();
            // The Plumas record only carries the search values; it is wrapped as the enquiry
            // context and passed under the ValueContext class name.
            final Plumas plumas = new Plumas();
            plumas.setStkId((String) columnToValueMapping.get(stkColumnName));
            plumas.setStkattr1(stkattr1);
            plumas.setStkattr2(stkattr2);
            plumas.setStkattr3(stkattr3);
            plumas.setStkattr4(stkattr4);
            plumas.setStkattr5(stkattr5);
            
            final GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(plumas);
            parameterMap.put(ValueContext.class.getName(), context);
            
            EpbApplicationUtility.callEpbApplication("STKQTYX", parameterMap, new ApplicationHomeVariable(applicationHome));
            
            parameterMap.clear();
            
        } catch (Throwable t) {
            // Failures are only logged; the finally block still clears both collections.
            LOG.error("error acting", t);
        } finally {
            stkColumnNameCandidates.clear();
            columnToValueMapping.clear();
        }
    }
    
    /**
     * The short and long descriptions copy the name, so tooltips show the same text; F10 is set as
     * the accelerator key.
     */
    private void postInit() {
        final String name = this.bundle.getString("ACTION_STOCK_QUANTITY");
        final Icon icon = new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/pack16_2.png"));
        this.putValue(NAME, name);
        this.putValue(SHORT_DESCRIPTION, this.getValue(NAME));
        this.putValue(LONG_DESCRIPTION, this.getValue(NAME));
        this.putValue(SMALL_ICON, icon);
        this.putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("F10"));
    }
    
    /**
     * Deprecated index-based constructor; both constructors run postInit after super.
     */
    @Deprecated
    public StockQuantityAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        this.postInit();
    }

    public StockQuantityAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();
    }
}
