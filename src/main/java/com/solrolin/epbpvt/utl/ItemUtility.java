/*
 * Debug helpers for pivot items. printItem writes an item tree to standard output, one key per
 * line indented by depth, and getShareorgTable supplies a fixed set of table names.
 */
package com.solrolin.epbpvt.utl;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.Item;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ItemUtility {

    public static void printItem(Item item) {
        print(item, 0);
    }

    /**
     * Builds a new mutable set on every call, so a caller may change it without affecting any
     * other caller.
     */
    public static Set<String> getShareorgTable() {
        Set<String> tableSet = new HashSet<>();
        tableSet.add("GLANAID01");
        tableSet.add("GLANAID02");
        tableSet.add("GLANAID03");
        tableSet.add("GLANAID04");
        tableSet.add("GLANAID05");
        tableSet.add("GLANAID06");
        tableSet.add("GLANAID07");
        tableSet.add("GLANAID08");
        tableSet.add("GLANAID09");
        tableSet.add("GLANAID10");
        tableSet.add("EP_EMP");
        tableSet.add("EP_DEPT");
        tableSet.add("EP_DIVISION");
        tableSet.add("EP_DIV_DEPT");
        tableSet.add("EP_EMP_GROUP");
        tableSet.add("EP_EMP_GROUP_DTL");

        return tableSet;
    }

    /**
     * Recurses depth-first, printing a node's key after depth tabs and then each sub-item one
     * level deeper. An error is logged and shown, ending the print of that subtree only.
     */
    private static void print(Item referenceItem, int depth) {
        try {
            //print tab based on depth
            for (int x = 0; x < depth; x++) {
                System.out.print("\t");
            }
            System.out.println(referenceItem.getKey());
            for (Item item : referenceItem.getSubItems()) {
                print(item, depth + 1);
            }
        } catch (Throwable t) {
            Logger.getLogger(ItemUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Static methods only, so the class is never instantiated.
     */
    private ItemUtility() {
    }
}
