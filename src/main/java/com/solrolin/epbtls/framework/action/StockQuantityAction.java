/*
 * Opens a stock-quantity enquiry for the row bean handed to act. act takes org and location from
 * the block's criteria, falling back to the current application home, and collects the bean's
 * stock-id columns as candidates. When several distinct ids remain, it checks each against STKMAS
 * and may ask the user to pick one in a dialog. It then packs the chosen id, the stock attributes
 * and the SKU into a Plumas and launches the STKQTYX application with it. Every constructor calls
 * postInit, which sets the action's label, icon and F10 shortcut from the epbtls bundle.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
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
    /**
     * Bean property that holds the stock id; null or empty makes act search every bean property
     * for STK_ID columns instead.
     */
    private final String stkIdFieldName;
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_SKU_ID = "skuId";
    private static final String EMPTY = "";
    /**
     * Supplies both the action label and the title of the stock selection dialog.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    @Deprecated
    public StockQuantityAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        // With no field name, act falls back to searching the bean for stock-id columns.
        this.stkIdFieldName = null;
        postInit();
    }

    public StockQuantityAction(View compoundView, Block block) {
        super(compoundView, block);
        this.stkIdFieldName = null;
        postInit();
    }

    /**
     * Use this form when the bean's stock id lives in a known property; act then considers only
     * that property.
     */
    public StockQuantityAction(View compoundView, Block block, String stkIdFieldName) {
        super(compoundView, block);
        this.stkIdFieldName = stkIdFieldName;
        postInit();
    }

    @Override
    public void act(Object bean) {
        // A null bean does nothing.
        if (bean != null) {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            String orgId = null;
            String locId = null;
            // Later criteria items with the same field name overwrite earlier ones, so the last
            // locId or orgId wins.
            if (super.block != null) {
                CriteriaItem[] list = super.block.getCriteria().getCriteriaItems().toArray(new CriteriaItem[0]);
                for (CriteriaItem criteriaItem : list) {
                    if ("locId".equals(criteriaItem.getFieldName())) {
                        locId = (String) criteriaItem.getValue();
                    } else if ("orgId".equals(criteriaItem.getFieldName())) {
                        orgId = (String) criteriaItem.getValue();
                    }
                }
            }
            LOG.info("orgId:" + orgId);
            LOG.info("locId:" + locId);
            // Both values must be non-empty to override the home; with orgId "A" and locId "" the
            // current home's own org and location are kept.
            if (orgId == null || orgId.length() == 0 || locId == null || locId.length()==0) {
                applicationHome = new ApplicationHome(applicationHome.getAppCode(), applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
            } else {
                applicationHome = new ApplicationHome(applicationHome.getAppCode(), applicationHome.getCharset(), locId, orgId, applicationHome.getUserId());
            }

            // Insertion order matters: the exact STK_ID column is added before any other column
            // containing STK_ID, and the set drops repeated column names.
            LinkedHashSet<String> stkColumnNameCandidates = new LinkedHashSet<>();
            Map<String, Object> columnToValueMapping = new HashMap<>();
            try {
                Map description = PropertyUtils.describe(bean);

                // Here the candidate is added even when its value is blank, and the value comes
                // from BeanUtils.getProperty rather than from the describe map.
                if (this.stkIdFieldName != null && !this.stkIdFieldName.isEmpty()) {
                    // 当有傳入 stkIdFieldName 時, 只看這個
                    String columnName = StyleConvertor.toDatabaseStyle(stkIdFieldName);
                    stkColumnNameCandidates.add(columnName);
                    Object value = BeanUtils.getProperty(bean, stkIdFieldName);
                    columnToValueMapping.put(columnName, value);

                } else {
                    // 當沒傳入 stkIdFieldName 時, 找出所有可能候選的欄位.
                    for (Object key : description.keySet()) {
                        String fieldName = (String) key;
                        Object value = description.get(key);
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        columnToValueMapping.put(columnName, value);

                        // First pass takes only the exact STK_ID column, and only when its value
                        // is a String that is not blank.
                        if (columnName.equals(COLUMN_NAME_STK_ID) && value instanceof String) {
                            if (!((String) value).trim().isEmpty()) {
                                stkColumnNameCandidates.add(columnName);
                            }
                        }
                    }
                    // 再找其他包含 'STK_ID' 的欄位
                    for (Object key : description.keySet()) {
                        String fieldName = (String) key;
                        Object value = description.get(key);
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        columnToValueMapping.put(columnName, value);

                        // Second pass adds any other column whose name contains STK_ID, again only
                        // for non-blank String values; re-putting mappings already made in the
                        // first pass is harmless.
                        if (columnName.contains(COLUMN_NAME_STK_ID) && !columnName.equals(COLUMN_NAME_STK_ID) && value instanceof String) {
                            if (!((String) value).trim().isEmpty()) {
                                stkColumnNameCandidates.add(columnName);
                            }
                        }
                    }
                }

                // Each attribute is read only when the bean has that property; otherwise it stays
                // the empty string.
                String stkattr1 = description.containsKey(PROPERTY_STKATTR1) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR1) : EMPTY;
                String stkattr2 = description.containsKey(PROPERTY_STKATTR2) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR2) : EMPTY;
                String stkattr3 = description.containsKey(PROPERTY_STKATTR3) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR3) : EMPTY;
                String stkattr4 = description.containsKey(PROPERTY_STKATTR4) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR4) : EMPTY;
                String stkattr5 = description.containsKey(PROPERTY_STKATTR5) ? BeanUtils.getProperty(bean, PROPERTY_STKATTR5) : EMPTY;
                String skuId = description.containsKey(PROPERTY_SKU_ID) ? BeanUtils.getProperty(bean, PROPERTY_SKU_ID) : EMPTY;

                // The describe map is no longer needed because every value used later has been
                // copied out.
                description.clear();

                if (stkColumnNameCandidates.isEmpty()) {
                    return;
                }

                String selectedStkId;

                // A single candidate is used as it is, without the STKMAS lookup the
                // multi-candidate path performs.
                if (stkColumnNameCandidates.size() == 1) {
                    String stkColumnName = (String) stkColumnNameCandidates.toArray()[0];
                    selectedStkId = (String) columnToValueMapping.get(stkColumnName);
                } else {
                    String title = bundle.getString("STRING_STOCK_QUANTITY");
                    List<Stkmas> stkmasList = new ArrayList<>();
                    Set<String> keySet = new HashSet<>();
                    // Several columns can hold the same id; keySet keeps only the first column
                    // with each id and skips null or empty values.
                    for (String stkColumnName : stkColumnNameCandidates) {
                        String key = (String) columnToValueMapping.get(stkColumnName);

                        // 當多個欄位包含同一個 stkId 的情況
                        if (key == null || key.isEmpty() || keySet.contains(key)) {
                            continue;
                        } else {
                            keySet.add(key);
                        }

                        // Only rows with LINE_TYPE 'S' count, and only the first row returned is
                        // kept.
                        String jpql = "SELECT STK_ID, NAME FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = 'S'";
                        List<Object> entities = LocalPersistence.getResultList(Stkmas.class, jpql, new Object[]{key});
                        if (!entities.isEmpty()) {
                            stkmasList.add((Stkmas) entities.get(0));
                        }
                    }
                    keySet.clear();

                    // With candidates STK_ID="A1", X_STK_ID="A1" and Y_STK_ID="B2", two lookups
                    // run; if both ids exist the dialog opens, and if only one exists it is used
                    // directly.
                    if (stkmasList.isEmpty()) {
                        return;
                    } else if (stkmasList.size() == 1) {
                        selectedStkId = stkmasList.get(0).getStkId();
                    } else {
                        selectedStkId = StockQuantityView.showDialog(applicationHome, title, stkmasList);
                        stkmasList.clear();

                        // A null or empty answer from the dialog is treated as a cancel.
                        if (selectedStkId == null || selectedStkId.isEmpty()) {
                            return;
                        }
                    }
                }

                // The enquiry application receives the Plumas through a value context stored under
                // the ValueContext class name.
                Map parameterMap = new HashMap();
                Plumas plumas = new Plumas();
                plumas.setStkId(selectedStkId);
                plumas.setStkattr1(stkattr1);
                plumas.setStkattr2(stkattr2);
                plumas.setStkattr3(stkattr3);
                plumas.setStkattr4(stkattr4);
                plumas.setStkattr5(stkattr5);
                plumas.setSkuId(skuId);
                GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(plumas);
                parameterMap.put(ValueContext.class.getName(), context);
                // Runs with the home built above, so a criteria org and location take effect in
                // the enquiry.
                com.solrolin.epbtls.EpbApplicationUtility.callEpbApplication("STKQTYX", parameterMap, new ApplicationHomeVariable(applicationHome));
                parameterMap.clear();
            } catch (Throwable throwable) {
                // Any failure, including lookup or dialog errors, is only logged; the user gets no
                // message.
                LOG.error("error acting", throwable);
            } finally {
                // Both collections are emptied on every exit from the try block, early returns
                // included.
                stkColumnNameCandidates.clear();
                columnToValueMapping.clear();
            }
        }
    }

    private void postInit() {
        // The bundle label also serves as the short and long descriptions.
        String name = bundle.getString("ACTION_STOCK_QUANTITY");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/pack16_2.png"));

        this.putValue(NAME, name);
        this.putValue(SHORT_DESCRIPTION, getValue(NAME));
        this.putValue(LONG_DESCRIPTION, getValue(NAME));
        this.putValue(SMALL_ICON, icon);
        // F10 with no modifier keys triggers the action.
        this.putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0));
    }

}
