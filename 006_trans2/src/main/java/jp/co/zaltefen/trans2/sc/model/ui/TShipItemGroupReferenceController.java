/*
 * Looks up ship item groups by company code for a reference field. Typing a code runs code_Verify,
 * which fetches the exact match through getInputtedEntity; the search dialog runs btnSearch_Click
 * with LIKE patterns, and btnSettle_Click copies the chosen row back to the field. Both paths fill
 * one shared search condition and call ShipItemGroupManager's get, so each overwrites the fields
 * the other set. The company code is read from the owning TShipItemGroupReference, and no lookup
 * runs while it is empty.
 */
package jp.co.zaltefen.trans2.sc.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroup;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupSearchCondition;

/**
 * 品目グループ参照コントローラ
 */
public class TShipItemGroupReferenceController extends TReferenceController {

    /** 検索条件 */
    protected ShipItemGroupSearchCondition condition;

    /** 品目グループ参照フィールド */
    protected TShipItemGroupReference ctrl;

    /**
     * コンストラクタ
     * 
     * @param reference
     */
    public TShipItemGroupReferenceController(TReference reference) {
        super(reference);
        // The cast requires a TShipItemGroupReference and gives access to its companyCode.
        ctrl = (TShipItemGroupReference) reference;
    }

    /**
     * 初期化
     */
    @Override
    public void init() {
        super.init();
        // The condition is created after the base init, and the same object is reused by every
        // later search.
        initSearchCondition();
    }

    /**
     * @return new ShipItemGroupSearchCondition
     */
    protected ShipItemGroupSearchCondition createSearchCondition() {
        return new ShipItemGroupSearchCondition();
    }

    /**
     * 送信用SearchConditionを作成
     */
    protected void initSearchCondition() {
        condition = createSearchCondition();
    }

    /**
     * 品目グループコードの妥当性チェック
     * 
     * @param comp コンポーネント
     * @return true:妥当 false:不正
     */
    @Override
    public boolean code_Verify(JComponent comp) {

        // 値が無ければ
        if (Util.isNullOrEmpty(field.getCode())) {
            // An empty code clears the name and is accepted.
            field.name.setText(null);
            return true;
        }

        // コード内容が変更されていない場合、処理しない
        if (!field.code.isValueChanged()) {
            // An unchanged code skips the server lookup.
            return true;
        }

        // 会社コード未設定
        if (!companyCode_Verify()) {
            // Without a company code, verification fails after a message is shown.
            return false;
        }

        // 検索条件
        entity = getInputtedEntity();

        // 存在チェック
        if (entity != null) {
            // The field is rewritten from the found entity, so it shows the stored code and names
            // value.
            field.code.setText(getEntity().getCode());
            field.name.setText(getEntity().getNames());

            return true;
        }

        // 存在チェック(なし)
        field.name.setText(null);

        // With checkExist on, an unknown code shows I00123, returns focus to the code and is
        // rejected.
        if (checkExist) {
            showMessage(field, "I00123");
            field.code.requestFocus();
            field.code.clearOldText();
            return false;
        }

        // 存在チェックを行わない場合は妥当とする
        return true;
    }

    /**
     * 会社コードの設定チェック
     * 
     * @return true:設定済 false:未設定
     */
    protected boolean companyCode_Verify() {

        // Read on each call, so setCompanyCode on the reference applies from the next check.
        if (Util.isNullOrEmpty(ctrl.companyCode)) {
            // 会社コード未設定
            showMessage(field, "I00003", "C00596");
            return false;
        }

        return true;
    }

