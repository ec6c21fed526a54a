package com.bririren.tls.component;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.observablecollections.ObservableList;

public class MultipleChoicePM {
    private static final String SEPARATOR = "\u0000";
    private static final String TOKEN = " ";
    private final ObservableList<ChoiceBean> choiceBeanList;
    private final List<ChoiceBean> backingList;
    private String lastFilteredText;
    
    public void initialize(List choiceList, List initialSelectionList, Set<String> visibleFieldNames) {
        try {
            reset();
            if (choiceList == null) {
                return;
            }
            for (Object choice : choiceList) {
                ChoiceBean bean = new ChoiceBean();
                bean.setSelected(initialSelectionList.contains(choice));
                bean.setEmbeddedBean(choice);
                bean.setFlatString(buildFlatString(choice, visibleFieldNames));
                choiceBeanList.add(bean);
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    public void reset() {
        try {
            choiceBeanList.clear();
            backingList.clear();
            setOverallSelected(false);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    public void filter(String filterText) {
        try {
            this.lastFilteredText = filterText;
            String[] tokens = lastFilteredText == null ? new String[] {} : lastFilteredText.trim().split(TOKEN);
            int backingListSizeMark = backingList.size();
            for (int i = choiceBeanList.size() - 1; i >= 0; i--) {
                if (!search(choiceBeanList.get(i).getFlatString(), tokens)) {
                    backingList.add(choiceBeanList.remove(i));
                }
            }
            for (int i = backingListSizeMark - 1; i >= 0; i--) {
                if (search(backingList.get(i).getFlatString(), tokens)) {
                    choiceBeanList.add(backingList.remove(i));
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    public List getChoices() {
        try {
            List choices = new ArrayList();
            for (ChoiceBean bean : choiceBeanList) {
                if (bean.isSelected()) {
                    choices.add(bean.getEmbeddedBean());
                }
            }
            for (ChoiceBean bean : backingList) {
                if (bean.isSelected()) {
                    choices.add(bean.getEmbeddedBean());
                }
            }
            return choices;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    private void toggle(boolean selection, boolean all) {
        try {
            for (ChoiceBean bean : choiceBeanList) {
                bean.setSelected(selection);
            }
            if (all) {
                for (ChoiceBean bean : backingList) {
                    bean.setSelected(selection);
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }    
    
    private String buildFlatString(Object choice, Set<String> visibleFieldNames) {
        try {
            StringBuilder sb = new StringBuilder();
            for (Field field : choice.getClass().getDeclaredFields()) {
                if (!visibleFieldNames.contains(field.getName()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object object = field.get(choice);
                if (object != null) {
                    sb.append(SEPARATOR).append(object);
                }
            }
            return sb.toString();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return SEPARATOR;
        }
    }
    
    private boolean search(String flatString, String[] tokens) {
        try {
            if (tokens.length == 0) {
                return true;
            }
            for (String token : tokens) {
                if (caseSensitive) {
                    if (flatString.contains(token)) {
                        return true;
                    }
                } else {
                    if (flatString.toUpperCase().contains(token.toUpperCase())) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    
    public MultipleChoicePM() {
        this.choiceBeanList = ObservableCollections.observableList(new ArrayList<ChoiceBean>());
        this.backingList = new ArrayList<ChoiceBean>();
    }
    
    public ObservableList<ChoiceBean> getChoiceBeanList() {
        return choiceBeanList;
    }

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    public static final String PROP_OVERALLSELECTED = "overallSelected";

    private boolean overallSelected;

    public boolean isOverallSelected() {
        return overallSelected;
    }

    public void setOverallSelected(boolean overallSelected) {
        boolean oldOverallSelected = this.overallSelected;
        this.overallSelected = overallSelected;
        propertyChangeSupport.firePropertyChange(PROP_OVERALLSELECTED, oldOverallSelected, overallSelected);
        toggle(overallSelected, true);
    }

    public static final String PROP_CASESENSITIVE = "caseSensitive";

    private boolean caseSensitive;

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(boolean caseSensitive) {
        boolean oldCaseSensitive = this.caseSensitive;
        this.caseSensitive = caseSensitive;
        propertyChangeSupport.firePropertyChange(PROP_CASESENSITIVE, oldCaseSensitive, caseSensitive);
        filter(lastFilteredText);
    }
    
    public static final String PROP_FILTEREDSELECTED = "filteredSelected";

    private boolean filteredSelected;

    public boolean isFilteredSelected() {
        return filteredSelected;
    }

    public void setFilteredSelected(boolean filteredSelected) {
        boolean oldFilteredSelected = this.filteredSelected;
        this.filteredSelected = filteredSelected;
        propertyChangeSupport.firePropertyChange(PROP_FILTEREDSELECTED, oldFilteredSelected, filteredSelected);
        toggle(filteredSelected, false);
    }
}
