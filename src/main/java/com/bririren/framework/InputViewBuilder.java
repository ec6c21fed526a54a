/*
 * Provides static entry points that build an input view and then act on it through the View type.
 * buildInputView prepares the selection block, creates the view through InputView's factory, and
 * registers one shared ValueContext with the filter, input and info blocks. That context lets
 * those blocks read the view's current selection and modes by the VALUE_ID keys below. The other
 * methods forward to the matching InputView method when the given view is an InputView and
 * otherwise return without effect; setMultiSelectionVisible is the exception and casts unchecked.
 * All methods but installCustomView are static synchronized, so they share the lock on the
 * InputViewBuilder class.
 */
package com.bririren.framework;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

public final class InputViewBuilder {

    /**
     * Null yields false, since instanceof is false for null, so the forwarding methods that test
     * with it ignore a null view.
     */
    public synchronized static boolean isInputView(
            final View view) {
        
        return view instanceof InputView;
    }

    public synchronized static View buildInputView(
            final boolean singleSelectionOnly,
            final Properties config,
            final Set<CriteriaItem> preloadedCriteriaItems,
            final Block selectionBlock,
            final List<Object> genericKeys,
            final Block filterBlock,
            final Block inputBlock,
            final LinkedHashMap<Block, Boolean> infoBlocks,
            final MatrixAdapter matrixAdapter,
            final InputAdapter inputAdapter) {

        // Builds the selection block from the generic keys before the view is created, so the
        // factory below receives an already built block.
        selectionBlock.buildBlock(genericKeys);
        
        final View inputView = InputView.createInputView(
                singleSelectionOnly, false,
                config, 
                preloadedCriteriaItems, 
                selectionBlock, filterBlock, inputBlock, infoBlocks, matrixAdapter, inputAdapter);

        // The context holds no copies: each lookup reads the view's state at call time, so the
        // blocks registered below always see the current selection, generic mode and picking flag.
        // An id outside the four VALUE_ID keys returns null, and the two flags come back as boxed
        // Booleans.
        final ValueContext valueContext = new ValueContext() {
            
            @Override
            public String getConextName() {
                return CONTEXT_NAME_INPUT_VIEW_BUILDER;
            }

            @Override
            public Object getContextValue(final String valueId) {
                if (VALUE_ID_SELECTED_FILTER_BEAN.equals(valueId)) {
                    return ((InputView) inputView).getSelectedFilterBean();
                } else if (VALUE_ID_SELECTED_BEAN.equals(valueId)) {
                    return ((InputView) inputView).getSelectedBean();
                } else if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
                    return ((InputView) inputView).isGenericMode();
                } else if (VALUE_ID_PICKING.equals(valueId)) {
                    return ((InputView) inputView).isPicking();
                }

                return null;
            }
        };
        // The same context instance is shared by the filter block, the input block and every info
        // block; only the map's keys are used here, and its Boolean values are ignored.
        filterBlock.addValueContext(valueContext);
        inputBlock.addValueContext(valueContext);
        for (Block block : infoBlocks.keySet()) {
            block.addValueContext(valueContext);
        }