    /**
     * 検索処理
     */
    @Override
    public void btnSearch_Click() {

        try {
            // Settle stays disabled until at least one row comes back, so an empty result cannot
            // be settled.
            dialog.btnSettle.setEnabled(false);
            dialog.tbl.removeRow();

            ShipItemGroupSearchCondition searchCondition = getCondition();

            searchCondition.setCompanyCode(ctrl.companyCode);
            // The exact code is cleared because getInputtedEntity may have set it on the shared
            // condition, where it would narrow this LIKE search.
            searchCondition.setCode(null);
            searchCondition.setCodeLike(dialog.code.getText());
            searchCondition.setNamesLike(dialog.names.getText());

            List<ShipItemGroup> list = getList(searchCondition);
            if (list == null || list.isEmpty()) {
                if (isCheckExist()) {
                    showMessage(dialog, "I00051");
                }
                return;
            }

            for (ShipItemGroup bean : list) {
                dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getNames(),
                        bean.getName() });
            }
            dialog.btnSettle.setEnabled(true);
            // Selects the first row so Settle acts on it directly.
            dialog.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 選択ボタン押下時
     */
    @Override
    public void btnSettle_Click() {

        try {
            ShipItemGroup newEntity = getSelectedEntity();
            // Picking the code already in the field closes the dialog without updating the field
            // or notifying listeners. A null selection throws and is reported by errorHandler.
            if (field.code.getText().equals(newEntity.getCode())) {
                dialog.setVisible(false);
                dialog.dispose();
                field.code.requestFocus();
                return;
            }

            // 値の決定
            entity = getSelectedEntity();

            // フィールドに反映
            if (entity != null) {
                field.code.setText(getEntity().getCode());
                field.name.setText(getEntity().getNames());
                field.code.pushOldText();
            }

            dialog.setVisible(false);
            dialog.dispose();
            field.code.requestFocus();

            // Each listener gets after(), then the settle result as a boolean;
            // TShipItemGroupReferenceRange uses after() to pass codes between its two fields.
            if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
                for (TCallBackListener callBackListener : callBackListenerList) {
                    // コールバックインターフェース
                    callBackListener.after();
                    callBackListener.after(entity != null);
                    callBackListener.afterVerify(entity != null);
                }
            }

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 入力されたコードによるデータ取得
     * 
     * @return 品目グループ
     */
    protected ShipItemGroup getInputtedEntity() {
        try {

            // Exact-code lookup: the LIKE patterns left by a dialog search are cleared, and when
            // several rows come back the first is used. Errors are printed and treated as no
            // match.
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }
            ShipItemGroupSearchCondition searchCondition = getCondition();
            searchCondition.setCompanyCode(ctrl.companyCode);
            searchCondition.setCode(field.getCode());
            searchCondition.setCodeLike(null);
            searchCondition.setNamesLike(null);

            List<ShipItemGroup> list = getList(searchCondition);

            if (list == null || list.isEmpty()) {
                return null;
            }

            return list.get(0);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 検索条件を取得
     * 
     * @return 検索条件
     */
    protected ShipItemGroupSearchCondition getCondition() {
        return condition;
    }

    /**
     * 品目グループの検索
     * 
     * @param condition 条件
     * @return 品目グループのList
     */
    @SuppressWarnings("unchecked")
    protected List<ShipItemGroup> getList(ShipItemGroupSearchCondition condition) {

        try {
            // Any request failure is printed and returns null, which callers treat the same as an
            // empty result.
            return (List<ShipItemGroup>) request(ShipItemGroupManager.class, "get", condition);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 選択された一覧の行からBeanを取得
     * 
     * @return 選択された一覧の行のBean
     */
    protected ShipItemGroup getSelectedEntity() {
        return (ShipItemGroup) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * ダイアログのキャプション設定。
     */
    @Override
    public String getDialogCaption() {
        return getWord("CSC006");
    }

    /**
     * 画面上のテーブルキー
     */
    @Override
    public String getTableKeyName() {
        // One key per field class and user; for example, a TShipItemGroupReference field and user
        // code U01 give TShipItemGroupReferenceU01.
        return field.getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * コントローラに応じたボタンキャプション
     */
    public String getButtonCaption() {
        return getWord("CSC006");
    }

    /**
     * ダイアログ生成
     * 
     * @return ダイアログ
     */
    @Override
    protected TShipItemGroupReferenceDialog createDialog() {
        return new TShipItemGroupReferenceDialog(this);
    }

    /**
     * 検索ダイアログ表示
     */
    @Override
    public void btn_Click() {

        // 会社コードがないと処理できないため
        if (!companyCode_Verify()) {
            // The dialog is not opened without a company code, because its search filters on it.
            return;
        }

        super.btn_Click();
    }

    /**
     * エンティティを取得する。
     * 
     * @return エンティティ
     */
    @Override
    public ShipItemGroup getEntity() {
        return (ShipItemGroup) super.getEntity();
    }

    /**
     * @param shipItem
     */
    public void setEntity(ShipItemGroup shipItem) {

        // null clears the field and the entity through clear().
        if (shipItem == null) {
            clear();
            return;
        }

        field.code.setText(shipItem.getCode());
        field.name.setText(shipItem.getNames());
        // Sets the field texts directly, without the lookup that code_Verify runs.
        entity = shipItem;
    }

    @Override
    public Object getUnspecifiedEntity() {
        // Builds a ShipItem from whatever code and name text the field holds.
        ShipItem entity = new ShipItem();
        entity.setCode(field.code.getText());
        entity.setNames(field.name.getText());
        return entity;
    }

    /**
     * コード確定時に内容を再判定し内容を最新化して取得する
     */
    public void refleshEntity() {
        // Looks the typed code up again and shows the result; when nothing matches, setEntity gets
        // null and clears the field.
        entity = getInputtedEntity();
        setEntity((ShipItemGroup) entity);
    }

}
