package jp.co.zaltefen.trans2.vs.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;

/**
 * 証券参照ダイアログ-Controller
 */
public class TValuableSecuritiesReferenceController extends TReferenceController {

    /** 検索条件 */
    protected VsSearchCondition condition; // コントローラ側で各自でnewする

    /**
     * コンストラクタ
     * 
     * @param field TReference
     */
    public TValuableSecuritiesReferenceController(TReference field) {
        super(field);
    }

    /**
     * 初期化<br>
     */
    @Override
    public void init() {

        // The search condition stays null until init runs, and is built only after the base
        // initialisation.
        super.init();

        initSearchCondition();

    }

    /**
     * 検索条件を生成し返す（継承クラスでOverrideすることを想定）
     * 
     * @return VsSearchCondition
     */
    protected VsSearchCondition createSearchCondition() {
        return new VsSearchCondition();
    }

    /**
     * 条件初期化
     */
    protected void initSearchCondition() {

        // 検索条件
        this.condition = createSearchCondition();

        // Every lookup from this controller is limited to the login company.
        condition.setCompanyCode(TLoginInfo.getCompany().getCode());
    }

    /**
     * コード入力時
     * 
     * @param comp
     * @return boolean
     */
    public boolean code_Verify(JComponent comp) {

        // コード未入力の場合
        if (Util.isNullOrEmpty(field.getCode())) {
            // An empty code clears the entity and name and is accepted.
            entity = null;
            field.name.setText(null);
            return true;
        }

        // 以前と同じコード
        if (!field.code.isValueChanged()) {
            // An unchanged code skips the server lookup.
            return true;
        }

        // コードから取得
        entity = getInputtedEntity();

        if (entity != null) {
            // 有効期限チェック
            if (!isInValidTerm()) {
                // isInValidTerm is the override hook. The base version always passes.
                return false;
            }

            // 名称反映
            field.name.setText(getEntity().getBaseInfo().getName());

        } else {

            field.name.setText(null);
            // checkExist decides whether an unknown code is an error. When it is false, the code
            // is accepted with an empty name.
            if (checkExist) {
                // 該当コードは存在しません
                showMessage(field, "該当コードは存在しません");
                field.code.requestFocus();
                field.code.clearOldText();
                return false;
            }
        }

        return true;
    }

    /**
     * 有効期限判定
     * 
     * @return true:有効
     */
    protected boolean isInValidTerm() {
        // Override用
        return true;
    }

