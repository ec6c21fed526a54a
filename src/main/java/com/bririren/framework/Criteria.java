/*
 * Holds the filter and sort items of one block's search. Composed criteria items are keyed by
 * their composed SQL, so adding one with the same SQL replaces the earlier one, while other items
 * go into an insertion-ordered set whose duplicates are decided by CriteriaItem equality. Order
 * items are keyed by field name, so a later item for the same field replaces the earlier value but
 * keeps the field's first position. The static flags are search settings shared by every instance
 * and are read and written without synchronization.
 */
package com.bririren.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Criteria {

  /**
   * Static, so changing one of these flags affects every Criteria at once.
   */
  private static boolean autoInsertPrecedingWildcardEnabled = true;

  private static boolean autoAppendTrailingWildcardEnabled = true;

  private static boolean caseSensitive = false;

  private static boolean autoConvertWhiteSpaceToWildcardEnabled = false;

  private static boolean singleEntrySearchByDefault = false;

  /**
   * When set, the criteria a search ran with are kept with its results (for example written into
   * an export) and are not dropped by views that reuse the block.
   */
  private boolean contentMaintained = false;

  private final Block block;

  private final Set<CriteriaItem> nonComposedCriteriaItems =
    new LinkedHashSet<CriteriaItem>();

  private final Map<String, OrderItem> fieldToOrderItemMapping =
    new LinkedHashMap<String, OrderItem>();

  private final Map<String, CriteriaItem> composedSQLToCriteriaItemMapping =
    new HashMap<String, CriteriaItem>();

  /**
   * Package-private, so only code in this package creates criteria tied to a block.
   */
  Criteria(Block block) {
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }

  public Set<CriteriaItem> getCriteriaItems() {
    // Returns a new set: non-composed items first in insertion order, then composed items in
    // HashMap iteration order; changing it does not change this object.
    Set<CriteriaItem> criteriaItems =
      new LinkedHashSet<CriteriaItem>();
    criteriaItems.addAll(nonComposedCriteriaItems);
    criteriaItems.addAll(composedSQLToCriteriaItemMapping.values());
    return criteriaItems;
  }

  public List<OrderItem> getOrderItems() {
    // A copy in first-insertion order of field names; editing the list does not affect the stored
    // order items.
    return new ArrayList<OrderItem>(fieldToOrderItemMapping.values());
  }

  public void addCriteriaItem(CriteriaItem criteriaItem) {
    // Two composed items with equal SQL keep only the later one, whatever their other settings.
    if (criteriaItem.isComposed()) {
      composedSQLToCriteriaItemMapping.put(criteriaItem.getComposedSQL(), criteriaItem);
    } else {
      nonComposedCriteriaItems.add(criteriaItem);
    }
  }

  public void addOrderItem(OrderItem orderItem) {
    fieldToOrderItemMapping.put(orderItem.getFieldName(), orderItem);
  }

  public void addCriteriaItems(CriteriaItem[] criteriaItems) {
    for (CriteriaItem criteriaItem : criteriaItems) {
      addCriteriaItem(criteriaItem);
    }
  }

  public void addOrderItems(OrderItem[] orderItems) {
    for (OrderItem orderItem : orderItems) {
      addOrderItem(orderItem);
    }
  }

  public void clearCriteriaItems() {
    nonComposedCriteriaItems.clear();
    composedSQLToCriteriaItemMapping.clear();
  }

  public void clearOrderItems() {
    fieldToOrderItemMapping.clear();
  }

  /**
   * Empties both criteria and order items but keeps the block and the contentMaintained flag.
   */
  public void cleanup() {
    clearCriteriaItems();
    clearOrderItems();
  }

  public static boolean isAutoInsertPrecedingWildcardEnabled() {
    return autoInsertPrecedingWildcardEnabled;
  }

  public static void setAutoInsertPrecedingWildcardEnabled(
    boolean autoInsertPrecedingWildcardEnabled) {
    Criteria.autoInsertPrecedingWildcardEnabled = autoInsertPrecedingWildcardEnabled;
  }

  public static boolean isAutoAppendTrailingWildcardEnabled() {
    return autoAppendTrailingWildcardEnabled;
  }

  public static void setAutoAppendTrailingWildcardEnabled(
    boolean autoAppendTrailingWildcardEnabled) {
    Criteria.autoAppendTrailingWildcardEnabled = autoAppendTrailingWildcardEnabled;
  }

  public boolean isContentMaintained() {
    return contentMaintained;
  }

  public void setContentMaintained(boolean contentMaintained) {
    this.contentMaintained = contentMaintained;
  }

  /**
   * When enabled, blanks inside a LIKE value are searched as wildcards.
   */
  public static boolean isAutoConvertWhiteSpaceToWildcardEnabled() {
    return autoConvertWhiteSpaceToWildcardEnabled;
  }

  public static void setAutoConvertWhiteSpaceToWildcardEnabled(
    boolean autoConvertWhiteSpaceToWildcardEnabled) {
    Criteria.autoConvertWhiteSpaceToWildcardEnabled = autoConvertWhiteSpaceToWildcardEnabled;
  }

  /**
   * Whether criteria views start with the single-entry (generic) search.
   */
  public static boolean isSingleEntrySearchByDefault() {
    return singleEntrySearchByDefault;
  }

  public static void setSingleEntrySearchByDefault(boolean singleEntrySearchByDefault) {
    Criteria.singleEntrySearchByDefault = singleEntrySearchByDefault;
  }

  public static boolean isCaseSensitive() {
    return caseSensitive;
  }

  public static void setCaseSensitive(boolean caseSensitive) {
    Criteria.caseSensitive = caseSensitive;
  }
}
