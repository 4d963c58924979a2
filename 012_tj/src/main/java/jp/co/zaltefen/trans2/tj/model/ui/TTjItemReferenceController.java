/*
 * Drives the item reference field. A typed code is verified by looking it up and showing its name,
 * and the search dialog writes the chosen row back into the field. A single condition, built in
 * init with the login company, is kept on the controller. Each lookup clones it, so a search never
 * alters the stored condition. Dialog searches keep any codeFrom/codeTo bounds, while single-code
 * verification drops them. After a settle, callback listeners run once the field already holds the
 * new code and name.
 */
package jp.co.zaltefen.trans2.tj.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.tj.model.item.TjItem;
import jp.co.zaltefen.trans2.tj.model.item.TjItemManager;
import jp.co.zaltefen.trans2.tj.model.item.TjItemSearchCondition;

/**
 * 【JP】 達人科目参照コントローラ
 * <br>【EN】
 */
public class TTjItemReferenceController extends TReferenceController {

    /** 検索Conditon */
    protected TjItemSearchCondition condition;

    /**
     * コンストラクタ
     * 
     * @param field TReference
     */
    public TTjItemReferenceController(TReference field) {
        super(field);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#init()
     */
    @Override
    public void init() {
        super.init();
        // The condition is assigned only here, after base initialization, so init must precede any
        // search or verification.
        initSearchCondition();
    }
   
    /**
     * 検索条件作成
     * 
     * @return 検索条件
     */
    protected TjItemSearchCondition createSearchCondition(){
        // A subclass can override this hook to return its own condition object; the company is
        // still set on it afterwards.
        return new TjItemSearchCondition();        
    }
    
    /**
     * ダイアログクラスの生成
     * 
     * @return ダイアログクラスの生成
     */
    protected TReferenceDialog createDialog() {
        return new TReferenceDialog(this);
    }
    
    /**
     * 条件の初期化
     */
    protected void initSearchCondition(){
    	condition = createSearchCondition();
        // The company is taken from login info once, at condition creation, and reused by every
        // later search.
        condition.setCompany(TLoginInfo.getCompany());
    }

    /**
     * コードチェック
     * 
     * @param comp 
     * @return true:正しい
     */
    public boolean code_Verify(JComponent comp) {

        // A blank code passes and clears the name, so an empty field never causes a lookup or the
        // missing-code message.
        if (Util.isNullOrEmpty(field.getCode())) {
            field.name.setText(null);
            return true;
        }

        // An unchanged code skips the lookup and keeps the current name.
        if (!field.code.isValueChanged()) {
            return true;
        }

        // 該当コードの取得（全件から検索する為、manager.getのcodeに以下のように値はセットでないので設定）
        TjItem ti = getInputtedEntity();

        if (ti != null) {
            field.name.setText(ti.getTjItemName());
            return true;
        }
        // The name is cleared before the existence check, so an unknown code leaves no stale name
        // in either branch.
        field.name.setText(null);

        // 該当コードが存在しない場合
        if (checkExist) {
            // With checkExist on, the code is rejected: focus returns to the code box and its old
            // text is cleared before returning false.
            showMessage(field, "該当コードは存在しません");
            field.code.requestFocus();
            field.code.clearOldText();
            return false;
        }
        // With checkExist off, an unmatched code stays as typed, with an empty name.
        return true;
    }

    /**
     * 検索処理
     */
    public void btnSearch_Click() {

        try {
            // The settle button remains disabled unless the refilled table ends up with at least
            // one row.
            dialog.btnSettle.setEnabled(false);
            dialog.tbl.removeRow();

            // 検索条件はbackupと同じにする
        	TjItemSearchCondition condition_ = condition.clone();
        	condition_.setCodeLike(dialog.code.getText());
        	condition_.setNameLike(dialog.names.getText());

            // データの取得
            List<TjItem> list = getList(condition_);
            // A null list (the failure is already reported) and an empty list are treated alike;
            // the message appears only when existence checking is on.
            if (list == null || list.isEmpty()) {
                // 0件時処理
                if (isCheckExist()) {
                    showMessage(dialog, "I00051");
                }
                return;
            }
            // Column 0 stores the bean so that getSelectedEntity can read it back through SC.bean.
            for (TjItem bean : list) {
                // テーブルセット
                dialog.tbl.addRow(new Object[] { bean, bean.getTjItemCode(), bean.getTjItemName() });
            }

            dialog.btnSettle.setEnabled(true);
            // The first row is preselected; the list is non-empty here, so row 0 exists.
            dialog.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 決定処理
     */
    public void btnSettle_Click() {
        try {
            // 選択行取得
            TjItem ti = getSelectedEntity();

            // With no selection, the field and listeners are left untouched, but the dialog still
            // closes.
            if (ti != null) {
                field.code.setText(ti.getTjItemCode());
                field.name.setText(ti.getTjItemName());

                // Old text is pushed after code and name are set, and before listeners run.
                field.code.pushOldText();

                // Listeners see the settled code through getCode(), since it is written before
                // they are called.
                if (callBackListenerList != null && (!callBackListenerList.isEmpty())) {
                    for (TCallBackListener listener : callBackListenerList) {
                        listener.after();
                    }
                }
            }

            // ダイアログを消す
            dialog.setVisible(false);
            dialog.dispose();
            field.code.requestFocus();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力値の該当値取得.検索時限定用にconditionのコピーを使う
     * 
     * @return 入力コードの達人科目情報
     */
    protected TjItem getInputtedEntity() {

        try {
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            // 元の条件を変更しないよう、コピーに入力コードを設定し範囲指定を解除する
            TjItemSearchCondition searchCondition = condition.clone();
            searchCondition.setCode(field.getCode());
            // Dropping the bounds on the copy lets an exact code outside a partner's range still
            // be found; for example, with codeFrom 100 set on this field, a lookup of 050 is sent
            // without that bound.
            searchCondition.setCodeFrom(null);
            searchCondition.setCodeTo(null);

            List<TjItem> list = getList(searchCondition);
            if (list == null || list.isEmpty()) {
                return null;
            }

            // Only the first returned row is used.
            return list.get(0);
        } catch (Exception e) {
            // Errors go to errorHandler and count as not found.
            errorHandler(e);
            return null;
        }
    }

    /**
     * 検索条件取得
     * 
     * @return TjItemSearchCondition 検索条件
     */
    protected TjItemSearchCondition getCondition() {
        // Returns the live condition, not a copy; range callbacks change it through this getter,
        // which affects later dialog searches.
        return this.condition;
    }

    /**
     * データ取得
     * 
     * @param condition_
     * @return List<TjItem> List
     */
    protected List<TjItem> getList(TjItemSearchCondition condition_) {

        try {
            // Invokes the manager's get method with the condition as its only argument; a failure
            // is reported and turned into null, which callers treat as no rows.
            @SuppressWarnings("unchecked")
            List<TjItem> list = (List<TjItem>) request(getModelClass(), "get", new Object[] { condition_ });
            return list;
        } catch (Exception ex) {
            errorHandler(ex);
            return null;
        }
    }

    /**
     * クラス取得
     * 
     * @return　TjItemManager
     */
    protected Class getModelClass() {
        // Overriding this redirects every request to a different manager class.
        return TjItemManager.class;
    }

    /**
     * 明細ダイアログの選択行の取得
     * 
     * @return 選択行
     */
    protected TjItem getSelectedEntity() {
        // The cast relies on btnSearch_Click storing a TjItem bean in the bean column.
        return (TjItem) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getDialogCaption()
     */
    @Override
    public String getDialogCaption() {
        return "達人科目";
    }

    /**
     * テーブルキー名
     * 
     * @return 文字列
     */
    public String getTableKeyName() {
        // For example, TTjItemReference with user code U01 gives TTjItemReferenceU01, so the key
        // differs per user and per reference type.
        return this.field.getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getButtonCaption()
     */
    @Override
    public String getButtonCaption() {
        return "達人科目";
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getCodeColumnSize()
     */
    @Override
    public int getCodeColumnSize() {
        return 150;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getNamesColumnSize()
     */
    @Override
    public int getNamesColumnSize() {
        return 300;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getNamesCaption()
     */
    @Override
    public String getNamesCaption() {
        return "達人科目名称";
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getUnspecifiedEntity()
     */
    @Override
    public Object getUnspecifiedEntity() {
    	// Wraps the field's current code and name text as an entity, with no lookup, so the code
    	// need not exist.
    	TjItem bean = new TjItem();

        bean.setTjItemCode(field.code.getText());
        bean.setTjItemName(field.name.getText());
        return bean;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#isShow3rdColumn()
     */
    @Override
    public boolean isShow3rdColumn() {
        // Only code and name columns are shown, matching the rows added in btnSearch_Click.
        return false;
    }
}
