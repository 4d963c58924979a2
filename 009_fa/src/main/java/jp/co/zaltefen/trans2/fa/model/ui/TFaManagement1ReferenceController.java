/*
 * Drives a management-1 master reference field and its search dialog. init builds a search
 * condition scoped to the login company, and that condition is used for lookups by typed code and,
 * through clones, for dialog searches. code_Verify looks up a typed code, checks the record's
 * start and end dates against the condition's base date, and writes the code and short name back
 * into the field. btnSearch_Click fills the dialog table with matching records, and
 * btnSettle_Click copies the chosen row into the field, runs callbacks and closes the dialog.
 * Every search goes through getList, which sends the condition to FaKnr1InfoManager's
 * getFaKnr1Info.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;

/**
 * 固定資産管理 1参照コンポーネント用コントローラ
 *
 */
public class TFaManagement1ReferenceController extends TReferenceController {

    /** 検索条件 */
    protected FaKnr1MasterSearchCondition condition;

    /**
     * 新しいインスタンスを生成します。
     *
     * @param field
     */
    public TFaManagement1ReferenceController(TReference field) {
        super(field);
    }

    /**
     * 初期化
     */
    @Override
    public void init() {
        super.init();

        // The condition is created here rather than in the constructor, so getSearchCondition and
        // getCondition return null until init has run.
        initSearchCondition();
    }

    /**
     * 検索条件生成
     *
     * @return 生成された条件
     */
    protected FaKnr1MasterSearchCondition createSearchCondition() {
        return new FaKnr1MasterSearchCondition();
    }

    /**
     * 検索条件初期化
     */
    protected void initSearchCondition() {
        condition = createSearchCondition();
        // Scopes every later search, including the cloned ones, to the company of the logged-in
        // user.
        condition.setKaiCode(TLoginInfo.getCompany().getCode()); // 会社
    }

    /**
     * コード入力時の処理<br>
     * 参照チェックを行う.<br>
     */
    @Override
    public boolean code_Verify(JComponent comp) {
        // An empty code is valid input. It clears the stored entity and the name, so focus can
        // leave the field.
        if (Util.isNullOrEmpty(field.getCode())) {
            entity = null;
            field.name.setText(null);

            return true;
        }

        // 値が変わっていない場合入力チェックを行わない
        if (!field.code.isValueChanged()) {
            return true;
        }

        // Looks the code up as an exact match, with both code-from and code-to set to the typed
        // code.
        entity = getInputtedEntity();

        if (entity != null) {

            // 適用開始日・適用終了日チェック
            if (!isInValidTerm()) {
                // The user declined the out-of-term confirmation, so the input is rejected.
                return false;
            }

            // Rewrites the code with the stored value and fills in the short name from the record.
            field.code.setText(getEntity().getKNR_CODE_1());
            field.name.setText(getEntity().getKNR_NAME_S_1());
            return true;
        }

        field.name.setText(null);
        // An unknown code is rejected only when existence checking is on. Otherwise it is accepted
        // with a blank name.
        if (checkExist) {
            showMessage(field, "W00081");
            field.code.requestFocus();
            // The old text is cleared so the same wrong code counts as changed on the next check
            // and is looked up again.
            field.code.clearOldText();
            return false;
        }

        return true;
    }