        return inputView;
    }
    
    /**
     * Not synchronized, unlike the other methods here, so it does not take the class lock; like
     * them it does nothing for a null or non-InputView view.
     */
    public static void installCustomView(final View inputView, final View customView) {
        if (isInputView(inputView)) {
            ((InputView) inputView).installCustomView(customView);
        }
    }    

    public synchronized static void installComponent(
            final View inputView,
            final Block block,
            final Action action) {

        if (isInputView(inputView)) {
            ((InputView) inputView).installComponent(block, action, true);
        }
    }

    /**
     * Casts without the isInputView test used elsewhere, so a null view throws
     * NullPointerException and any other non-InputView throws ClassCastException.
     */
    public synchronized static void setMultiSelectionVisible(
            final View view,
            final Block block,
            final boolean multiSelectionVisible) {
        
        ((InputView) view).setMultiSelectionVisible(block, multiSelectionVisible);
    }

    public synchronized static void installMenuItem(
            final View inputView,
            final Block block,
            final Action... actions) {

        if (isInputView(inputView)) {
            ((InputView) inputView).installMenuItem(block, actions);
        }
    }

    public synchronized static void setupCellTrigger(
            final View inputView,
            final Block listenedBlock,
            final Block listeningBlock) {

        if (isInputView(inputView)) {
            ((InputView) inputView).setupCellTrigger(listenedBlock, listeningBlock);
        }
    }

    public synchronized static void setDoubleClickTriggeredAction(
            final View inputView,
            final Block block,
            final Action action) {

        if (isInputView(inputView)) {
            ((InputView) inputView).setDoubleClickTriggeredAction(block, action);
        }
    }

    public synchronized static void reloadInfos(
            final View inputView) {
        
        if (isInputView(inputView)) {
            ((InputView) inputView).reloadInfos();
        }
    }

    public synchronized static void hideInputArea(
            final View inputView) {

        if (isInputView(inputView)) {
            ((InputView) inputView).hideInputArea();
        }
    }

    public synchronized static void setPreloadedCriteriaItems(
            final View inputView, 
            final Set<CriteriaItem> criteriaItems) {
        
        if (isInputView(inputView)) {
            ((InputView) inputView).setPreloadedCriteriaItems(criteriaItems);
        }
    }

    public synchronized static void queryWithPreloaded(
            final View inputView, 
            final Set<CriteriaItem> criteriaItems) {
        
        if (isInputView(inputView)) {
            ((InputView) inputView).queryWithPreloaded(criteriaItems);
        }
    }

    /**
     * Only SEARCH_STYLE_GENERIC (0) requests generic search; any other value, such as
     * SEARCH_STYLE_ADVANCED (1) or an unexpected 5, requests the non-generic style.
     */
    public synchronized static void setSearchStyle(
            final View inputView, 
            final int searchStyle) {
    
        if (isInputView(inputView)) {
            ((InputView) inputView).requestGenericSearch(InputViewBuilder.SEARCH_STYLE_GENERIC == searchStyle);
        }
    }

    public synchronized static void setSwitchingSearchStyleVisible(
            final View inputView,
            final boolean switchingSearchStyleVisible) {
        
        if (isInputView(inputView)) {
            ((InputView) inputView).setSwitchingSearchStyleVisible(switchingSearchStyleVisible);
        }
    }

    public synchronized static void expandAggregations(
            final View inputView,
            final Block block) {

        if (isInputView(inputView)) {
            ((InputView) inputView).expandAggregations(block);
        }
    }

    public synchronized static void addKeyWordLimit(
            final View inputView, 
            final String keyWordFieldName, 
            final String... preloadedKeyWords) {
    
        if (isInputView(inputView)) {
            ((InputView) inputView).addKeyWordLimit(keyWordFieldName, preloadedKeyWords);
        }
    }

    public synchronized static void setKeyWordVisible(
            final View inputView, 
            final boolean visible) {
    
        if (isInputView(inputView)) {
            ((InputView) inputView).setKeyWordVisible(visible);
        }
    }

    //-------------------------------------------------------------------------
    
    public static final String CONTEXT_NAME_INPUT_VIEW_BUILDER = InputViewBuilder.class.getName();
    /**
     * Keys accepted by the ValueContext from buildInputView, compared with equals against the
     * requested id; the context reports CONTEXT_NAME_INPUT_VIEW_BUILDER, the class's full name, as
     * its name.
     */
    public static final String VALUE_ID_SELECTED_FILTER_BEAN = "selectedFilterBean";
    public static final String VALUE_ID_SELECTED_BEAN = "selectedBean";
    public static final String VALUE_ID_GENERIC_MODE = "genericMode";
    public static final String VALUE_ID_PICKING = "picking";
    
    public static final String VIRTUAL_FIELD_NAME_SELECTED_COLUMN_NAME = "selectedColumnName";
    
    /**
     * Values for setSearchStyle; only the generic value is tested explicitly.
     */
    public static final int SEARCH_STYLE_GENERIC = 0;
    public static final int SEARCH_STYLE_ADVANCED = 1;
}
