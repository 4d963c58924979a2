/*
 * Holds the logic behind the department allocation panel: it validates input before appending a
 * row, removes the selected row, and converts between the table's string cells and FaTradeSubDtl
 * beans. Each add, delete or load ends in setData, which installs a fresh JCVectorDataSource and
 * sets the delete button's enabled state from the row count. Rates are stored as text in the cells
 * and parsed back to BigDecimal on each read. Validation reads the table through
 * getTradeSubDtlList, so its duplicate check always sees the rows currently shown.
 */
package jp.co.zaltefen.trans2.fa.model.department;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.model.department.TFaDeprDepartmentUnit.SC;

/**
 * 償却部門バーティカル共通のコントローラ
 */
public class TFaDeprDepartmentUnitCtrl extends TPanelCtrlBase {

    /** フィールド */
    protected TFaDeprDepartmentUnit field;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TFaDeprDepartmentUnitCtrl(TFaDeprDepartmentUnit field) {
        this.field = field;
    }

    @Override
    public TPanelBusiness getPanel() {
        return null;
    }

    /**
     * 実行ボタン押下
     */
    public void btnExecute_Click() {
        // 入力チェック
        if (!isInputRight()) {
            // isInputRight has already shown a message and moved focus, so nothing is added.
            return;
        }

        addRow();
    }

    /**
     * 削除ボタン押下
     */
    public void btnDelete_Click() {

        // 明細選択されている場合だけ削除処理
        if (field.ss.getCurrentRow() >= 0) {

            // 現在のテーブルを取得
            JCVectorDataSource ds = (JCVectorDataSource) field.ss.getDataSource();
            // A current row below zero means no selection, so nothing is removed; this vector
            // belongs to the current data source and is edited in place before being handed to
            // setData.
            Vector<Vector> cells = ds.getCells();

            // 選択されている場所を削除する
            cells.removeElementAt(field.ss.getCurrentRow());

            // 再設定する
            setData(cells);
        }
    }

    /**
     * スプレッドに行を追加する
     */
    protected void addRow() {

        // 明細情報のVector作成
        Vector<String> nowRow = new Vector<String>();

        // Each add(index, …) appends because ordinals run 0, 1, 2 in order; the entity is non-null
        // here because isInputRight rejected an empty department.
        nowRow.add(SC.depCode.ordinal(), field.depField.getEntity().getCode());
        nowRow.add(SC.depNames.ordinal(), field.depField.getEntity().getNames());
        nowRow.add(SC.deprRate.ordinal(), field.numPercent.getValue());

        // 現在のテーブルを取得
        JCVectorDataSource ds = (JCVectorDataSource) field.ss.getDataSource();
        Vector<Vector> cells = ds.getCells();

        cells.add(nowRow);

        // 再設定
        setData(cells);
    }

    /**
     * セルデータのセット
     * 
     * @param cells セルデータ
     */
    protected void setData(Vector<Vector> cells) {

        // データを再設定する
        JCVectorDataSource ds = new JCVectorDataSource();
        // A new data source is built rather than updating the old one, and the row count is taken
        // from the vector size.
        ds.setCells(cells);
        ds.setNumColumns(SC.values().length);
        ds.setNumRows(cells.size());
        field.ss.setDataSource(ds);

        field.btnDelete.setEnabled(cells.size() > 0);
    }

