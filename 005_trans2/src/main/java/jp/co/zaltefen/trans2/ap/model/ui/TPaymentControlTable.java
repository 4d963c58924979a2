/*
 * Lists payment-control records with a tick-box column and hands every operation to a
 * TPaymentControlTableController. Callers set criteria on the object returned by
 * getSearchCondition, call refresh to reload the rows, and then read the ticked rows.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 支払管理の一覧テーブル
 */
public class TPaymentControlTable extends TTable {

    /** 列の定義 */
    public enum SC {
        /** データ*/
        Entity,
        /** チェック */
        CheckBox,
        /** 受付番号 */
        AcceptNo,
        /** 振込日 */
        TransferdDate,
        /** 支払日 */
        PaymentDate,
    }

    /** Controller */
    public TPaymentControlTableController controller = createController();

    /**
     * @return Controllerを返す
     */
    protected TPaymentControlTableController createController() {
        // This runs from the field initializer, after the TTable constructor but before any
        // subclass field initializer, so an override must not rely on subclass fields.
        return new TPaymentControlTableController(this);
    }

    /**
     * @return サーチ条件
     */
    public PaymentSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * 選択行ありの場合はtrue 以外はfalse
     *
     * @return 選択判断
     */
    public boolean isSelected() {
        return controller.isSelected();
    }

    /**
     * 選択行の値を返す
     *
     * @return 選択行の値
     */
    public List<PaymentControl> getSelectedEntity() {
        return controller.getSelectedEntity();
    }

    /**
     * テーブルを再構築する
     */
    public void refresh() {
        controller.refresh();
    }

    /**
     * 一覧の支払日を非表示にする
     */
    public void setPaymentDataNotVisible() {
        controller.setPaymentDataNotVisible();
    }
}
