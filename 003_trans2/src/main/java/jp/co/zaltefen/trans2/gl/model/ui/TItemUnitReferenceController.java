/*
 * Controls an item-unit reference field: it checks typed codes against the server, runs the search
 * dialog, fills code and name from the chosen ItemUnit, and notifies callback listeners after a
 * dialog choice. Each lookup clones the stored condition, attaches the company AccountConfig and
 * calls request on ItemUnitManager with "get". The stored condition is created in init with the
 * login company's code; setCondition can replace it, and TItemUnitReferenceRange sets its codeFrom
 * and codeTo. The dialog and button captions come from word, built once from AccountConfig names.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.gl.model.itemunit.ItemUnit;
import jp.co.zaltefen.trans2.gl.model.itemunit.ItemUnitManager;
import jp.co.zaltefen.trans2.gl.model.itemunit.ItemUnitSearchCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 単位参照コントロール
 */
public class TItemUnitReferenceController extends TReferenceController {

    /** 検索条件 */
    protected ItemUnitSearchCondition condition;

    /** ACConfig（文字） */
    protected AccountConfig ac = getCompany().getAccountConfig();

    /** ACConfig */
    protected String itemName = ac.getItemName();

    /** ACConfig */
    protected String subItemName = "・" + ac.getSubItemName();

    /** ACConfig */
    protected String detailItemName = ac.isUseDetailItem() ? "・" + ac.getDetailItemName() : "";

    /** 文字 */
    protected String word = itemName + subItemName + detailItemName;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TItemUnitReferenceController(TReference field) {
        // After super(field) returns, the field initializers build word from the company
        // AccountConfig: the item name, then "・" and the sub-item name, then "・" and the
        // detail-item name only when isUseDetailItem is true. For example, A, B and C give A・B・C,
        // or A・B without detail items.
        super(field);
    }

    @Override
    public void init() {
        // super.init runs first, then the condition is built; getCondition is null before this.
        super.init();

        // 検索条件初期化
        initSearchCondition();

    }

    /**
     * 検索条件作成
     * 
     * @return 検索条件
     */
    protected ItemUnitSearchCondition createSearchCondition() {

        return new ItemUnitSearchCondition();
    }

    /**
     * 検索条件初期化
     */
    protected void initSearchCondition() {

        condition = createSearchCondition();
        // The company code is taken from TLoginInfo at init time and stays on every clone made
        // later.
        condition.setCompanyCode(TLoginInfo.getCompany().getCode());

    }

    /**
     * コードフォーカスアウト時の動作
     * 
     * @param comp 入力バーコントロール
     * @return true:正常
     */
    public boolean code_Verify(JComponent comp) {

        // コード未入力の場合
        if (Util.isNullOrEmpty(field.getCode())) {
            // A blank code is always accepted, with entity and name cleared.
            entity = null;
            field.name.setText(null);
            return true;
        }

        // 入力されているコードで情報を取得し、その情報を表示する
        entity = getInputtedEntity();

        if (entity != null) {
            // There is no unchanged-value check here: every focus-out with a code calls the
            // server, and the code text is replaced by the server's code for the record found.
            field.code.setText(getEntity().getCode());
            field.name.setText(getEntity().getNames());
            return true;

        } else {

            field.name.setText(null);
            // Only with checkExist on does a miss show I00123, refocus, clear the old text and
            // return false; otherwise it passes with an empty name.
            if (checkExist) {
                // 該当データが存在しません。
                showMessage(field, "I00123");
                field.code.requestFocus();
                field.code.clearOldText();
                return false;
            }
        }

        return true;
    }