    /**
     * 入力チェック
     * 
     * @return true:入力ＯＫ
     */
    protected boolean isInputRight() {

        // 部門
        if (Util.isNullOrEmpty(field.depField.getEntity())) {
            showMessage(field, "I00037", "C04020");
            field.depField.requestTextFocus();
            return false;
        }

        // 償却コード重複チェック
        List<FaTradeSubDtl> list = getTradeSubDtlList();

        for (FaTradeSubDtl trade : list) {
            // The selected code is compared with every existing row's code; adding a department
            // already in the table is refused.
            if (field.depField.getEntity().getCode().equals(trade.getCHARGE_DEP_CODE())) {
                showMessage(field, "I00088");
                field.depField.requestTextFocus();
                return false;
            }
        }

        // 配賦率
        if (Util.isNullOrEmpty(field.numPercent.getValue())) {
            showMessage(field, "I00037", "C04019");
            field.numPercent.requestTextFocus();
            return false;
        }

        // Rejects zero and negatives: "0" compares 0 and fails, while "0.1" compares -1 and
        // passes.
        if (BigDecimal.ZERO.compareTo(new BigDecimal(field.numPercent.getValue())) >= 0) {
            showMessage(field, "I00071", null, "C04019", "0");
            field.numPercent.requestTextFocus();
            return false;
        }

        // Rejects values above 100: "100" compares 0 and passes, "100.1" compares -1 and fails, so
        // accepted rates lie in (0, 100].
        if (new BigDecimal("100").compareTo(new BigDecimal(field.numPercent.getValue())) < 0) {
            showMessage(field, "I00070", null, "C04019", "100");
            field.numPercent.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 入力されている明細リストを取得
     * 
     * @return 明細リスト
     */
    public List<FaTradeSubDtl> getTradeSubDtlList() {
        List<FaTradeSubDtl> list = new ArrayList<FaTradeSubDtl>();
        TableDataModel modelDetails = field.ss.getDataSource();

        // 入力されている明細を取得し、Beanに格納
        for (int i = 0; i < modelDetails.getNumRows(); i++) {
            FaTradeSubDtl scData = new FaTradeSubDtl();
            scData.setCHARGE_DEP_CODE((String) modelDetails.getTableDataItem(i, SC.depCode.ordinal()));
            scData.setCHARGE_DEP_NAME_S((String) modelDetails.getTableDataItem(i, SC.depNames.ordinal()));
            // The rate cell is a string that must parse as a number, whether typed into the rate
            // field or formatted when loaded.
            scData.setCHARGE_RATE(new BigDecimal((String) modelDetails.getTableDataItem(i, SC.deprRate.ordinal())));

            list.add(scData);
        }

        return list;
    }

    /**
     * 明細リストの反映
     * 
     * @param tradeList
     */
    public void setTradeSubDtlList(List<FaTradeSubDtl> tradeList) {
        setData(getConvertedToVectorData(tradeList));
    }

    /**
     * 検索結果スプレッドの表示内容を初期化<br>
     * 
     * @param list
     * @return Vector<Vector> 変換後データ
     */
    protected Vector<Vector> getConvertedToVectorData(List<FaTradeSubDtl> list) {
        Vector<Vector> cells = new Vector<Vector>();

        // A null list gives an empty table, which setData turns into zero rows and a disabled
        // delete button.
        if (list == null) {
            return cells;
        }

        for (int row = 0; row < list.size(); row++) {
            FaTradeSubDtl bean = list.get(row);

            Vector<String> rowData = new Vector<String>();

            rowData.add(SC.depCode.ordinal(), bean.getCHARGE_DEP_CODE());
            rowData.add(SC.depNames.ordinal(), bean.getCHARGE_DEP_NAME_S());
            // Formatting to one digit keeps loaded rates in the same shape as the rate field's
            // ##0.0 format.
            rowData.add(SC.deprRate.ordinal(), NumberFormatUtil.formatNumber(bean.getCHARGE_RATE(), 1));

            cells.add(row, rowData);
        }

        return cells;
    }

    /**
     * 配賦率100%確認
     * 
     * @return true:100%
     */
    public boolean isAllocated100() {
        List<FaTradeSubDtl> list = getTradeSubDtlList();

        BigDecimal percent = BigDecimal.ZERO;
        for (FaTradeSubDtl data : list) {
            // Rows with no rate are skipped, so they add nothing to the total.
            if (data.getCHARGE_RATE() != null) {
                percent = percent.add(data.getCHARGE_RATE());
            }
        }

        // compareTo ignores scale, so rates 60.0 and 40.0 summing to 100.0 count as 100; an empty
        // table sums to 0 and returns false.
        if (percent.compareTo(new BigDecimal("100")) == 0) {
            return true;
        } else {
            return false;
        }
    }
}
