package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appquery;
import com.bririren.pst.entity.AppqueryCondition;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class SearchCriteriaCompoundComponent extends javax.swing.JPanel {

    public void cleanup() {
        nameToConditions.clear();
    }

    private void postInit() {
        this.savedSearchesComboBox.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Component listCellRendererComponent = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof Appquery && listCellRendererComponent instanceof JLabel) {
                    ((JLabel)listCellRendererComponent).setText(((Appquery)value).getName());
                }
                return listCellRendererComponent;
            }

        });
        putActionValues(this.saveSearchCriteriaAction);
        putActionValues(this.removeSavedSearchCriteriaAction);
        this.saveSearchCriteriaButton.setAction(this.saveSearchCriteriaAction);
        this.saveSearchCriteriaButton.setHideActionText(true);
        this.removeSavedSearchCriteriaButton.setAction(this.removeSavedSearchCriteriaAction);
        this.removeSavedSearchCriteriaButton.setHideActionText(true);
        this.savedSearchesComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                doItemStateChanged(e);
            }

        });
        loadSavedSearches();
    }

    private void loadSavedSearches() {
        final ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(enquiryView);
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        if (applicationHome == null) {
            return;
        }
        this.saveSearchCriteriaAction.setEnabled(false);
        this.removeSavedSearchCriteriaAction.setEnabled(false);
        this.savedSearchesComboBox.addItem(WHITE_SPACE);
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    List appqueryList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPQUERY WHERE APP_CODE = ? AND USER_ID = ? ORDER BY NAME", new Object[] { applicationHome.getAppCode(), applicationHome.getUserId() }, Appquery.class);
                    if (appqueryList == null || appqueryList.isEmpty()) {
                        return;
                    }
                    List appqueryConditionList = EPBRemoteFunctionCall.pullEntities(
                            "SELECT * FROM APPQUERY_CONDITION WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM APPQUERY WHERE APP_CODE = ? AND USER_ID = ?) ORDER BY MAS_REC_KEY, REC_KEY ASC",
                            new Object[]{applicationHome.getAppCode(), applicationHome.getUserId()},
                            AppqueryCondition.class);
                    for (final Object appquery : appqueryList) {
                        final Set appqueryConditionSet = new HashSet<AppqueryCondition>();
                        for (Iterator iterator = appqueryConditionList.iterator(); iterator.hasNext();) {
                            AppqueryCondition appqueryCondition = (AppqueryCondition)iterator.next();
                            if (appqueryCondition.getMasRecKey().compareTo(((Appquery)appquery).getRecKey().toBigInteger()) == 0) {
                                appqueryConditionSet.add(appqueryCondition);
                                iterator.remove();
                            }
                        }
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                nameToConditions.put(((Appquery)appquery).getName(), appqueryConditionSet);
                                savedSearchesComboBox.addItem(appquery);
                            }

                        });
                    }
                    appqueryList.clear();
                    appqueryConditionList.clear();
                } catch (Throwable t) {
                    LOG.error("error loading saved searches", t);
                } finally {
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            saveSearchCriteriaAction.setEnabled(true);
                            removeSavedSearchCriteriaAction.setEnabled(true);
                        }

                    });
                }
            }

        }).start();
    }

    private String toParameterString(CriteriaItem criteriaItem) {
        if (BETWEEN.equals((criteriaItem.getKeyWord())) || IN.equals((criteriaItem.getKeyWord())) || NOT_IN.equals((criteriaItem.getKeyWord()))) {
            StringBuilder stringBuilder = new StringBuilder();
            Object[] valuesCopy = criteriaItem.getValuesCopy();
            for (Object item : valuesCopy) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(SEPARATOR);
                }
                stringBuilder.append(getStringValue(item));
            }
            Arrays.fill(valuesCopy, null);
            return stringBuilder.toString();
        } else if (IS_NULL.equals((criteriaItem.getKeyWord())) || IS_NOT_NULL.equals((criteriaItem.getKeyWord()))) {
            return EMPTY_STRING;
        } else {
            return getStringValue(criteriaItem.getValue());
        }
    }

    private CriteriaItem toCriteriaItem(String columnName, String keyword, String parameterString, Class templateClass) {
        try {
            Map<String, Class> fieldNameToType = new HashMap<String, Class>();
            if (templateClass != null) {
                PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(templateClass);
                for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                    fieldNameToType.put(propertyDescriptor.getName(), propertyDescriptor.getPropertyType());
                }
            }
            String fieldName = StyleConvertor.toJavaStyle(columnName);
            Class fieldType = fieldNameToType.containsKey(fieldName) ? fieldNameToType.get(fieldName) : String.class;
            CriteriaItem criteriaItem = new CriteriaItem(fieldName, fieldType);
            criteriaItem.setKeyWord(keyword);
            if (parameterString != null && parameterString.length() != 0) {
                if (parameterString.contains(SEPARATOR)) {
                    String[] values = parameterString.split(SEPARATOR, -1);
                    for (String value : values) {
                        Object properValue = getProperValue(value, fieldType);
                        criteriaItem.addValue(properValue);
                    }
                    Arrays.fill(values, null);
                } else {
                    Object properValue = getProperValue(parameterString, fieldType);
                    criteriaItem.setValue(properValue);
                }
            }
            fieldNameToType.clear();
            return criteriaItem;
        } catch (Throwable t) {
            LOG.error("error converting to criteria item", t);
            return null;
        }
    }

    private String getStringValue(Object object) {
        if (object == null) {
            return EMPTY_STRING;
        } else if (object instanceof Date) {
            return LEGACY_DATE_FORMAT.format((Date)object);
        } else {
            return object.toString();
        }
    }

    private Object getProperValue(String stringValue, Class targetType) {
        if (targetType == String.class) {
            return stringValue;
        } else if (stringValue == null || stringValue.length() == 0) {
            return null;
        } else if (Number.class.isAssignableFrom(targetType)) {
            try {
                return targetType.getConstructor(String.class).newInstance(stringValue);
            } catch (Throwable t) {
                return null;
            }
        } else if (Date.class.isAssignableFrom(targetType)) {
            try {
                return LEGACY_DATE_FORMAT.parseObject(stringValue);
            } catch (Throwable t) {
                return null;
            }
        } else if (Character.class.isAssignableFrom(targetType)) {
            return stringValue.trim().charAt(0);
        } else {
            return stringValue;
        }
    }

    private void putActionValues(Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }

    private void doSaveSearchCriteria() {
        Object selectedItem = this.savedSearchesComboBox.getSelectedItem();
        String defaultSearchName = selectedItem instanceof Appquery ? ((Appquery)selectedItem).getName() : null;
        List<String> existingSearchNames = new ArrayList<String>();
        for (int i = 0; i < this.savedSearchesComboBox.getItemCount(); i++) {
            Object item = this.savedSearchesComboBox.getItemAt(i);
            if (item instanceof Appquery) {
                existingSearchNames.add(((Appquery)item).getName());
            }
        }
        final SearchCriteriaSaveView saveView = new SearchCriteriaSaveView(defaultSearchName, existingSearchNames);
        WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                saveView.cleanup();
            }

        };
        JDialog dialog = new JDialog((Frame)null, (String)this.saveSearchCriteriaAction.getValue(Action.NAME), true);
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                saveView.getCancelAction().actionPerformed(null);
            }

        });
        dialog.addWindowListener(windowListener);
        dialog.getContentPane().add(saveView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        String savingSearchName = saveView.getSearchName();
        existingSearchNames.clear();
        if (savingSearchName == null) {
            return;
        }
        final ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(enquiryView);
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        if (applicationHome == null) {
            return;
        }
        List pushingEntityList = new ArrayList();
                String recKeyString = (String) new EpbWebServiceConsumer().
                    consumeGetManyRecKey(applicationHome.getCharset(), "1").
                    getManyRecKey().get(0);
                BigDecimal recKey = new BigDecimal(recKeyString);
        long key = -System.currentTimeMillis();
        Appquery appquery = new Appquery(recKey);
        appquery.setAppCode(applicationHome.getAppCode());
        appquery.setUserId(applicationHome.getUserId());
        appquery.setName(savingSearchName);
        pushingEntityList.add(appquery);
        Set<CriteriaItem> criteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(enquiryView);
        Set<AppqueryCondition> appqueryConditions = new HashSet<AppqueryCondition>();
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (!criteriaItem.isComposed()) {
                AppqueryCondition appqueryCondition = new AppqueryCondition();
                appqueryCondition.setMasRecKey(appquery.getRecKey().toBigInteger());
                appqueryCondition.setMainRecKey(appquery.getRecKey().toBigInteger());
                appqueryCondition.setRecKey(new BigDecimal(--key));
                appqueryCondition.setColumnName(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                appqueryCondition.setKeyword(criteriaItem.getKeyWord());
                appqueryCondition.setValue(toParameterString(criteriaItem));
                pushingEntityList.add(appqueryCondition);
                appqueryConditions.add(appqueryCondition);
            } else if (criteriaItem.getComposedSQL() != null && criteriaItem.getComposedSQL().trim().length() != 0) {
                String composedSQL = criteriaItem.getComposedSQL();
                String fieldName = BusinessUtility.getComposedFieldName(applicationHome.getAppCode(), composedSQL);
                if (fieldName != null && fieldName.trim().length() != 0) {
                    AppqueryCondition appqueryCondition = new AppqueryCondition();
                    appqueryCondition.setMasRecKey(appquery.getRecKey().toBigInteger());
                    appqueryCondition.setMainRecKey(appquery.getRecKey().toBigInteger());
                    appqueryCondition.setRecKey(new BigDecimal(--key));
                    appqueryCondition.setColumnName(fieldName);
                    appqueryCondition.setKeyword("=");
                    appqueryCondition.setValue(composedSQL);
                    pushingEntityList.add(appqueryCondition);
                    appqueryConditions.add(appqueryCondition);
                }
            }
        }
        criteriaItems.clear();
        nameToConditions.put(savingSearchName, appqueryConditions);
        String deleteTableName = "APPQUERY";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("APP_CODE = '");
        stringBuilder.append(applicationHome.getAppCode().replace("'", "''"));
        stringBuilder.append("' AND USER_ID = '");
        stringBuilder.append(applicationHome.getUserId().replace("'", "''"));
        stringBuilder.append("' AND NAME = '");
        stringBuilder.append(savingSearchName.replace("'", "''"));
        stringBuilder.append("'");
        String deleteSqlClause = stringBuilder.toString();
        Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), pushingEntityList, deleteTableName, deleteSqlClause);
        if (EPBRemoteFunctionCall.isResponsive(responseProperties, true) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
            pushingEntityList.clear();
            boolean matchFound = false;
            for (int i = 0; i < this.savedSearchesComboBox.getItemCount(); i++) {
                Object item = this.savedSearchesComboBox.getItemAt(i);
                if (item instanceof Appquery && ((Appquery)item).getName().equals(savingSearchName)) {
                    this.savedSearchesComboBox.setSelectedIndex(i);
                    matchFound = true;
                    break;
                }
            }
            if (!matchFound) {
                this.savedSearchesComboBox.insertItemAt(appquery, 1);
                this.savedSearchesComboBox.setSelectedIndex(1);
            }
        }
    }

    private void doRemoveSavedSearchCriteria() {
        Object selectedItem = this.savedSearchesComboBox.getSelectedItem();
        if (!(selectedItem instanceof Appquery)) {
            return;
        }
        int removeDecision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_REMOVING_SEARCH"), (String)this.removeSavedSearchCriteriaAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != removeDecision) {
            return;
        }
        final ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(enquiryView);
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        if (applicationHome == null) {
            return;
        }
        String removingSearchName = ((Appquery)selectedItem).getName();
        String deleteTableName = "APPQUERY";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("APP_CODE = '");
        stringBuilder.append(applicationHome.getAppCode().replace("'", "''"));
        stringBuilder.append("' AND USER_ID = '");
        stringBuilder.append(applicationHome.getUserId().replace("'", "''"));
        stringBuilder.append("' AND NAME = '");
        stringBuilder.append(removingSearchName.replace("'", "''"));
        stringBuilder.append("'");
        String deleteSqlClause = stringBuilder.toString();
        Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), new ArrayList<Object>(), deleteTableName, deleteSqlClause);
        if (EPBRemoteFunctionCall.isResponsive(responseProperties, true) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
            this.savedSearchesComboBox.setSelectedItem(WHITE_SPACE);
            this.savedSearchesComboBox.removeItem(selectedItem);
            nameToConditions.remove(removingSearchName);
        }

    }

    private void doItemStateChanged(ItemEvent e) {
        if (ItemEvent.SELECTED != e.getStateChange()) {
            return;
        } else if (!(e.getItem() instanceof Appquery)) {
            return;
        }
        Appquery appquery = (Appquery)e.getItem();
        Set<AppqueryCondition> appqueryConditions = nameToConditions.get(appquery.getName());
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        for (AppqueryCondition appqueryCondition : appqueryConditions) {
            CriteriaItem criteriaItem = toCriteriaItem(appqueryCondition.getColumnName(), appqueryCondition.getKeyword(), appqueryCondition.getValue(), templateClass);
            criteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
    }

    private static final Log LOG = LogFactory.getLog(SearchCriteriaCompoundComponent.class);
    private static final String WHITE_SPACE = " ";
    private static final String BETWEEN = " BETWEEN ";
    private static final String IN = " IN ";
    private static final String NOT_IN = " NOT IN ";
    private static final String IS_NULL = " IS NULL ";
    private static final String IS_NOT_NULL = " IS NOT NULL ";
    // delimits the individual values of a multi-value parameter string
    private static final String SEPARATOR = "\u0008";
    private static final String EMPTY_STRING = "";
    private static final SimpleDateFormat LEGACY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final View enquiryView;
    private final Class templateClass;
    private final AbstractAction saveSearchCriteriaAction;
    private final AbstractAction removeSavedSearchCriteriaAction;
    private final Map<String, Set<AppqueryCondition>> nameToConditions = new HashMap<String, Set<AppqueryCondition>>();

    public SearchCriteriaCompoundComponent(View enquiryView) {
        this.enquiryView = enquiryView;
        this.templateClass = EnquiryViewBuilder.getEnquiry(this.enquiryView).getTopBlock().getTemplateClass();
        this.saveSearchCriteriaAction = new AbstractAction(
            bundle.getString("ACTION_SAVE_SEARCH_CRITERIA"),
            new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/save16.png"))) {
            
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    doSaveSearchCriteria();
                }
            
            };
        this.removeSavedSearchCriteriaAction = new AbstractAction(
            bundle.getString("ACTION_REMOVE_SAVED_SEARCH_CRITERIA"),
            new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/bin16.gif"))) {
            
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    doRemoveSavedSearchCriteria();
                }
            
            };
        initComponents();
        postInit();
    }
    private javax.swing.Box.Filler filler1;
    private javax.swing.JButton removeSavedSearchCriteriaButton;
    private javax.swing.JButton saveSearchCriteriaButton;
    private javax.swing.JComboBox savedSearchesComboBox;
    private javax.swing.JToolBar.Separator separator1;
    private javax.swing.JToolBar.Separator separator2;
    private javax.swing.JToolBar toolBar;

    private void initComponents() {
        toolBar = new javax.swing.JToolBar();
        savedSearchesComboBox = new javax.swing.JComboBox();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        saveSearchCriteriaButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();
        removeSavedSearchCriteriaButton = new javax.swing.JButton();
        separator2 = new javax.swing.JToolBar.Separator();

        setOpaque(false);

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);

        savedSearchesComboBox.setBorder(null);
        savedSearchesComboBox.setFocusable(false);
        savedSearchesComboBox.setMinimumSize(new java.awt.Dimension(100, 20));
        savedSearchesComboBox.setOpaque(false);
        savedSearchesComboBox.setPreferredSize(new java.awt.Dimension(180, 20));
        toolBar.add(savedSearchesComboBox);
        toolBar.add(filler1);

        saveSearchCriteriaButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/save16.png"))); // NOI18N
        saveSearchCriteriaButton.setText("Save Search");
        saveSearchCriteriaButton.setFocusable(false);
        saveSearchCriteriaButton.setOpaque(false);
        toolBar.add(saveSearchCriteriaButton);
        toolBar.add(separator1);

        removeSavedSearchCriteriaButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/bin16.gif"))); // NOI18N
        removeSavedSearchCriteriaButton.setText("Remove Search");
        removeSavedSearchCriteriaButton.setFocusable(false);
        removeSavedSearchCriteriaButton.setOpaque(false);
        toolBar.add(removeSavedSearchCriteriaButton);
        toolBar.add(separator2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }
}
