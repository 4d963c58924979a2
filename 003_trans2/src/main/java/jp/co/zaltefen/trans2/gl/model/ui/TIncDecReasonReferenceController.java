/*
 * Drives the reference field for IncDecReasonMst records. It handles checking a typed code when
 * focus leaves, the search dialog, and copying a chosen record back into the field. Every server
 * lookup goes through getList, which calls request on IncDecReasonManager with "get". Focus-out
 * lookups use an exact code, while dialog searches use code and name patterns. The shared
 * condition is built in init with the company code. entity is written by code_Verify,
 * btnSettle_Click and setEntity and cleared by clear. A failed request is handled by errorHandler
 * and comes back as null, which the callers treat the same as no match.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonMst;
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonSearchCondition;

/**
 * 資金繰り在庫の増減事由コントロール コントローラ
 */
public class TIncDecReasonReferenceController extends TReferenceController {

    /** 検索条件 */
    protected IncDecReasonSearchCondition condition;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TIncDecReasonReferenceController(TReference field) {
        super(field);
    }

    @Override
    public void init() {
        // The base init runs first, then the condition is built; until this has run, getCondition
        // returns null and there is nothing for btnSearch_Click to clone.
        super.init();

        // 検索条件初期化
        initSearchCondition();

    }

    /**
     * 自分のインスタンスを返す
     * 
     * @return ref 自分
     */
    public TIncDecReasonReference getField() {
        return (TIncDecReasonReference) field;
    }

    /**
     * 検索条件作成
     * 
     * @return 検索条件
     */
    protected IncDecReasonSearchCondition createSearchCondition() {

        return new IncDecReasonSearchCondition();
    }

    /**
     * 検索条件初期化
     */
    protected void initSearchCondition() {

        // Subclasses can return a condition subtype from createSearchCondition; the company code
        // is then stamped on whatever it returns.
        condition = createSearchCondition();
        condition.setCompanyCode(getCompanyCode());

    }

    /**
     * Entity取得
     */
    @Override
    public IncDecReasonMst getEntity() {
        return (IncDecReasonMst) super.getEntity();
    }

    /**
     * コードフォーカスアウト時の動作
     * 
     * @param comp コード
     * @return true:正常
     */
    public boolean code_Verify(JComponent comp) {

        // コード未入力の場合
        if (Util.isNullOrEmpty(getField().getCode())) {
            // A blank code is always accepted: entity and the displayed name are cleared and no
            // server call is made.
            entity = null;
            getField().name.setText(null);
            return true;
        }

        // 値変更されていなければ処理しない
        if (!getField().code.isValueChanged()) {
            // If the code has not changed, the method returns true with no lookup, leaving the
            // current entity and name in place.
            return true;
        }

        // 入力されているコードで情報を取得し、その情報を表示する
        entity = getInputtedEntity();

        if (entity != null) {
            getField().name.setText(getEntity().getReason());
            return true;

        } else {

            getField().name.setText(null);
            // Only when checkExist is set does an unknown code show I00123, return focus to the
            // code, clear its old text and return false. Otherwise the code is accepted with an
            // empty name and a null entity.
            if (checkExist) {
                // 該当データが存在しません。
                showMessage(getField(), "I00123");
                getField().code.requestFocus();
                getField().code.clearOldText();
                return false;
            }
        }

        return true;
    }

