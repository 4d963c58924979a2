/*
 * Controller for the AR slip search dialog. It creates the dialog and wires the two AR filter
 * fields to the shared key listener. It normalizes and validates the receive date, adds it and the
 * customer text to the search condition, and turns each slip header into a result row. checkInput
 * runs the base checks first, then rewrites compact digit input into slashed form before the
 * format check, so typed digits such as yyyyMMdd can pass. getRow emits values in the order in
 * which the dialog's initSpreadSheet adds its columns.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * AR伝票検索画面コントローラ
 */
public class ARSlipSearchCtrl extends TSlipSearchCtrl {

    /** ダイアログ */
    protected ARSlipSearchDialog dialog;

    /**
     * コンストラクタ
     *
     * @param mainView
     */
    public ARSlipSearchCtrl(TPanel mainView) {
        super(mainView);
    }

    /**
     * 画面生成
     *
     * @param mainView
     * @return ダイアログ
     */
    @Override
    protected ARSlipSearchDialog createDialog(TPanel mainView) {
        // Kept in an AR-typed field so the overrides below can reach txtReceiveDate and
        // txtCustomer.
        dialog = new ARSlipSearchDialog(mainView);
        return dialog;
    }

    /**
     * イベントの設定
     */
    @Override
    protected void addEvent() {
        super.addEvent();

        // AR入金日
        dialog.txtReceiveDate.addKeyListener(txtListener);

        // AR得意先
        dialog.txtCustomer.addKeyListener(txtListener);
    }

    /**
     * 検索条件の確認
     *
     * @return true:整合性OK
     */
    @Override
    protected boolean checkInput() {

        // If the base checks fail, the method stops before any AR check or text rewrite.
        if (!super.checkInput()) {
            return false;
        }
        // AR入金日
        // 入力された日付を変換する
        if (!dialog.txtReceiveDate.isEmpty()) {

            String txtDate = dialog.txtReceiveDate.getText().toString();

            // Six digits yyyyMM become yyyy/MM and eight digits yyyyMMdd become yyyy/MM/dd, but
            // only if the result is a valid date. Any other length, or an invalid result, is left
            // as typed so the format check below rejects it.
            switch (txtDate.length()) {
            case 6:
                String txtYMDate = txtDate.substring(0, 4) + "/" + txtDate.substring(4, 6);

                if (DateUtil.isYMDate(txtYMDate)) {
                    dialog.txtReceiveDate.setText(txtYMDate);
                }
                break;
            case 8:
                String txtYMDDate = txtDate.substring(0, 4) + "/" + txtDate.substring(4, 6) + "/"
                    + txtDate.substring(6, 8);

                if (DateUtil.isYMDDate(txtYMDDate)) {
                    dialog.txtReceiveDate.setText(txtYMDDate);
                }

                break;
            }
        }

        // AR入金日の日付フォーマットが正しくない場合
        if (!dialog.txtReceiveDate.isEmpty() && !dialog.txtReceiveDate.isDateFormat()) {
            // 日付を入力して下さい。
            showMessage(dialog, "I00113");
            dialog.txtReceiveDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 伝票抽出条件の取得
     *
     * @return 伝票抽出条件
     */
    @Override
    protected SlipCondition getCondition() {
        SlipCondition condition = super.getCondition();

        // AR入金日
        condition.setReceiveDayFrom(dialog.txtReceiveDate.getStartDate());
        condition.setReceiveDayTo(dialog.txtReceiveDate.getEndDate());

        // AR得意先
        condition.setCustmorNamesLike(dialog.txtCustomer.getText());

        return condition;
    }

    /**
     * 一覧の行データを取得する
     *
     * @param hdr 伝票ヘッダ
     * @return 行データ
     */
    protected List<Object> getRow(SWK_HDR hdr) {

        // The list grows past the initial capacity of 7, since nine values are added.
        List<Object> ssList = new ArrayList<Object>(7);

        ssList.add(hdr); // dto
        ssList.add(hdr.getSWK_DEN_NO()); // 伝票No.
        ssList.add(DateUtil.toYMDString(hdr.getSWK_DEN_DATE())); // 伝票日付
        ssList.add(hdr.getSWK_DEP_CODE()); // 部門コード
        ssList.add(hdr.getSWK_DEP_NAME_S()); // 部門略称
        // Receive date and trading-partner name sit between the department and remarks, matching
        // the dialog's column order rather than its SC enum order.
        ssList.add(DateUtil.toYMDString(hdr.getSWK_AR_DATE()));// AR入金日
        ssList.add(hdr.getSWK_TRI_NAME());// AR取引先
        ssList.add(hdr.getSWK_TEK());// 摘要
        // The update kind is mapped to a state word ID, then turned into display text.
        ssList.add(getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN()))); // 更新区分

        return ssList;
    }

}
