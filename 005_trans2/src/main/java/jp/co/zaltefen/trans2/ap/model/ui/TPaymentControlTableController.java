/*
 * Fills and reads the payment-control table. The constructor fixes the base search criteria and
 * the column layout. refresh fetches records from PaymentManager through request and rebuilds the
 * rows, and the selection methods scan the tick-box column. The condition object is kept and
 * reused, so criteria that callers set between refreshes carry into the next fetch.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentManager;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.ap.model.ui.TPaymentControlTable.SC;
import jp.co.zaltefen.trans2.common.client.TController;

/**
 * 支払管理の一覧テーブルのコントローラ
 */
public class TPaymentControlTableController extends TController {

    /** table */
    protected TPaymentControlTable table;

    /** サーチ条件 */
    protected PaymentSearchCondition condition = new PaymentSearchCondition();

    /**
     * コンストラクタ
     *
     * @param table
     */
    public TPaymentControlTableController(TPaymentControlTable table) {
        // Must be assigned before initView, which adds the columns to this table.
        this.table = table;

        initView();
    }

    /**
     * 画面初期化
     */
    protected void initView() {

        // 会社コードセット
        condition.setCompanyCode(getCompanyCode());

        // 業務ID「G」
        condition.setBusinessID("G");

        // 入力完了のみ
        condition.setEndEntry(true);

        // テーブル列セット
        table.addColumn(SC.Entity, "", 0);
        table.addColumn(SC.CheckBox, "", 30, TCheckBox.class);
        table.addColumn(SC.AcceptNo, getWord("C10373"), 150);
        table.addColumn(SC.TransferdDate, getWord("C10365"), 150, SwingConstants.CENTER);
        // Columns are added in SC order, and getRowData must list its values in that same order.
        // The Entity column has width 0, so each row carries its bean without showing it.
        table.addColumn(SC.PaymentDate, getWord("C01098"), 150, SwingConstants.CENTER);
    }

    /**
     * @return サーチ条件
     */
    public PaymentSearchCondition getCondition() {
        // Returns the live object, not a copy, so a caller's changes take effect on the next
        // refresh.
        return condition;
    }

    /**
     * リフレッシュする
     */
    public void refresh() {
        // If request throws, removeRow is never reached and the old rows stay. A failure while
        // adding rows leaves the table partly filled.
        try {
            @SuppressWarnings("unchecked")
            List<PaymentControl> list = (List<PaymentControl>) request(PaymentManager.class, "getPaymentControl",
                    new Object[] { condition });

            // 一度リセット
            table.removeRow();

            for (PaymentControl bean : list) {
                table.addRow(getRowData(bean));
            }

        } catch (Exception e) {
            errorHandler(table, e);
        }
    }

    /**
     * @param bean 支払管理ビーン
     * @return 取得データ配列
     */
    protected List<Object> getRowData(PaymentControl bean) {

        // Holds five values, one per SC column: the bean, the tick state (false, so every new row
        // starts unticked), the accept number, and the transfer and payment dates as
        // year-month-day text.
        List<Object> list = new ArrayList<Object>();
        list.add(bean);
        list.add(false);
        list.add(bean.getAcceptNo());
        list.add(DateUtil.toYMDString(bean.getTransferDate()));
        list.add(DateUtil.toYMDString(bean.getPaymentDate()));

        return list;
    }

    /**
     * 選択行ありの場合はtrue 以外はfalse
     *
     * @return 選択判断
     */
    public boolean isSelected() {

        for (int i = 0; i < table.getRowCount(); i++) {

            if ((Boolean) table.getRowValueAt(i, SC.CheckBox) == true) {
                // Returns at the first ticked row without scanning the rest.
                return true;
            }
        }

        return false;
    }

    /**
     * 選択行の値を返す
     *
     * @return 選択行の値
     */
    public List<PaymentControl> getSelectedEntity() {

        List<PaymentControl> list = new ArrayList<PaymentControl>();
        for (int i = 0; i < table.getRowCount(); i++) {

            if ((Boolean) table.getRowValueAt(i, SC.CheckBox) == true) {

                // Beans come back in row order, and with nothing ticked the list is empty.
                list.add((PaymentControl) table.getRowValueAt(i, SC.Entity));
            }
        }

        return list;
    }

    /**
     * 一覧の支払日を非表示にする
     */
    public void setPaymentDataNotVisible() {
        // Both widths are set to 0, so the column shrinks out of view but stays in the table, and
        // SC positions stay valid for reads.
        table.getColumn(SC.PaymentDate).setMaxWidth(0);
        table.getColumn(SC.PaymentDate).setPreferredWidth(0);
    }
}