    /**
     * 検索ボタン押下時処理
     */
    public void btnSearch_Click() {
        try {

            dialog.btnSettle.setEnabled(false);

            // 画面の条件でサーバ検索実行時には事前にクライアントのデータを削除する。
            dialog.tbl.removeRow();

            // 検索条件をコントロールのコンテンツから設定
            ItemUnitSearchCondition condition_ = getCondition().clone();
            // All three dialog patterns (code, name and search name) go on a clone, so the stored
            // condition keeps its range bounds and company code.
            condition_.setCodeLike(dialog.code.getText()); // コード
            condition_.setNamesLike(dialog.names.getText()); // 名称
            condition_.setNamekLike(dialog.namek.getText()); // 検索名称

            AccountConfig config = getCompany().getAccountConfig();
            // The current AccountConfig is attached to each search clone.
            condition_.setAccountConfig(config);

            // マスタを検索し、表に表示する
            List<ItemUnit> list = getList(condition_);
            if (list == null || list.isEmpty()) {
                if (isCheckExist()) {
                    showMessage(dialog, "I00051");
                }
                return;
            }

            // 件数分Loop
            for (ItemUnit bean : list) {

                // 追加 -- スプレッドに設定
                dialog.tbl.addRow(new Object[] { bean, // 0 bean
                        bean.getCode(), // 1：コード
                        bean.getNames(), // 2：名称
                        bean.getNamek()// 3：検索名称
                        });
            }

            // Settle is enabled and the first row selected only after at least one row has been
            // added.
            dialog.btnSettle.setEnabled(true);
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
                field.code.setText(getEntity().getCode());

                // 画面名称へ設定
                field.name.setText(getEntity().getNames());

                // pushOldText is called after the new code is set, on the same code component that
                // code_Verify reads.
                field.code.pushOldText();
            }

            dialog.setVisible(false);
            dialog.dispose();

            field.code.requestFocus();

            // 入力者が設定していれば、そちらを処理実行
            if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
                for (TCallBackListener call : callBackListenerList) {
                    call.after();
                    call.after(entity != null);
                    call.afterVerify(entity != null);
                }
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @return ItemUnitManagerのクラス
     */
    protected Class getModelClass() {
        return ItemUnitManager.class;
    }

    /**
     * コードから1件Entityを取得する
     * 
     * @return ItemUnit
     */
    protected ItemUnit getInputtedEntity() {
        try {
            // コードが未入力の処理なし
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            // サーバーよりデータ取得
            ItemUnitSearchCondition searchCondition = condition.clone();
            // コードの設定
            searchCondition.setCode(field.getCode());
            // codeFrom and codeTo are cleared on the clone so range bounds set by
            // TItemUnitReferenceRange cannot exclude an exact-code lookup; the stored condition
            // keeps them for dialog searches.
            searchCondition.setCodeFrom(null);
            searchCondition.setCodeTo(null);
            AccountConfig config = getCompany().getAccountConfig();
            searchCondition.setAccountConfig(config);

            List<ItemUnit> list = getList(searchCondition);
            if (list == null || list.isEmpty()) {
                return null;
            }
            // If several rows match, only the first is used.
            return list.get(0);

        } catch (Exception ex) {
            errorHandler(ex);
            return null;
        }
    }

    /**
     * 品目単位検索
     * 
     * @param condition_
     * @return List
     */
    protected List<ItemUnit> getList(ItemUnitSearchCondition condition_) {
        try {
            // 照会
            List<ItemUnit> list = (List<ItemUnit>) request(getModelClass(), "get", condition_);
            return list;
        } catch (Exception e) {
            errorHandler(e);
            return null;
        }
    }

    /**
     * 検索条件取得
     * 
     * @return ItemUnitSearchCondition
     */
    public ItemUnitSearchCondition getCondition() {
        return condition;
    }

    /**
     * 検索条件設定
     * 
     * @param condition
     */
    public void setCondition(ItemUnitSearchCondition condition) {
        // Replaces the condition used by every later lookup; the company code is not added here,
        // so the new condition must already carry whatever the search needs.
        this.condition = condition;
    }

    /**
     * テーブル行をEntityに変換して取得
     * 
     * @return ItemUnit
     */
    protected ItemUnit getSelectedEntity() {
        return (ItemUnit) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * 参照ダイアログのタイトルを設定します。
     * 
     * @return 参照ダイアログのタイトル
     */
    public String getDialogCaption() {
        return word;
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
        // For example, TItemUnitReference with user U01 gives TItemUnitReferenceU01.
        return field.getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * ボタンに表示するキャプションを設定します。<br>
     * このメソットを実装しない場合は、参照ダイアログのタイトルが設定されます。
     * 
     * @return ボタンのキャプション
     */
    public String getButtonCaption() {
        return word;
    }

    /**
     * Entity取得
     */
    @Override
    public ItemUnit getEntity() {
        return (ItemUnit) super.getEntity();
    }

    /**
     * EntityClass
     */
    @Override
    public ItemUnit createEntity() {
        // getUnspecifiedEntity builds through this, so a subclass overriding it changes the type
        // built there.
        return new ItemUnit();
    }

    /**
     * 品目単位を指定する
     * 
     * @param itemUnit
     */
    public void setEntity(ItemUnit itemUnit) {
        // null means clear rather than storing an empty unit.
        if (itemUnit == null) {
            clear();
            return;
        }
        field.code.setText(itemUnit.getCode()); // コード
        field.name.setText(itemUnit.getNames()); // 名称

        entity = itemUnit;
    }

    /**
     * 任意に設定したコードと名称を指しているEntityを取得
     * 
     * @return 任意に設定したコードと名称を指しているEntity
     */
    public Object getUnspecifiedEntity() {
        // Built from the field text alone, with no server check.
        ItemUnit entity_ = createEntity();

        entity_.setCode(field.code.getText());
        entity_.setNames(field.name.getText());

        return entity_;
    }

    /**
     * Entityをリロードする
     */
    public void refleshEntity() {
        // Looks the current code up again; if it is no longer found, the field is cleared,
        // otherwise setEntity rewrites the code, name and entity.
        ItemUnit bean = getInputtedEntity();

        if (bean == null) {
            clear();
        } else {
            entity = bean;
            setEntity(bean);
        }
    }

}