    /**
     * 入力チェック<br>
     * 日付関連のチェックを行う
     * 
     * @return true:問題なし
     */
    protected boolean isInValidTerm() {

        // 有効期間チェックを行う設定の場合のみチェックする
        if (getCompany().getAccountConfig().isSlipTermCheck()) {

            // 基準日を取得
            Date validTerm = condition.getTermBasisDate();

            // With no base date, no date check is made, and the method returns true.
            if (validTerm != null) {
                Date from = getEntity().getSTR_DATE();
                Date to = getEntity().getEND_DATE();
                // 適用開始日・適用終了日チェック
                if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
                    || (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {

                    // A start date or end date that fails Util.isSmallerThenByYMD against the base
                    // date triggers confirmation Q00025, which names the code.
                    if (!showConfirmMessage("Q00025", getEntity().getKNR_CODE_1())) {
                        field.code.requestFocus();
                        field.code.clearOldText();
                        return false;
                    }

                    // The user accepted the out-of-term record, so focus stays on the code field
                    // and the input passes.
                    field.code.requestFocus();
                }
            }
        }

        return true;
    }

    /**
     * ボタン検索のイベント
     */
    public void btnSearch_Click() {
        try {
            // The settle button stays disabled until at least one row is loaded, so an empty
            // result cannot be confirmed.
            dialog.btnSettle.setEnabled(false);
            // テーブルの中身を全削除
            dialog.tbl.removeRow();

            // 検索条件クローン
            FaKnr1MasterSearchCondition condition_ = getCondition().clone();

            // 画面上から条件を取得
            condition_.setCodeFront(dialog.code.getText());
            // The dialog's code and name inputs are applied to a clone, so the shared condition
            // keeps no leftovers from an earlier search.
            condition_.setNamesLike(dialog.names.getText());
            condition_.setNamekLike(dialog.namek.getText());

            // データ検索
            List<FaKnr1Mst> list = getList(condition_);

            // Covers both a failed search (getList returns null after handling the error) and an
            // empty result.
            if (list == null || list.isEmpty()) {// 検索データがでない場合

                if (isCheckExist()) {
                    // 対象データが見つかりません。
                    showMessage(dialog, "I00051");
                }

                return;
            }

            // The first cell of each row holds the record itself. getSelectedEntity later reads it
            // back through TReferenceDialog.SC.bean.
            for (FaKnr1Mst bean : list) {
                // テーブルに表示するEntityを追加
                dialog.tbl.addRow(new Object[] { bean, //参照Entity
                                                 bean.getKNR_CODE_1(), // コード
                                                 bean.getKNR_NAME_S_1(), // 略称
                                                 bean.getKNR_NAME_K_1() // カナ
                });

            }

            // Row 0 is selected only after rows exist, because this point is reached only when the
            // list has at least one element.
            dialog.btnSettle.setEnabled(true);

            // 最初の行を選択
            dialog.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 確定ボタンのイベント
     */
    public void btnSettle_Click() {
        try {
            // --------------------
            // 選択されたデータをフィールドに渡す
            // --------------------
            entity = getSelectedEntity();

            // When no row is selected, the field is left as it is, but the dialog still closes.
            if (entity != null) {
                // code、codeShortを画面に表示
                field.code.setText(getEntity().getKNR_CODE_1());
                field.name.setText(getEntity().getKNR_NAME_S_1());

                // コールバック
                if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
                    // Listeners run after the code and name are displayed, so an after() callback
                    // can read the new code from the field.
                    for (TCallBackListener callBackLisntenr : callBackListenerList) {
                        callBackLisntenr.after();
                    }
                }

                // 現在の入力を前回の入力と同一とする
                field.code.pushOldText();
            }

            // --------------------
            // ダイアログを閉じる
            // --------------------
            dialog.setVisible(false);
            dialog.dispose();

            // ------------------
            // 参照フィールドにフォーカス
            // ------------------
            field.code.requestFocus();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 対応Modelクラスを返す。
     *
     * @return 対応Modelクラス
     */
    @Override
    protected Class getModelClass() {
        return FaKnr1InfoManager.class;
    }

    /**
     * 検索条件取得
     *
     * @return 条件Bean
     */
    @Override
    protected FaKnr1MasterSearchCondition getSearchCondition() {
        return condition;
    }

    /**
     * コードから入力されたMasterBeanを取得する
     *
     * @return MasterBean
     */
    @Override
    protected FaKnr1Mst getInputtedEntity() {
        try {
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            // Clones the condition so that setting the exact code range and clearing the base date
            // leave the shared condition unchanged.
            FaKnr1MasterSearchCondition condition_ = condition.clone();
            condition_.setCodeFrom(field.getCode());
            condition_.setCodeTo(field.getCode());

            // 有効期間チェックを行う設定の場合、検索時は適用期間で絞り込まない
            if (getCompany().getAccountConfig().isSlipTermCheck()) {
                // The base date is removed from the search so an out-of-term record is still
                // found, and isInValidTerm can ask the user instead of silently returning nothing.
                condition_.setTermBasisDate(null);
            }

            List<FaKnr1Mst> list = getList(condition_);

            if (list == null || list.isEmpty()) {
                return null;
            }

            // The code range is a single value, so only the first match is used.
            return list.get(0);

        } catch (Exception e) {
            errorHandler(e);
            return null;
        }
    }

    /**
     * 検索してリスト取得を行う。
     *
     * @param condition 条件
     * @return リスト
     */
    @SuppressWarnings("unchecked")
    protected List<FaKnr1Mst> getList(FaKnr1MasterSearchCondition condition) {
        try {
            // The result is cast without any check. A failure is passed to errorHandler and turned
            // into null, so callers must treat null the same as no data.
            return (List<FaKnr1Mst>) request(getModelClass(), "getFaKnr1Info", condition);

        } catch (Exception e) {
            errorHandler(e);
            return null;
        }
    }

    /**
     * @return condition
     */
    public FaKnr1MasterSearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition
     */
    public void setCondition(FaKnr1MasterSearchCondition condition) {
        this.condition = condition;
    }

    /**
     * 選択中のMasterBean
     * 
     * @return FaKnr1Mst
     */
    protected FaKnr1Mst getSelectedEntity() {
        return (FaKnr1Mst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * ダイアログに表示するキャプション設定<br>
     * Fieldのタイトルを返す。
     *
     * @return ダイアログに表示するキャプション
     */
    @Override
    public String getDialogCaption() {
        return field.title;
    }

    /**
     * コード欄のキャプション設定<br>
     *
     * @return コード欄のキャプション
     */
    @Override
    public String getCodeCaption() {
        // Builds the caption as the field title followed by the word for message C00174. The name
        // and kana captions below follow the same pattern.
        return field.title + getWord("C00174");
    }

    /**
     * 略称欄のキャプション設定<br>
     *
     * @return 略称欄のキャプション
     */
    @Override
    public String getNamesCaption() {
        return field.title + getWord("C00548");
    }

    /**
     * カナ欄のキャプション設定<br>
     *
     * @return カナ欄のキャプション
     */
    @Override
    public String getNamekCaption() {
        return field.title + getWord("C00160");
    }

    /**
     * テーブルの設定ファイル用保存キー
     *
     * @return keyName
     */
    @Override
    public String getTableKeyName() {
        // The key combines the component class name with the user's code, so each user gets
        // separate table settings for each field type.
        return field.getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * ボタン文字列設定<br>
     * Fieldのタイトルを返す。
     *
     * @return ボタン文字列
     */
    @Override
    public String getButtonCaption() {
        return field.title;
    }

    /**
     * @return FaKnr1Mst
     *
     */
    @Override
    public FaKnr1Mst getEntity() {
        return (FaKnr1Mst) super.getEntity();
    }

    /**
     * 参照入力されたEntityをセットする。Entityがnullである場合はコンポーネントをクリア
     *
     * @param bean
     */
    public void setEntity(FaKnr1Mst bean) {
        if (bean == null) {
            clear();
        } else {
            field.code.setText(bean.getKNR_CODE_1());
            field.name.setText(bean.getKNR_NAME_S_1());
            this.entity = bean;
        }
    }

    /**
     * 入力されたコードと名称からbeanを生成する
     *
     * @return Object
     */
    @Override
    public Object getUnspecifiedEntity() {
        // Builds a record from the typed code and name without any lookup. The result is never
        // checked against the master.
        FaKnr1Mst entity = new FaKnr1Mst();
        entity.setKNR_CODE_1(field.code.getText());
        entity.setKNR_NAME_S_1(field.name.getText());
        return entity;
    }

    /**
     * 入力されたコードからデータベースを再検索しbeanを取得する
     */
    public void refleshEntity() {
        // Only the stored entity is replaced here. Unlike setEntity, the displayed code and name
        // are not rewritten.
        FaKnr1Mst bean = getInputtedEntity();
        if (bean == null) {
            clear();
        } else {
            this.entity = bean;
        }
    }
}
