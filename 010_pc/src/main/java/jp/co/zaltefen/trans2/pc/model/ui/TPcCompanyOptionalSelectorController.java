/*
 * Controller for the company multiple-selection field. init sets up a search condition with the
 * login company code. refresh reloads the candidate table from PcCompanyManager and clears earlier
 * picks. The select and cancel buttons move rows between the candidate and selected tables. Settle
 * copies the selected codes and names into the field's combo box and hides the dialog. getEntities
 * and getCodeList later read that same dialog's selected table.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;

/**
 * 会社複数選択コンポーネントコントローラ(帳票版)
 */
public class TPcCompanyOptionalSelectorController extends TOptionalSelectorController {

    /** 条件 */
    protected PcCompanySearchCondition condition;

    /**
     * コンストラクタ
     * 
     * @param field フィールド
     */
    public TPcCompanyOptionalSelectorController(TPcCompanyOptionalSelector field) {
        super(field);
    }

    @Override
    protected void init() {
        super.init();

        initSearchCondition();
    }

    /**
     * PcCompanySearchConditionのインスタンスを取得する。
     * 
     * @return インスタンス
     */
    protected PcCompanySearchCondition createSearchCondition() {
        return new PcCompanySearchCondition();
    }

    /**
     * 条件の初期化を行う。
     */
    protected void initSearchCondition() {
        this.condition = createSearchCondition();
        // Can be replaced through setCondition; refresh uses whichever condition is current.
        this.condition.setCompanyCode(TLoginInfo.getCompany().getCode());
    }

    /**
     * テーブルの列数設定
     */
    @Override
    protected void initTable() {
        // 表示
        dialog.tblList.addColumn(TPcCompanyOptionalSelectorDialog.SC.code, "C00596", 100);
        // Both tables share the code, names, entity column order, so rows move between them as
        // three-element arrays in that order.
        dialog.tblList.addColumn(TPcCompanyOptionalSelectorDialog.SC.names, "C00686", 200);
        dialog.tblList.addColumn(TPcCompanyOptionalSelectorDialog.SC.entity, "", -1);

        // 選択済み
        dialog.tblSelectedList.addColumn(TPcCompanyOptionalSelectorDialog.SC.code, "C00596", 100);
        dialog.tblSelectedList.addColumn(TPcCompanyOptionalSelectorDialog.SC.names, "C00686", 200);
        dialog.tblSelectedList.addColumn(TPcCompanyOptionalSelectorDialog.SC.entity, "", -1);
    }

    /**
     * ダイアログタイトル取得
     * 
     * @return メッセージID
     */
    @Override
    protected String getDialogCaption() {
        return "C11365";
    }

