/*
 * Searches members in the membership service and lets the cashier pick one. The constructor builds
 * four criteria fields, a Search button and a read-only result table. search fills the shared
 * results list and the table rows side by side, so row n of the table model is results.get(n). OK
 * or a double click goes through doCheckForOK, which copies the selected map into chosen and sets
 * the action type. The getters then read fields out of chosen. Before a member is chosen, the
 * action type is empty and every getter returns null.
 */
package com.solrolin.app.posn.ui;

import com.bririren.epbcrm.memberson.Epbmemberson;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosSetting;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Finds a member in the membership (CRM) service of the POS (Memberson, settings posO2o*): by
 * member number, mobile number, e-mail or name. Choosing a member (OK or double click) gives
 * action type "GETVIP" and the member's data through the getters.
 */
public class PosSearchVipDialog extends PosFormDialog {

    /**
     * The only value getActionType returns besides the empty string, so callers compare against it
     * to know a member was taken.
     */
    public static final String ACTION_GETVIP = "GETVIP";

    public final JTextField memberTextField = new JTextField(16);
    public final JTextField mobileTextField = new JTextField(16);
    public final JTextField emailTextField = new JTextField(16);
    public final JTextField nameTextField = new JTextField(16);
    public final JButton searchButton = new JButton();
    /**
     * Cells are read-only, because the table only displays the member maps held in results.
     */
    private final DefaultTableModel tableModel = new DefaultTableModel(
            new Object[]{"Member", "Name", "Class", "Balance", "Mobile", "E-mail"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    public final JTable resultTable = new JTable(tableModel);
    /**
     * Raw member maps in the order their rows were added. They stay index-aligned with tableModel
     * because search clears both together and fills them together.
     */
    private final List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
    private String actionType = "";
    private Map<String, Object> chosen;

    public PosSearchVipDialog(String searchText) {
        super("Member");
        setTitle(text("TITLE", "Search Member"));
        memberTextField.setName("memberTextField");
        mobileTextField.setName("mobileTextField");
        emailTextField.setName("emailTextField");
        nameTextField.setName("nameTextField");
        // A null searchText leaves the member field empty. Otherwise the caller's text is
        // prefilled as the member-number criterion.
        memberTextField.setText(searchText == null ? "" : searchText);
        addRow(text("LABEL_MEMBER", "Member No."), memberTextField);
        addRow(text("LABEL_MOBILE", "Mobile"), mobileTextField);
        addRow(text("LABEL_EMAIL", "E-mail"), emailTextField);
        addRow(text("LABEL_NAME", "Name"), nameTextField);
        searchButton.setName("searchButton");
        searchButton.setText(text("ACTION_SEARCH", "Search"));
        searchButton.setFont(LABEL_FONT);
        searchButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                search();
            }
        });
        JPanel searchPanel = new JPanel(new BorderLayout());
        searchPanel.add(searchButton, BorderLayout.EAST);
        addWideRow(searchPanel, false);
        resultTable.setName("resultTable");
        resultTable.setRowHeight(28);
        resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        resultTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click confirms the clicked row through doOK, the same path as the OK
                // button, so the same selection check applies.
                if (e.getClickCount() == 2) {
                    doOK();
                }
            }
        });
        JScrollPane scrollPane = new JScrollPane(resultTable);
        scrollPane.setPreferredSize(new java.awt.Dimension(560, 200));
        addWideRow(scrollPane, true);
        finishForm();
    }

    /** Asks the membership service for the members matching the criteria. */
    @SuppressWarnings("unchecked")
    public void search() {
        // Old results and rows are dropped first, so a failed or empty query leaves no stale
        // member that OK could still pick.
        results.clear();
        tableModel.setRowCount(0);
        showMessage(null);
        EpbPosSetting setting = EpbPosGlobal.epbPoslogic.epbPosSetting;
        Map<String, Object> answer;
        try {
            // All four criteria are trimmed and sent together, with empty ones sent as empty
            // strings. The last three arguments are always empty.
            answer = Epbmemberson.searchVip(setting.posO2oUrl, setting.posO2oAuth, setting.posO2oAccessToken, setting.orgId,
                    setting.locId, memberTextField.getText().trim(), nameTextField.getText().trim(), mobileTextField.getText().trim(),
                    emailTextField.getText().trim(), "", "", "");
        } catch (Throwable t) {
            // Any throwable from the service call ends the search: its message is shown and the
            // table stays empty.
            showMessage(t.getMessage());
            return;
        }
        // msgId is compared as text through String.valueOf, so any value that prints as OK passes.
        // A missing msg is shown as the text null.
        if (answer == null || !"OK".equals(String.valueOf(answer.get("msgId")))) {
            showMessage(answer == null ? text("MSG_ID_1", "The membership service did not answer") : String.valueOf(answer.get("msg")));
            return;
        }
        // Members are read from vipList whenever that key exists, even if its value is null, and
        // otherwise from data. Anything that is not a List gives no rows.
        Object list = answer.containsKey("vipList") ? answer.get("vipList") : answer.get("data");
        if (list instanceof List) {
            for (Object row : (List<Object>) list) {
                // Entries that are not maps are skipped in both lists, which keeps results and
                // table rows aligned.
                if (row instanceof Map) {
                    Map<String, Object> member = (Map<String, Object>) row;
                    results.add(member);
                    // Each column takes the first key and falls back to the second: a map
                    // {vipId=V01, points=120} shows Member V01 and Balance 120.
                    tableModel.addRow(new Object[]{value(member, "customerNumber", "vipId"), value(member, "customerName", "name"),
                        value(member, "classId", "tier"), value(member, "balance", "points"), value(member, "mobileNumber", "phone"),
                        value(member, "emailAddress", "email")});
                }
            }
        }
        if (results.isEmpty()) {
            showMessage(text("MSG_ID_2", "No member found"));
        } else {
            // Selecting the first row lets OK accept the top match without a click.
            resultTable.setRowSelectionInterval(0, 0);
        }
    }

    @Override
    public boolean doCheckForOK() {
        // getSelectedRow gives -1 when nothing is selected, which fails the first test.
        int row = resultTable.getSelectedRow();
        if (row < 0 || row >= results.size()) {
            showMessage(text("MSG_ID_3", "Please choose a member"));
            return false;
        }
        // The view index is mapped to the model index, which is the same as the index in results.
        chosen = results.get(resultTable.convertRowIndexToModel(row));
        actionType = ACTION_GETVIP;
        return true;
    }

    public String getActionType() {
        return actionType;
    }

    public String getMember() {
        return value(chosen, "customerNumber", "vipId");
    }

    public String getCustomerName() {
        return value(chosen, "customerName", "name");
    }

    public String getClassId() {
        return value(chosen, "classId", "tier");
    }

    public String getBalance() {
        return value(chosen, "balance", "points");
    }

    public String getMobileNumber() {
        return value(chosen, "mobileNumber", "phone");
    }

    public String getEmailAddress() {
        return value(chosen, "emailAddress", "email");
    }

    /**
     * Only a null under key falls back to otherKey, so a present value such as 0 or an empty
     * string wins. A null member (nothing chosen yet) gives null.
     */
    private static String value(Map<String, Object> member, String key, String otherKey) {
        if (member == null) {
            return null;
        }
        Object value = member.get(key) != null ? member.get(key) : member.get(otherKey);
        return value == null ? null : value.toString();
    }
}
