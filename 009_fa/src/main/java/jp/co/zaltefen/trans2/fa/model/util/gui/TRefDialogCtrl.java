/*
 * Base controller for a code-lookup dialog. showDialog gets the dialog from the subclass and
 * disables the settle button. If setCode supplied a code beforehand, it writes the code into the
 * code field and runs a search with showAlert false, then makes the dialog visible. Subclasses
 * implement the search and settle handlers; cancel only hides the dialog, and the two verify flags
 * are just stored and exposed here.
 */
package jp.co.zaltefen.trans2.fa.model.util.gui;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;

/**
 * FAコントローラーの抽象クラス
 */
public abstract class TRefDialogCtrl extends TController {

    /** ダイアログ */
    public TRefDialog dialog;

    /** 入力チェックフラグ */
    protected boolean inputVerify = true;

    /** 最後に入力チェックしたか */
    protected boolean inputVerifyCommit = true;

    /** コード */
    protected String code = "";

    /**
     * ダイアログを生成
     * 
     * @return TRefDialog ダイアログ
     */
    public abstract TRefDialog getDialog();

    /**
     * ダイアログを表示
     * 
     * @return true
     */
    public boolean showDialog() {

        dialog = getDialog();

        // init must come after the assignment above because it dereferences dialog.
        init();

        // A null or empty code skips both the prefill and the automatic search.
        if (!Util.isNullOrEmpty(code)) {
            dialog.txtCode.setValue(code);
            btnSearch_Click(false);
        }

        dialog.setVisible(true);

        return true;
    }

    /**
     * 初期化
     */
    public void init() {
        // Settle starts disabled on every showDialog call.
        dialog.btnSettle.setEnabled(false);
    }

    /**
     * コード検索
     * 
     * @param showAlert
     */
    public abstract void btnSearch_Click(boolean showAlert);

    /**
     * 検索ボタン押下時
     */
    public abstract void btnSearch_Click();

    /**
     * 確定ボタン押下時
     */
    public abstract void btnSettle_Click();

    /**
     * キャンセルボタン押下時
     */
    public void btnCancel_Click() {
        dialog.setVisible(false);
    }

    /**
     * @return チェックフラグ
     */
    public boolean isInputVerify() {
        return inputVerify;
    }

    /**
     * @param inputVerify セットする inputVerify
     */
    public void setInputVerify(boolean inputVerify) {
        this.inputVerify = inputVerify;
    }

    /**
     * @return inputVerifyCommit
     */
    public boolean isInputVerifyCommit() {
        return inputVerifyCommit;
    }

    /**
     * @param inputVerifyCommit セットする inputVerifyCommit
     */
    public void setInputVerifyCommit(boolean inputVerifyCommit) {
        this.inputVerifyCommit = inputVerifyCommit;
    }

    /**
     * @param code セットする code
     */
    public void setCode(String code) {
        this.code = code;
    }
}
