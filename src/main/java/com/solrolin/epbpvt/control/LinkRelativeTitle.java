/*
 * Pairs two items, fixed at construction, and prints them as "A ~ B" using each item's own
 * toString.
 */
package com.solrolin.epbpvt.control;

/**
 * The title of a link relative column: the two items (periods) compared.
 */
public class LinkRelativeTitle {

    private final Item itemA;
    private final Item itemB;

    public LinkRelativeTitle(Item itemA, Item itemB) {
        this.itemA = itemA;
        this.itemB = itemB;
    }

    public Item getItemA() {
        return itemA;
    }

    public Item getItemB() {
        return itemB;
    }

    @Override
    public String toString() {
        // String concatenation prints a null item as "null", for example "X ~ null".
        return itemA + " ~ " + itemB;
    }
}
