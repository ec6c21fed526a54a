/*
 * Ties the empId field to a one-row lookup by employee id; the two parallel arrays route the
 * query's DEPT_ID column into the row's deptId field, position by position.
 */
package com.solrolin.app.voun;

import com.solrolin.app.trucknoten.LookupAutomator;

/**
 * Fires when the employee of a voucher (header or line) changes: the row takes the employee's
 * department.
 */
public class CustomizeEmpIdAutomator extends LookupAutomator {

    public CustomizeEmpIdAutomator() {
        super("empId", "SELECT DEPT_ID FROM EP_EMP WHERE EMP_ID = ?", new String[]{"DEPT_ID"}, new String[]{"deptId"});
    }
}
