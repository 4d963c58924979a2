/*
 * Drives the voyage edit dialog. A search condition built from the company code, base date, header
 * period and management 1 code is sent to VoyageManager, and each returned Voyage becomes one
 * table row that also holds the bean itself. Selecting a row copies its begin and end dates into
 * the footer date fields. Settle writes those fields back into the bean, sends it as an entry
 * request and refreshes that row's date cells. Excel sends the same condition for a spreadsheet
 * and previews it, and Settle stays enabled only while a row is selected.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.voyage.Voyage;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageManager;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.gl.ui.GL0510VoyageEditDialog.VOY;

public class GL0510VoyageEditDialogCtrl extends TController {

    public GL0510VoyageEditDialog dialog = null;

    /**
     * The order matters: the dialog field must be assigned before addEvent and initDialogView,
     * since both dereference it.
     */
    public GL0510VoyageEditDialogCtrl(TPanel mainView) {
        dialog = this.createDialog(mainView);
        this.addEvent();
        this.initDialogView();
    }

    protected GL0510VoyageEditDialog createDialog(TPanel mainView) {
        return new GL0510VoyageEditDialog(this.getCompany(), mainView.getParentFrame(), true);
    }

    protected void addEvent() {
        dialog.btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // btnSearch_Click catches Exception itself, so a failed search still reaches the
                // cursor reset below.
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        dialog.btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        dialog.btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        dialog.btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCancel_Click();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // The editability check also acts as a selection hook. Each time the table asks whether a
        // cell is editable, Settle is enabled or disabled by the current selection, and the
        // asked-about row's dates are copied to the footer.
        dialog.tblVoyage.setAdapter(new TTableAdapter() {

            @Override
            public boolean isCellEditable(
                int row,
                int column) {

                if (dialog.tblVoyage.getSelectedRow() < 0) {
                    dialog.btnSettle.setEnabled(false);
                    return false;
                }

                dialog.btnSettle.setEnabled(true);

                setSelectedRowToField(row);

                return super.isCellEditable(row, column);
            }
        });
    }

    protected void initDialogView() {
        dialog.ctrlHeaderBeginDate.clear();
        dialog.ctrlHeaderEndDate.clear();

        dialog.ctrlFooterBeginDate.clear();
        dialog.ctrlFooterEndDate.clear();

        setButtonControl();
    }

    protected void btnSearch_Click() {
        try {
            // Clearing the table and then re-evaluating the buttons leaves Settle disabled, since
            // the row count is 0, if the search throws or finds nothing.
            dialog.tblVoyage.removeRow();

            setButtonControl();

            VoyageSearchCondition condition = getSearchCondition();

            @SuppressWarnings("unchecked")
            List<Voyage> list = (List<Voyage>) request(VoyageManager.class, "get", new Object[] { condition });

            // A null or empty result shows I00022 and leaves the table empty.
            if (list == null || list.isEmpty()) {
                showMessage("I00022");
                return;
            }

            for (Voyage bean : list) {
                dialog.tblVoyage.addRow(getRow(bean));
            }

            // The first row is selected and pushed to the footer so that, after a successful
            // search, the footer dates match the highlighted row.
            dialog.tblVoyage.setRowSelection(0);
            setSelectedRowToField(0);

            setButtonControl();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    protected void btnExcel_Click() {
        try {
            VoyageSearchCondition condition = getSearchCondition();

            byte[] result = (byte[]) request(VoyageManager.class, "getExcel", condition);

            // A null or empty byte array is treated like an empty search. Otherwise the bytes are
            // previewed under a name made of the C11682 word plus ".xls".
            if (result == null || result.length == 0) {
                showMessage("I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            printer.preview(result, getWord("C11682") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Shared by search and Excel so both use the same criteria. The header period, not the footer
     * fields, bounds the search.
     */
    protected VoyageSearchCondition getSearchCondition() {
        VoyageSearchCondition condition = this.createSearchCondition();
        condition.setCompanyCode(this.getCompanyCode());
        condition.setBaseDate(dialog.ctrlBaseDate.getValue());
        condition.setBeginDate(dialog.ctrlHeaderBeginDate.getValue());
        condition.setEndDate(dialog.ctrlHeaderEndDate.getValue());
        condition.setManagement1Code(dialog.ctrlManagement1.getCode());
        condition.setForInsert(true);

        return condition;
    }

    /**
     * Protected so a subclass can return its own condition type; getSearchCondition fills it
     * either way.
     */
    protected VoyageSearchCondition createSearchCondition() {
        return new VoyageSearchCondition();
    }

    /**
     * Reads the Voyage kept in the row's entity cell and shows its dates in the footer fields,
     * which Settle later reads back.
     */
    protected void setSelectedRowToField(int row) {
        Voyage bean = (Voyage) (dialog.tblVoyage.getRowValueAt(row, VOY.ENTITY));
        dialog.ctrlFooterBeginDate.setValue(bean.getBeginDate());
        dialog.ctrlFooterEndDate.setValue(bean.getEndDate());
    }

    /**
     * Example: after a search returning three rows with row 0 selected, both conditions hold and
     * Settle is enabled. After removeRow the count is 0, so it is disabled.
     */
    protected void setButtonControl() {
        dialog.btnSettle.setEnabled(dialog.tblVoyage.getRowCount() > 0 && dialog.tblVoyage.getSelectedRow() >= 0);
    }

    protected void btnSettle_Click() {
        try {
            if (!checkInput()) {
                return;
            }

            // checkInput has already required exactly one selected row, so row is at least 0 here.
            int row = dialog.tblVoyage.getSelectedRow();

            Voyage bean = (Voyage) (dialog.tblVoyage.getRowValueAt(row, VOY.ENTITY));
            bean.setBeginDate(dialog.ctrlFooterBeginDate.getValue());
            bean.setEndDate(dialog.ctrlFooterEndDate.getValue());

            // The date text cells and entity cell are refreshed only after the entry request
            // returns without throwing.
            request(VoyageManager.class, "entry", new Object[] { bean });

            dialog.tblVoyage.setRowValueAt(DateUtil.toYMDHMString(bean.getBeginDate()), row, VOY.BEGIN_DATE);
            dialog.tblVoyage.setRowValueAt(DateUtil.toYMDHMString(bean.getEndDate()), row, VOY.END_DATE);
            dialog.tblVoyage.setRowValueAt(bean, row, VOY.ENTITY);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    protected void btnCancel_Click() {
        dialog.setVisible(false);
    }

    /**
     * Builds one row in column order: management 1 code and name, management X code and name,
     * begin and end dates formatted by DateUtil.toYMDHMString, and last the Voyage itself, so
     * handlers can get the full bean back from the row.
     */
    protected List<Object> getRow(Voyage bean) {
        List<Object> list = new ArrayList<Object>();

        list.add(bean.getManagement1Code());
        list.add(bean.getManagement1Name());
        list.add(bean.getManagementXCode());
        list.add(bean.getManagementXName());
        list.add(DateUtil.toYMDHMString(bean.getBeginDate()));
        list.add(DateUtil.toYMDHMString(bean.getEndDate()));
        list.add(bean);

        return list;
    }

    protected boolean checkInput() {
        int row = dialog.tblVoyage.getSelectedRow();
        // Rejects both no selection and a multi-row selection, since Settle edits a single row.
        // Focus returns to the table so the user can pick one.
        if (row < 0 || dialog.tblVoyage.getSelectedRows().length > 1) {
            showMessage(dialog, "I00044");

            dialog.tblVoyage.requestFocus();

            return false;
        }
        return true;
    }

    public void show() {
        dialog.setVisible(true);
    }

    /**
     * initDialogView clears the header and footer dates but not this field, so a value set here
     * stays until changed.
     */
    public void setBaseDate(Date value) {
        dialog.ctrlBaseDate.setValue(value);
    }

}