    /**
     * 表示
     */
    @Override
    public void refresh() {

        // Settle is disabled and both tables and the combo box are emptied first, so each refresh
        // drops any earlier selection.
        try {
            // OKボタン無効
            dialog.btnSettle.setEnabled(false);

            // 選択済み削除
            dialog.tblSelectedList.removeRow();

            // 表示削除
            dialog.tblList.removeRow();

            // 拡張選択コンポーネント
            field.cbo.removeAllItems();
            // The combo box stays disabled until settle fills it again.
            field.cbo.setEnabled(false);

            // 会社検索
            List<PcCompany> list = getList(getCondition());

            // No companies, or a failed request, leaves the dialog empty with settle disabled.
            if (list == null || list.isEmpty()) {
                return;
            }

            for (PcCompany bean : list) {
                // The whole PcCompany goes in the entity column; getEntities and getCodeList read
                // it from there.
                dialog.tblList.addRow(new Object[] { bean.getCode(), bean.getNames(), bean });
            }

            // OKボタン有効
            dialog.btnSettle.setEnabled(true);
            // 1行目選択
            dialog.tblList.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 会社情報取得
     * 
     * @param condition 条件
     * @return 会社リスト
     */
    @SuppressWarnings("unchecked")
    protected List<PcCompany> getList(PcCompanySearchCondition condition) {

        try {
            List<PcCompany> list = (List<PcCompany>) request(getModelClass(), "get", condition);

            return list;

        } catch (Exception ex) {
            // Failures are only printed and turned into null, which refresh treats as no
            // companies.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * @return モデルクラス
     */
    @SuppressWarnings("rawtypes")
    @Override
    protected Class getModelClass() {
        return PcCompanyManager.class;
    }

    /**
     * 条件取得
     * 
     * @return 詳細条件
     */
    public PcCompanySearchCondition getCondition() {
        return condition;
    }

    /**
     * 条件設定
     * 
     * @param condition 条件
     */
    public void setCondition(PcCompanySearchCondition condition) {
        // Takes effect on the next refresh, since refresh reads getCondition each time.
        this.condition = condition;
    }

    /**
     * countChooserの選択ボタン
     */
    @Override
    protected void btnTableSelect_Click() {

        int[] selectedRows = dialog.tblList.getSelectedRows();

        for (int i = 0; i < selectedRows.length; i++) {

            // Each selected row is copied column by column, in the order getSelectedRows returns.
            String code = (String) dialog.tblList.getRowValueAt(selectedRows[i], TPcCompanyOptionalSelectorDialog.SC.code);
            String names = (String) dialog.tblList.getRowValueAt(selectedRows[i], TPcCompanyOptionalSelectorDialog.SC.names);
            PcCompany dep = (PcCompany) dialog.tblList.getRowValueAt(selectedRows[i], TPcCompanyOptionalSelectorDialog.SC.entity);

            dialog.tblSelectedList.addRow(new Object[] { code, names, dep });
        }

        // Removal comes after the copy loop, so the row indexes read above stay valid while
        // copying.
        dialog.tblList.removeSelectedRows();
    }

    /**
     * countChooserの取消ボタン
     */
    @Override
    protected void btnTableCancel_Click() {

        int[] selectedRows = dialog.tblSelectedList.getSelectedRows();

        for (int i = 0; i < selectedRows.length; i++) {

            String code = (String) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TPcCompanyOptionalSelectorDialog.SC.code);
            String names = (String) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TPcCompanyOptionalSelectorDialog.SC.names);
            PcCompany dep = (PcCompany) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TPcCompanyOptionalSelectorDialog.SC.entity);

            dialog.tblList.addRow(new Object[] { code, names, dep });
        }

        // Mirror of select: rows go back to the candidate table, then are removed from the
        // selected one.
        dialog.tblSelectedList.removeSelectedRows();
    }

    /**
     * 決定ボタン
     */
    @Override
    protected void btnSettle_Click() {

        field.cbo.removeAllItems();

        List<PcCompany> list = new ArrayList<PcCompany>();
        for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {

            // Combo entries are built from code and names only; the entity column is not read
            // here.
            PcCompany department = new PcCompany();
            department.setCode((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.code));
            department.setNames((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.names));
            list.add(department);
        }

        for (PcCompany department : list) {
            // Each entry is the code, a space, then the names; for example 001 and Head give 001
            // Head.
            field.cbo.addItem(department.getCode() + " " + department.getNames());
        }

        // The combo box is enabled only when at least one company was settled.
        field.cbo.setEnabled(field.cbo.getItemCount() > 0);

        // The dialog is hidden, not disposed, so its selected table still holds the rows
        // getEntities reads.
        dialog.setVisible(false);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController# getSelectorDialog()
     */
    @Override
    protected TOptionalSelectorDialog getSelectorDialog() {
        // Opens modally over the field's parent frame.
        return new TPcCompanyOptionalSelectorDialog(field.getParentFrame(), true);
    }

    /**
     * 起動処理
     */
    @Override
    public void start() {
        // 特に処理なし
    }

    /**
     * @return 選択済み会社リスト
     */
    public List<PcCompany> getEntities() {
        List<PcCompany> list = new ArrayList<PcCompany>();

        // When dialog is null, an empty list is returned.
        if (dialog != null) {

            for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {

                PcCompany dep = (PcCompany) dialog.tblSelectedList.getRowValueAt(i, TPcCompanyOptionalSelectorDialog.SC.entity);
                list.add(dep);
            }

            return list;
        } else {
            return list;
        }

    }

    /**
     * @return codeList
     */
    public List<String> getCodeList() {

        List<String> list = new ArrayList<String>();

        if (dialog != null) {

            for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {

                PcCompany dep = (PcCompany) dialog.tblSelectedList.getRowValueAt(i, TPcCompanyOptionalSelectorDialog.SC.entity);
                // Codes are read from the entity column rather than the code column.
                list.add(dep.getCode());
            }

            return list;
        } else {
            return list;
        }
    }
}
