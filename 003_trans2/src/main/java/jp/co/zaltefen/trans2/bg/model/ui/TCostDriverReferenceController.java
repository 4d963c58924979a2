/*
 * Drives a cost driver reference field: it checks a typed code against the server, runs the search
 * dialog and copies the chosen row back into the field. All server lookups go through getList with
 * a copy of the shared condition. That condition is scoped to the login company and may carry code
 * bounds set from outside. The current entity is kept in step with the code and name texts, and
 * callback listeners run after a dialog choice.
 */
package jp.co.zaltefen.trans2.bg.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriver;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriverManager;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriverSearchCondition;

/**
 * コストドライバのコントローラ
 */
public class TCostDriverReferenceController extends TReferenceController {

    /**
     * 検索条件
     */
    protected CostDriverSearchCondition condition;

    /**
     * コンストラクタ
     */
    public TCostDriverReferenceController(TReference field) {
        super(field);

    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#init()
     */
    @Override
    public void init() {

        // The condition is built after the base initialization, giving each controller its own
        // company-scoped condition.
        super.init();
        // 初期化処理
        initSearchCondition();
    }

    /**
     * 検索条件のオブジェクトを返す
     *
     * @return overrideする場合を想定して切り出し
     */
    protected CostDriverSearchCondition createSearchCondition() {
        return new CostDriverSearchCondition();
    }

    /**
     * 検索条件初期化処理
     */
    protected void initSearchCondition() {
        // 検索条件
        condition = createSearchCondition();
        condition.setCompanyCode(TLoginInfo.getCompany().getCode());
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#code_Verify(javax.swing.JComponent)
     */
    @Override
    public boolean code_Verify(JComponent comp) {
        // コードなし
        if (Util.isNullOrEmpty(field.getCode())) {
            // An empty code counts as valid input, and the entity and the shown name are cleared.
            entity = null;
            field.name.setText(null);
            return true;
        }

        // code入力チェック
        entity = getInputtedEntity();

        // A match rewrites the code text with the stored code and shows its name.
        if (entity != null) {
            field.code.setText(getEntity().getCode());
            field.name.setText(getEntity().getNames());
            return true;
        }
        // 該当データなしエラー
        field.name.setText(null);

        // When existence checking is on, an unknown code shows a message, returns focus to the
        // code and returns false so the input is refused. Otherwise the unknown code is accepted
        // with no name.
        if (checkExist) {
            showMessage(field, "I00123");
            field.code.requestFocus();
            field.code.clearOldText();
            return false;

        }

        return true;
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#btnSearch_Click()
     */
    @Override
    public void btnSearch_Click() {
        try {

            // Settle stays disabled until at least one row is found.
            dialog.btnSettle.setEnabled(false);

            dialog.tbl.removeRow();

            // A copy is filtered so the dialog's like terms never leak into the shared condition,
            // while its company and any code bounds still apply.
            CostDriverSearchCondition searchCondition = getCondition().clone();
            searchCondition.setCodeLike(dialog.code.getText());
            searchCondition.setNamesLike(dialog.names.getText());
            searchCondition.setNamekLike(dialog.namek.getText());

            List<CostDriver> list = getList(searchCondition);
            // An empty result shows a message only when existence checking is on; the table stays
            // empty and settle stays disabled.
            if (list == null || list.isEmpty()) {
                if (isCheckExist()) {
                    showMessage(dialog, "I00051");
                }
                return;
            }

            // Column 0 holds the bean itself, which getSelectedEntity reads back through SC.bean.
            for (CostDriver bean : list) {
                // 検索データの保持
                dialog.tbl.addRow(new Object[] { bean,// データNo:0
                        bean.getCode(),// データNo:1
                        bean.getNames(),// データNo:2
                        bean.getNamek() // データNo:3

                });
            }

            dialog.btnSettle.setEnabled(true);
            // The first row is preselected so settle works without clicking a row.
            dialog.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#btnSettle_Click()
     */
    @Override
    public void btnSettle_Click() {
        try {

            // With no selected row the field keeps its old text, but the entity is still set to
            // null.
            entity = getSelectedEntity();
            if (entity != null) {
                field.code.setText(getEntity().getCode());
                field.name.setText(getEntity().getNames());
                field.code.pushOldText();
            }

            // The dialog is closed and disposed before the listeners run, so they see the field
            // already updated.
            dialog.setVisible(false);
            dialog.dispose();

            field.code.requestFocus();

            if (callBackListenerList == null || callBackListenerList.isEmpty()) {
                return;
            }

            // Each listener is told whether a row was chosen; the range component uses after() to
            // pass this code as a bound to its partner field.
            for (TCallBackListener listener : callBackListenerList) {
                listener.after();
                listener.after(entity != null);

                // コード検索で設定があった項目のみフィールドのVerifyメソッドを実行する場合
                listener.afterVerify(entity != null);
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getModelClass()
     */
    @Override
    protected Class getModelClass() {
        return CostDriverManager.class;
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getInputtedEntity()
     */
    @Override
    protected CostDriver getInputtedEntity() {

        try {

            // code==nullの場合
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            // A copy keeps the shared condition intact, and clearing codeFrom and codeTo stops
            // range bounds set by a partner field from applying to an exact code lookup.
            CostDriverSearchCondition searchCondition = condition.clone();
            searchCondition.setCode(field.getCode());
            searchCondition.setCodeFrom(null);
            searchCondition.setCodeTo(null);

            List<CostDriver> list = getList(searchCondition);

            // 情報がない場合
            if (list == null || list.isEmpty()) {
                return null;
            }

            // 最初のエンティティを返す
            return list.get(0);

        } catch (Exception e) {
            // 例外時はnullを返す
            errorHandler(e);
            // The error is reported and null is returned, so callers treat a failure like a
            // missing code.
            return null;
        }
    }

    /**
     * 一覧取得
     *
     * @param searchCondition 検索条件
     * @return 一覧
     */
    @SuppressWarnings("unchecked")
    protected List<CostDriver> getList(CostDriverSearchCondition searchCondition) {
        // Failures are reported through errorHandler and yield null, which both callers here treat
        // the same as an empty result.
        List<CostDriver> list;
        try {
            list = (List<CostDriver>) request(getModelClass(), "get", searchCondition);
            return list;
        } catch (Exception e) {
            errorHandler(e);
        }
        return null;
    }

    /**
     * @return condition
     */
    public CostDriverSearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition セットする condition
     */
    public void setCondition(CostDriverSearchCondition condition) {
        this.condition = condition;
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getSelectedEntity()
     */
    @Override
    protected CostDriver getSelectedEntity() {
        return (CostDriver) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getDialogCaption()
     */
    @Override
    public String getDialogCaption() {
        return getWord("C11683");
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getTableKeyName()
     */
    @Override
    public String getTableKeyName() {
        // The key joins the field's class name with the user code, for example
        // "TCostDriverReference" and user "U01" give "TCostDriverReferenceU01", so it differs per
        // user and per component class.
        return field.getClass().getSimpleName() + getUser().getCode();
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getButtonCaption()
     */
    @Override
    public String getButtonCaption() {
        return getWord("C11683");
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getEntity()
     */
    @Override
    public CostDriver getEntity() {
        return (CostDriver) super.getEntity();
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#createEntity()
     */
    @Override
    public CostDriver createEntity() {
        return new CostDriver();
    }

    /**
     * コストドライバ 設定
     *
     * @param costDriver コストドライバ
     */
    public void setEntity(CostDriver costDriver) {

        // A null argument clears the field through clear() instead of setting the texts.
        if (costDriver == null) {
            clear();
            return;
        }
        field.code.setText(costDriver.getCode());
        field.name.setText(costDriver.getNames());
        entity = costDriver;
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getUnspecifiedEntity()
     */
    @Override
    public Object getUnspecifiedEntity() {
        // Builds a new entity from whatever code and name texts are shown, without a server
        // lookup.
        CostDriver entity = createEntity();
        entity.setCode(field.code.getText());
        entity.setNames(field.name.getText());
        return entity;
    }

    /**
     * コストドライバ情報検索
     */
    public void refleshEntity() {

        // Re-reads the typed code from the server, and setEntity then refreshes both texts from
        // the record found.
        CostDriver bean = getInputtedEntity();

        if (bean == null) {
            clear();
        } else {
            entity = bean;
            setEntity(bean);
        }
    }

}
