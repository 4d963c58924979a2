/*
 * Drives the consumption tax reference field. It verifies a typed code by looking it up and
 * filling in the field's name, and it runs the search dialog, writing the chosen row back into the
 * field. A single search condition, created in init with the login company, is stored on the
 * controller. Each lookup works on a clone of it, so searching never alters the stored condition.
 * Dialog searches keep any codeFrom/codeTo bounds on the clone, while single-code verification
 * clears them. After a settle, registered callback listeners run once the field already holds the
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
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTax;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxManager;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxSearchCondition;

/**
 * 【JP】 達人消費税参照コントローラ
 * <br>【EN】
 */
public class TTjConsumptionTaxReferenceController extends TReferenceController {

    /** 検索Conditon */
    protected TjConsumptionTaxSearchCondition condition;

    /**
     * コンストラクタ
     * 
     * @param field TReference
     */
    public TTjConsumptionTaxReferenceController(TReference field) {
        super(field);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#init()
     */
    @Override
    public void init() {
        super.init();
        // The condition is assigned only here, after base initialization, so init must run before
        // any search or verification uses it.
        initSearchCondition();
    }
   
    /**
     * 検索条件作成
     * 
     * @return 検索条件
     */
    protected TjConsumptionTaxSearchCondition createSearchCondition(){
        // A subclass can override this hook to supply its own condition object;
        // initSearchCondition still stamps the company on whatever is returned.
        return new TjConsumptionTaxSearchCondition();        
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
        // The company is read from login info once, when the condition is built; later searches
        // reuse this value.
        condition.setCompany(TLoginInfo.getCompany());
    }

    /**
     * コードチェック
     * 
     * @param comp 
     * @return true:正しい
     */
    public boolean code_Verify(JComponent comp) {

        // A blank code is accepted and clears the name, so leaving the field empty never triggers
        // a lookup or the missing-code message.
        if (Util.isNullOrEmpty(field.getCode())) {
            field.name.setText(null);
            return true;
        }

        // An unchanged code skips the lookup and keeps the name already shown.
        if (!field.code.isValueChanged()) {
            return true;
        }

        // 該当コードの取得（全件から検索する為、manager.getのcodeに以下のように値はセットでないので設定）
        TjConsumptionTax tct = getInputtedEntity();

        if (tct != null) {
            field.name.setText(tct.getTjTaxName());
            return true;
        }
        // The name is cleared before the existence check, so an unknown code never leaves a stale
        // name, whether or not checkExist rejects it.
        field.name.setText(null);

        // 該当コードが存在しない場合
        if (checkExist) {
            // With checkExist on, an unknown code is rejected: focus returns to the code box and
            // its old text is cleared before returning false.
            showMessage(field, "該当コードは存在しません");
            field.code.requestFocus();
            field.code.clearOldText();
            return false;
        }
        // With checkExist off, an unmatched code is kept as typed, with an empty name.
        return true;
    }

    /**
     * 検索処理
     */
    public void btnSearch_Click() {

        try {
            // The settle button stays disabled while the table is emptied and refilled, and is
            // re-enabled only when at least one row is added.
            dialog.btnSettle.setEnabled(false);
            dialog.tbl.removeRow();

            // 検索条件はbackupと同じにする
            TjConsumptionTaxSearchCondition condition_ = condition.clone();
            condition_.setCodeLike(dialog.code.getText());
            condition_.setNameLike(dialog.names.getText());

            // データの取得
            List<TjConsumptionTax> list = getList(condition_);
            // A null list (the failure is already reported by getList) and an empty list are
            // handled alike; the no-result message appears only when existence checking is on.
            if (list == null || list.isEmpty()) {
                // 0件時処理
                if (isCheckExist()) {
                    showMessage(dialog, "I00051");
                }
                return;
            }
            // Column 0 holds the bean itself so that getSelectedEntity can read it back through
            // SC.bean; the other two columns are for display.
            for (TjConsumptionTax bean : list) {
                // テーブルセット
                dialog.tbl.addRow(new Object[] { bean, bean.getTjTaxCode(), bean.getTjTaxName() });
            }

            dialog.btnSettle.setEnabled(true);
            // The first row is preselected so that settle works without a click; the list is
            // non-empty here, so row 0 exists.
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
            TjConsumptionTax tct = getSelectedEntity();

            // With no row selected, the field is left as it is and no listeners run, but the
            // dialog still closes.
            if (tct != null) {
                field.code.setText(tct.getTjTaxCode());
                field.name.setText(tct.getTjTaxName());

                // Old text is pushed only after both code and name are written, and before any
                // listener runs.
                field.code.pushOldText();

                // Listeners run only after the field holds the new code, so a range partner
                // reading getCode() sees the settled value.
                if (callBackListenerList != null && (!callBackListenerList.isEmpty())) {
                    for (TCallBackListener listener : callBackListenerList) {
                        listener.after();
                    }
                }
            }

            // ダイアログを消す
            dialog.setVisible(false);
            dialog.dispose();
            // Focus returns to the code field after the dialog has been disposed.
            field.code.requestFocus();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力値の該当値取得.検索時限定用にconditionのコピーを使う
     * 
     * @return 入力コードの達人消費税情報
     */
    protected TjConsumptionTax getInputtedEntity() {

        try {
            // Blank input returns null without sending a request.
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            // 元の条件を変更しないよう、コピーに入力コードを設定し範囲指定を解除する
            TjConsumptionTaxSearchCondition searchCondition = condition.clone();
            // Clearing the bounds on the copy lets an exact code be found outside a partner's
            // range; for example, with codeFrom set to 100 by a From field, a lookup of 050 in the
            // To field is sent without that lower bound.
            searchCondition.setCode(field.getCode());
            searchCondition.setCodeFrom(null);
            searchCondition.setCodeTo(null);

            List<TjConsumptionTax> list = getList(searchCondition);
            if (list == null || list.isEmpty()) {
                return null;
            }

            // If the manager returns several rows, only the first is used.
            return list.get(0);
        } catch (Exception e) {
            // Errors are reported through errorHandler and treated as not found.
            errorHandler(e);
            return null;
        }
    }

    /**
     * 検索条件取得
     * 
     * @return TjConsumptionTaxSearchCondition 検索条件
     */
    protected TjConsumptionTaxSearchCondition getCondition() {
        // Returns the live condition, not a copy, so changes made through it, as the range
        // callbacks do, affect every later dialog search.
        return this.condition;
    }

    /**
     * データ取得
     * 
     * @param condition_
     * @return List<TjConsumptionTax> List
     */
    protected List<TjConsumptionTax> getList(TjConsumptionTaxSearchCondition condition_) {

        try {
            // Calls the manager's get method through request, passing the condition as the sole
            // argument; on failure the error is reported and null is returned, which every caller
            // treats as an empty result.
            @SuppressWarnings("unchecked")
            List<TjConsumptionTax> list = (List<TjConsumptionTax>) request(getModelClass(), "get", new Object[] { condition_ });
            return list;
        } catch (Exception ex) {
            errorHandler(ex);
            return null;
        }
    }

    /**
     * クラス取得
     * 
     * @return　TjConsumptionTaxManager
     */
    protected Class getModelClass() {
        // Overriding this points every request at a different manager class.
        return TjConsumptionTaxManager.class;
    }

    /**
     * 明細ダイアログの選択行の取得
     * 
     * @return 選択行
     */
    protected TjConsumptionTax getSelectedEntity() {
        // The cast relies on btnSearch_Click storing a TjConsumptionTax bean in the bean column.
        return (TjConsumptionTax) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getDialogCaption()
     */
    @Override
    public String getDialogCaption() {
        return "達人消費税";
    }

    /**
     * テーブルキー名
     * 
     * @return 文字列
     */
    public String getTableKeyName() {
        // Joins the field's runtime class name with the user code; for example,
        // TTjConsumptionTaxReference with user code U01 gives TTjConsumptionTaxReferenceU01, so
        // each user gets a separate key per reference type.
        return this.field.getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getButtonCaption()
     */
    @Override
    public String getButtonCaption() {
        return "達人消費税";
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
        return "達人消費税名称";
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#getUnspecifiedEntity()
     */
    @Override
    public Object getUnspecifiedEntity() {
        // Builds an entity from whatever text the field currently shows, with no lookup, so the
        // code need not exist.
        TjConsumptionTax bean = new TjConsumptionTax();

        bean.setTjTaxCode(field.code.getText());
        bean.setTjTaxName(field.name.getText());
        return bean;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceAbstractController#isShow3rdColumn()
     */
    @Override
    public boolean isShow3rdColumn() {
        // Only the code and name columns are shown, matching the rows that btnSearch_Click adds.
        return false;
    }
}
