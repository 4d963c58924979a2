/*
 * Extends the shared slip pattern search controller with receive date and customer name filters on
 * ARSlipPatternSearchDialog. createDialog stores the dialog in a field, which is how addEvent,
 * checkInput and getCondition reach the extra inputs. checkInput rewrites digit-only dates into
 * slash form before checking the format. getCondition adds the new filters to the base condition,
 * and getRow turns a slip header into one list row.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 売上管理参照関連のコントローラクラス
 */
public class ARSlipPatternSearchCtrl extends TSlipPatternSearchCtrl {

    /** ダイアログ */

    protected ARSlipPatternSearchDialog dialog;

    /**
     * @param mainView
     */
    public ARSlipPatternSearchCtrl(TPanel mainView) {
        // The base class receives the owner panel; the dialog is created through createDialog.
        super(mainView);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl#createDialog(jp.co.zaltefen.trans.common.gui.TPanel)
     */
    @Override
    protected ARSlipPatternSearchDialog createDialog(TPanel mainView) {
        // The field must be set here, because the other overrides read dialog rather than a value
        // passed to them.
        dialog = new ARSlipPatternSearchDialog(mainView);
        return dialog;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl#addEvent()
     */
    @Override
    protected void addEvent() {
        super.addEvent();
        // Both new fields get the base class's txtListener, the same key handling as the base
        // fields.
        dialog.txtReceiveDate.addKeyListener(txtListener);
        dialog.txtCustomer.addKeyListener(txtListener);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl#checkInput()
     */
    @Override
    protected boolean checkInput() {
        // The base checks run first; any failure there ends the check before the receive date is
        // looked at.
        if (!super.checkInput()) {
            return false;
        }

        // 入荷日
        if (!dialog.txtReceiveDate.isEmpty()) {
            // Six digits become yyyy/MM and eight become yyyy/MM/dd, and the text is replaced only
            // when DateUtil accepts the result.
            String txtDate = dialog.txtReceiveDate.getText().toString();
            String txtYMDate = null;
            String txtYMDDate = null;
            int length = txtDate.length();
            // Any other length, or a rewrite that fails validation, leaves the text unchanged for
            // the format check below.
            switch (length) {
                case 6:
                    txtYMDate = txtDate.substring(0, 4) + "/" + txtDate.substring(4, 6);
                    if (DateUtil.isYMDate(txtYMDate)) {
                        dialog.txtReceiveDate.setText(txtYMDate);
                    }
                    break;
                case 8:
                    txtYMDDate = txtDate.substring(0, 4) + "/" + txtDate.substring(4, 6) + "/" + txtDate.substring(6, 8);
                    if (DateUtil.isYMDDate(txtYMDDate)) {
                        dialog.txtReceiveDate.setText(txtYMDDate);
                    }
                    break;
            }
        }
        // Runs after the rewrite, so digit-only input that was converted passes, while anything
        // else not in date format shows the error and takes focus.
        if (!dialog.txtReceiveDate.isEmpty() && !dialog.txtReceiveDate.isDateFormat()) {
            // 日付が間違ってします。
            showMessage(dialog, "I00113");
            dialog.txtReceiveDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl#getCondition()
     */
    @Override
    protected SlipCondition getCondition() {
        SlipCondition condition = super.getCondition();

        // Both range ends come from the one receive date field, which supplies its own start and
        // end dates.
        condition.setReceiveDayFrom(dialog.txtReceiveDate.getStartDate());
        condition.setReceiveDayTo(dialog.txtReceiveDate.getEndDate());
        // The customer text goes in as a name pattern, without further checks.
        condition.setCustmorNamesLike(dialog.txtCustomer.getText());

        return condition;
    }

    /**
     * 伝票ヘッダから一覧１行分のデータを作成
     * 
     * @param hdr 伝票ヘッダ
     * @return 一覧１行分のデータ
     */
    protected List<Object> getRow(SWK_HDR hdr) {
        // Eight values are added; the ArrayList grows past its initial capacity of 7.
        List<Object> ssList = new ArrayList<Object>(7);

        // The header object comes first in the row, ahead of the displayed values.
        ssList.add(hdr);
        ssList.add(hdr.getSWK_DEN_NO());
        // The input date shown is SWK_INP_DATE, or INP_DATE when that is null.
        if (hdr.getSWK_INP_DATE() != null) {
            ssList.add(DateUtil.toYMDString(hdr.getSWK_INP_DATE()));
        } else {
            ssList.add(DateUtil.toYMDString(hdr.getINP_DATE()));
        }
        ssList.add(hdr.getSWK_DEP_CODE());
        ssList.add(hdr.getSWK_DEP_NAME_S());

        ssList.add(DateUtil.toYMDString(hdr.getSWK_AR_DATE()));
        ssList.add(hdr.getSWK_TRI_NAME());
        ssList.add(hdr.getSWK_TEK());

        return ssList;
    }

}