    /**
     * 証券一覧を取得
     */
    public void btnSearch_Click() {

        try {
            // ボタンの活性制御
            dialog.btnSettle.setEnabled(false);
            // リストのクリア
            dialog.tbl.removeRow();

            // 条件複写
            VsSearchCondition condition = getCondition().clone();
            // コード条件
            condition.setVsIDLike(dialog.code.getText());

            // 名称条件
            condition.setNameLike(dialog.names.getText());

            // データを取得
            List<ValuableSecurities> list = getList(condition);

            // データなしの場合
            if (list == null || list.isEmpty()) {
                // The no-data message is shown only when isCheckExist is true.
                if (isCheckExist()) {
                    showMessage(dialog, "I00051");
                }
                return;
            }

            // DBから取得できたDrillDownDataのエンティティ群一覧を制御画面のtable部に設定。
            for (ValuableSecurities bean : list) {
                // Row layout is bean, ID, name. getSelectedEntity reads the bean back through
                // SC.bean.
                dialog.tbl.addRow(new Object[] { bean, bean.getBaseInfo().getVsID(), bean.getBaseInfo().getName() });
            }

            // ボタンの活性制御
            dialog.btnSettle.setEnabled(true);
            // The list is non-empty here, so row 0 exists.
            dialog.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 主に、証券一覧画面からOKボタンを押された時の処理
     */
    public void btnSettle_Click() {
        try {

            // エンティティセット
            entity = getSelectedEntity();
            if (entity != null) {
                field.code.setText(getEntity().getBaseInfo().getVsID());
                field.name.setText(getEntity().getBaseInfo().getName());
                field.code.pushOldText();
            }

            // 画面終了
            dialog.setVisible(false);
            // Disposed after hiding, so each search opens a fresh dialog window.
            dialog.dispose();

            // フォーカスセット
            field.code.requestFocus();

            // イベントコール(CallBackが有る場合のみ)
            if (callBackListenerList == null || callBackListenerList.isEmpty()) {
                return;
            }
            // Each listener gets after(), after(bool) and afterVerify(bool) in that order. The
            // flag is false when no row was selected.
            for (TCallBackListener listener : callBackListenerList) {
                listener.after();
                listener.after(entity != null);
                listener.afterVerify(entity != null);
            }

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 入力内容よりエンティティ取得
     * 
     * @return Entity
     */
    protected ValuableSecurities getInputtedEntity() {

        try {
            // 未入力
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            // 条件複写
            VsSearchCondition condition = this.condition.clone();
            // Looks up the exact typed code. The From/To bounds set by a range partner are cleared
            // so they cannot exclude it.
            condition.setVsID(field.getCode());
            condition.setVsIDFrom(null);
            condition.setVsIDTo(null);

            // DBから取得できた有価証券群一覧を取得。
            List<ValuableSecurities> list = getList(condition);

            // データなしの場合
            if (list == null || list.isEmpty()) {
                // Treated as not found, like an empty code.
                return null;
            }

            // データを設定
            return list.get(0);

        } catch (Exception e) {
            // A failure is reported and then handled as not found.
            errorHandler(e);
            return null;
        }
    }

    /**
     * @return 検索条件
     */
    protected VsSearchCondition getCondition() {
        return condition;
    }

    /**
     * エンティティの一覧を取得
     * 
     * @param condition 検索条件
     * @return List<Bean> エンティティの一覧
     */
    protected List<ValuableSecurities> getList(VsSearchCondition condition) {

        try {
            @SuppressWarnings("unchecked")
            List<ValuableSecurities> list = (List<ValuableSecurities>) request(getModelClass(), "get", condition);

            return list;

        } catch (Exception ex) {
            // Errors are passed on to the caller so they are not mistaken for no data.
            throw new RuntimeException(ex);
        }
    }

    /**
     * サーバーのModelクラスを返す
     * 
     * @return Class
     */
    protected Class getModelClass() {
        return ValuableSecuritiesGetter.class;
    }

    /**
     * @return 選択されたエンティティ
     */
    protected ValuableSecurities getSelectedEntity() {
        return (ValuableSecurities) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * ダイアログのキャプションを返す
     * 
     * @return caption ダイアログのキャプション文
     */
    public String getDialogCaption() {
        return "証券";
    }

    /**
     * @return テーブルキー（連結されたクラス内部名＋ユーザーコード名）
     */
    public String getTableKeyName() {
        // Class name plus user code gives each user separate saved table settings per reference
        // type.
        return ((Object) field).getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * ボタンのキャプションを返す
     * 
     * @return caption ボタンのキャプション文
     */
    public String getButtonCaption() {
        return "証券";
    }

    /**
     * @return ValuableSecurities
     */
    @Override
    public ValuableSecurities getEntity() {
        return (ValuableSecurities) super.getEntity();
    }

    /**
     * @param vs 設定する有価証券エンティティ
     */
    public void setEntity(ValuableSecurities vs) {
        // Null clears the field instead of writing empty text.
        if (vs == null) {

            // エンティティ未設定の場合
            clear();

            return;
        }

        // 画面の参照部情報を設定する
        field.code.setText(vs.getBaseInfo().getVsID());
        field.name.setText(vs.getBaseInfo().getName());

        // エンティティを設定
        entity = vs;
    }

    /**
     * エンティティの情報を最新に更新する
     */
    public void refleshEntity() {
        setEntity(getInputtedEntity());
    }

    /**
     * 非存在用エンティティを取得
     * 
     * @return 非存在用エンティティ
     */
    public Object getUnspecifiedEntity() {

        // 非存在用エンティティ設定
        ValuableSecurities _entity = new ValuableSecurities();

        // The placeholder takes the code and name as they are shown on screen.
        _entity.getBaseInfo().setVsID(field.code.getText());
        _entity.getBaseInfo().setName(field.name.getText());

        return _entity;
    }

}