    /**
     * ボタンの押下時のアクションを実装します。
     */
    public void btn_Click() {
        try {

            // 参照ダイアログを表示します。
            dialog = createDialog();
            addDialogEvent();

            // コードが未入力の場合
            if (field.code.isEmpty()) {
                // With no code typed, the dialog opens with an empty table and the settle button
                // disabled.
                dialog.btnSettle.setEnabled(false);

            } else {

                // 存在チェックしない
                boolean isCheckExist = isCheckExist();
                // The existence check is turned off for the presearch so an unmatched code does
                // not show I00051 before the dialog appears. btnSearch_Click catches its own
                // exceptions, so the saved flag is restored on the next line.
                setCheckExist(false);

                // データを取得し表示
                dialog.code.setText(field.code.getText());
                btnSearch_Click();

                setCheckExist(isCheckExist);
            }

            // Because the dialog is modal, setVisible blocks until the dialog is hidden, here by
            // btnSettle_Click.
            dialog.setModal(true); // モード設定
            dialog.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索ボタン押下時処理
     */
    public void btnSearch_Click() {
        try {
            // Settle is disabled and the rows are cleared before searching, so an empty or failed
            // search leaves nothing that can be settled.
            dialog.btnSettle.setEnabled(false);

            // 画面の条件でサーバ検索実行時には事前にクライアントのデータを削除する。
            dialog.tbl.removeRow();

            // 検索条件をコントロールのコンテンツから設定
            IncDecReasonSearchCondition param = getCondition().clone();
            // Working on a clone keeps the stored condition (company code and any other settings)
            // unchanged while the dialog's code and name patterns are added.
            param.setCodeLike(dialog.code.getText()); // コード
            param.setNamesLike(dialog.names.getText()); // 名称

            // マスタを検索し、表に表示する
            List<IncDecReasonMst> list = getList(param);

            // A null list also covers a failed request, because getList returns null after
            // errorHandler. I00051 appears only when checkExist is on.
            if (list == null || list.isEmpty()) {
                if (isCheckExist()) {
                    showMessage(dialog, "I00051");
                }
                return;
            }

            // 件数分Loop
            for (IncDecReasonMst bean : list) {

                // 追加 -- スプレッドに設定
                dialog.tbl.addRow(new Object[] { bean, // 0 bean
                        bean.getCode(), // 1：コード
                        bean.getReason()// 2：事由
                        });
            }

            dialog.btnSettle.setEnabled(true);
            // The first row is selected so settle works without a click.
            dialog.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 決定ボタン押下時処理
     */
    public void btnSettle_Click() {
        try {

            entity = getSelectedEntity();

            if (entity != null) {
                // 画面コードへ設定
                getField().code.setText(getEntity().getCode());

                // 画面名称へ設定
                getField().name.setText(getEntity().getReason());

                // pushOldText is called after the new code is written; code_Verify's
                // isValueChanged check works from this same code component.
                getField().code.pushOldText();
            }

            // The dialog is always hidden and disposed, whether or not a row gave an entity, and
            // focus goes back to the code.
            dialog.setVisible(false);
            dialog.dispose();

            getField().code.requestFocus();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * コードから1件Entityを取得する
     * 
     * @return Entity
     */
    protected IncDecReasonMst getInputtedEntity() {
        try {
            // コードが未入力の処理なし
            if (Util.isNullOrEmpty(getField().getCode())) {
                return null;
            }

            // サーバーよりデータ取得
            IncDecReasonSearchCondition param = new IncDecReasonSearchCondition();
            // A new condition is built instead of cloning, copying only the company code and
            // kmkCode from the stored one and using an exact code rather than patterns. If several
            // rows match, only list.get(0) is used.
            param.setCompanyCode(condition.getCompanyCode());

            // コードの設定（フォーカスアウト時渡す場合）
            param.setCode(getField().getCode());

            // 科目コード
            param.setKmkCode(condition.getKmkCode());
            List<IncDecReasonMst> list = getList(param);

            if (list == null || list.isEmpty()) {
                return null;
            }
            return list.get(0);

        } catch (Exception ex) {
            errorHandler(ex);
            return null;
        }
    }

    /**
     * テーブル行をEntityに変換して取得
     * 
     * @return IncDecReasonMst
     */
    protected IncDecReasonMst getSelectedEntity() {
        return (IncDecReasonMst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * 検索条件取得
     * 
     * @return IncDecReasonSearchCondition
     */
    protected IncDecReasonSearchCondition getCondition() {
        return condition;
    }

    /**
     * 資金繰り在庫の増減事由一覧を取得
     * 
     * @param param
     * @return List
     */
    protected List<IncDecReasonMst> getList(IncDecReasonSearchCondition param) {
        try {
            // 照会
            List<IncDecReasonMst> list = (List<IncDecReasonMst>) request(getModelClass(), "get", param);
            return list;
        } catch (Exception ex) {
            errorHandler(ex);
            return null;
        }
    }

    /**
     * @return IncDecReasonManagerのクラス
     */
    protected Class getModelClass() {
        return IncDecReasonManager.class;
    }

    /**
     * 参照ダイアログのタイトルを設定します。
     * 
     * @return 参照ダイアログのタイトル
     */
    public String getDialogCaption() {

        return getWord("C00336");// 資金繰り在庫の増減事由
    }

    /**
     * LoginInfoへ保存および取得する際の
     * キーとなる値を返します。
     * クラス名+ユーザコード
     * 
     * @return LoginInfoへ保存および取得する際の
     * キーとなる値を返します。
     * 
     */
    @Override
    public String getTableKeyName() {
        // The key is the field's simple class name followed by the user code, so
        // TIncDecReasonReference with user U01 gives TIncDecReasonReferenceU01.
        return getField().getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * ボタンに表示するキャプションを設定します。<br>
     * このメソットを実装しない場合は、参照ダイアログのタイトルが設定されます。
     * 
     * @return ボタンのキャプション
     */
    public String getButtonCaption() {
        return getWord("C00336");// 資金繰り在庫の増減事由
    }

    /**
     * コードラベルに表示するキャプションを設定します。<br>
     * このメソットを実装しない場合は、「コード」が設定されます。
     * 
     * @return コードラベルのキャプション
     */
    public String getCodeCaption() {
        return getWord("C00825");// コード
    }

    /**
     * 名称ラベルに表示するキャプションを設定します。<br>
     * このメソットを実装しない場合は、「名称」が設定されます。
     * 
     * @return 名称ラベルのキャプション
     */
    public String getNamesCaption() {
        return getWord("C00336");// 資金繰り在庫の増減事由
    }

    /**
     * 表示をクリアする
     */
    public void clear() {
        super.clear();

        // After the base clear, the entity is dropped too, so getEntity returns null.
        entity = null;
    }

    /**
     * ダイアログの作成。<br>
     * オーバーライドして、ダイアログを作成するインスタンスを変更可能だが<br>
     * 生成するクラスはTReferenceDialogを継承しなければならない。
     * 
     * @return 参照ダイアログのインスタンス
     */
    @Override
    protected TIncDecReasonReferenceDialog createDialog() {
        // Returns the dialog subtype for this reference; btn_Click calls this for each new dialog.
        return new TIncDecReasonReferenceDialog(this);
    }

    /**
     * IncDecReasonMstを指定する
     * 
     * @param bean IncDecReasonMst
     */
    public void setEntity(IncDecReasonMst bean) {
        // Passing null means clear, not an entity with a blank reason.
        if (bean == null) {
            clear();
            return;
        }

        getField().code.setText(bean.getCode()); // コード
        getField().name.setText(bean.getReason()); // 事由

        entity = bean;
    }

    /**
     * 任意に設定したコードと名称を指しているEntityを取得
     * 
     * @return 任意に設定したコードと名称を指しているEntity
     */
    public Object getUnspecifiedEntity() {
        // Builds a new IncDecReasonMst from whatever text is in the code and name fields, without
        // checking the server, so the code may match no record.
        IncDecReasonMst entity_ = new IncDecReasonMst();

        entity_.setCode(getField().code.getText());
        entity_.setReason(getField().name.getText());

        return entity_;
    }

}
