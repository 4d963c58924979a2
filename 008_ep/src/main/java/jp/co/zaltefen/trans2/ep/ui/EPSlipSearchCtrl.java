/*
 * Controls the payment slip search dialog. It hooks the dialog's payment date and employee name
 * fields into the inherited key listener, checks and normalises the date input, and copies both
 * values into the search condition. It also turns each slip header into one grid row. The subclass
 * keeps its own typed dialog field so these methods can reach fields the base type does not have.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 伝票検索のコントローラ
 */
public class EPSlipSearchCtrl extends TSlipSearchCtrl {

    /** 検索ダイアログ */
    protected EPSlipSearchDialog dialog;

    /**
     * コンストラクタ
     * 
     * @param mainView
     */
    public EPSlipSearchCtrl(TPanel mainView) {
        super(mainView);
    }

    @Override
    protected EPSlipSearchDialog createDialog(TPanel mainView) {
        // The typed reference is stored here, and addEvent, checkInput and getCondition
        // dereference it, so they fail if it is still null.
        dialog = new EPSlipSearchDialog(mainView);
        return dialog;
    }

    @Override
    protected void addEvent() {
        super.addEvent();
        dialog.txtPaymentDate.addKeyListener(txtListener);
        dialog.txtEmployeeName.addKeyListener(txtListener);
    }

    @Override
    protected boolean checkInput() {

        // The inherited checks run first, and a failure there stops before any payment date
        // handling.
        if (!super.checkInput()) {
            return false;
        }

        // 支払日FROM
        if (!dialog.txtPaymentDate.isEmpty()) {
            // 日付コントロールの文字列を"yyyyMM"or"yyyyMMdd"で取得
            String txtDate = dialog.txtPaymentDate.getText().toString();
            // 日付コントロールの入力桁数を取得
            int length = txtDate.length();

            // Only 6 or 8 characters are rewritten, for example yyyyMM into yyyy/MM. The text is
            // replaced only when DateUtil accepts the slashed form, and any other length is left
            // as typed for the format check below.
            switch (length) {
                // 入力桁数が６桁の場合、コントロールの文字列を"yyyy/MM"にする
                case 6:
                    String txtYMDate = txtDate.substring(0, 4) + "/" + txtDate.substring(4, 6);
                    if (DateUtil.isYMDate(txtYMDate)) {
                        dialog.txtPaymentDate.setText(txtYMDate);
                    }
                    break;
                // 入力桁数が８桁の場合、コントロールの文字列を"yyyy/MM/dd"にする
                case 8:
                    String txtYMDDate = txtDate.substring(0, 4) + "/" + txtDate.substring(4, 6) + "/"
                        + txtDate.substring(6, 8);
                    if (DateUtil.isYMDDate(txtYMDDate)) {
                        dialog.txtPaymentDate.setText(txtYMDDate);
                    }
                    break;
            }
        }

        // 日付チェック
        if (!dialog.txtPaymentDate.isEmpty() && !dialog.txtPaymentDate.isDateFormat()) {
            // An invalid payment date shows message I00113, moves focus back to that field and
            // blocks the search.
            showMessage(dialog, "I00113");
            dialog.txtPaymentDate.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    protected SlipCondition getCondition() {

        SlipCondition condition = super.getCondition();

        // 支払日FROM
        condition.setPaymentDayFrom(dialog.txtPaymentDate.getStartDate());

        // 支払日TO
        condition.setPaymentDayTo(dialog.txtPaymentDate.getEndDate());

        // 社員名
        condition.setEmployeeNamesLike(dialog.txtEmployeeName.getText());

        return condition;
    }

    protected List<Object> getRow(SWK_HDR hdr) {

        // The capacity of 7 is only an initial size, and the list grows to the nine values added
        // below.
        List<Object> ssList = new ArrayList<Object>(7);

        // Values must follow the EPSlipSearchDialog.SC order, starting with the header itself for
        // the BEAN column. The department code and name are always added so the columns stay
        // aligned when they are hidden.
        ssList.add(hdr);
        ssList.add(hdr.getSWK_DEN_NO());
        ssList.add(DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));
        ssList.add(hdr.getSWK_DEP_CODE());
        ssList.add(hdr.getSWK_DEP_NAME_S());
        ssList.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
        ssList.add(hdr.getSWK_EMP_NAME());
        ssList.add(hdr.getSWK_TEK());
        // 伝票更新状態の名称を取得
        ssList.add(getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN())));

        return ssList;
    }
}
