/*
 * Static entry points for building an input view and configuring it afterwards. buildInputView
 * fills the recovering sample block from the given list and then creates the view. It then
 * registers one shared value context on the filter block, the input block and every info block, so
 * those blocks can read the view's current selection and mode. Each other operation first checks
 * that the view is an InputView and does nothing if it is not, so callers may pass any View. All
 * methods except installCustomView are static synchronized and share the class lock, so calls from
 * different threads run one at a time.
 */
package com.bririren.framework;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

public final class InputViewBuilder
    {
        public static final String CONTEXT_NAME_INPUT_VIEW_BUILDER = InputViewBuilder.class.getName();
        public static final String VALUE_ID_SELECTED_FILTER_BEAN = "selectedFilterBean";
        public static final String VALUE_ID_SELECTED_BEAN = "selectedBean";
        public static final String VALUE_ID_GENERIC_MODE = "genericMode";
        public static final String VALUE_ID_PICKING = "picking";
        public static final String VIRTUAL_FIELD_NAME_SELECTED_COLUMN_NAME = "selectedColumnName";
        public static final int SEARCH_STYLE_GENERIC = 0;
        public static final int SEARCH_STYLE_ADVANCED = 1;

        /**
         * instanceof yields false for null, so a null view counts as not an input view and every
         * guarded method below silently ignores it.
         */
        public static synchronized boolean isInputView(View compoundView)
            {
                return compoundView instanceof InputView;
            }

        public static synchronized View buildInputView(boolean forEditing, Properties clientConfig, Set<CriteriaItem> preloadedCriteriaItems, Block clientRecoveringSampleBlock,
                List<Object> recoveringList, Block filterBlock, Block inputBlock, LinkedHashMap<Block, Boolean> infoBlocks, MatrixAdapter matrixAdapter, InputAdapter inputAdapter)
            {
                // The sample block is built from recoveringList before createInputView is called,
                // so the view is handed an already populated block.
                clientRecoveringSampleBlock.buildBlock(recoveringList);
                final View inputView = InputView.createInputView(forEditing, clientConfig, preloadedCriteriaItems, clientRecoveringSampleBlock, filterBlock, inputBlock, infoBlocks,
                        matrixAdapter, inputAdapter);
                // exposes the input view's selection state to the filter, input and info blocks
                ValueContext valueContext = new ValueContext()
                {
                    @Override
                    public String getConextName()
                        {
                            return CONTEXT_NAME_INPUT_VIEW_BUILDER;
                        }

                    @Override
                    public Object getContextValue(String valueId)
                        {
                            // The context reads from the view each time a block asks rather than
                            // capturing values when it is made, so a block always sees the current
                            // selection. The casts rely on createInputView having returned an
                            // InputView. Any id other than the four known ones gives null.
                            if (VALUE_ID_SELECTED_FILTER_BEAN.equals(valueId))
                                {
                                    return ((InputView)inputView).getSelectedFilterBean();
                                }
                            else if (VALUE_ID_SELECTED_BEAN.equals(valueId))
                                {
                                    return ((InputView)inputView).getSelectedBean();
                                }
                            else if (VALUE_ID_GENERIC_MODE.equals(valueId))
                                {
                                    // genericMode and picking come back autoboxed as Boolean, so a
                                    // caller receives an Object that must be cast back.
                                    return ((InputView)inputView).isGenericMode();
                                }
                            else if (VALUE_ID_PICKING.equals(valueId))
                                {
                                    return ((InputView)inputView).isPicking();
                                }
                            else
                                {
                                    return null;
                                }
                        }
                };
                // The same context instance goes to every block. infoBlocks is walked by key only,
                // so its Boolean values play no part here, and its insertion order decides the
                // order of registration.
                filterBlock.addValueContext(valueContext);
                inputBlock.addValueContext(valueContext);
                for (Block infoBlock : infoBlocks.keySet())
                    {
                        infoBlock.addValueContext(valueContext);
                    }
                return inputView;
            }

        public static void installCustomView(View inputView, View customView)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).installCustomView(customView);
                    }
            }

        public static synchronized void installComponent(View inputView, Block block, Action action)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).installComponent(block, action, true);
                    }
            }

        public static synchronized void installMenuItem(View inputView, Block block, Action... actions)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).installMenuItem(block, actions);
                    }
            }

        public static synchronized void setupCellTrigger(View inputView, Block masterBlock, Block detailBlock)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).setupCellTrigger(masterBlock, detailBlock);
                    }
            }

        public static synchronized void setDoubleClickTriggeredAction(View inputView, Block block, Action action)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).setDoubleClickTriggeredAction(block, action);
                    }
            }

        public static synchronized void reloadInfos(View inputView)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).reloadInfos();
                    }
            }

        public static synchronized void hideInputArea(View inputView)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).hideInputArea();
                    }
            }

        public static synchronized void setPreloadedCriteriaItems(View inputView, Set<CriteriaItem> criteriaItems)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).setPreloadedCriteriaItems(criteriaItems);
                    }
            }

        public static synchronized void queryWithPreloaded(View inputView, Set<CriteriaItem> criteriaItems)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).queryWithPreloaded(criteriaItems);
                    }
            }

        public static synchronized void setSearchStyle(View inputView, int style)
            {
                // Only SEARCH_STYLE_GENERIC (0) asks for generic search. Any other value,
                // SEARCH_STYLE_ADVANCED (1) or an unknown number such as 7, is passed on as false.
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).requestGenericSearch(SEARCH_STYLE_GENERIC == style);
                    }
            }

        public static synchronized void setSwitchingSearchStyleVisible(View inputView, boolean allow)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).setSwitchingSearchStyleVisible(allow);
                    }
            }

        public static synchronized void expandAggregations(View inputView, Block block)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).expandAggregations(block);
                    }
            }

        /**
         * With no keywords given, the varargs arrive as an empty array rather than null.
         */
        public static synchronized void addKeyWordLimit(View inputView, String fieldName, String... keyWords)
            {
                if (isInputView(inputView))
                    {
                        ((InputView)inputView).addKeyWordLimit(fieldName, keyWords);
                    }
            }
    }
