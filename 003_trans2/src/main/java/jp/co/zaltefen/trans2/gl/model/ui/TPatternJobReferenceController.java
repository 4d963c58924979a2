/*
 * Looks up monthly pattern slip headers for the reference field. The dialog search lists headers
 * whose document number and summary match the typed text, and code verification fetches the header
 * for an exactly typed document number. Both paths copy the shared search condition before adding
 * their own filters, and both go through getList, which calls the "get" method of
 * MonthlyPatternTransferTradeManager through request. Settling a dialog row writes its number and
 * summary into the field and runs the registered callbacks, which TPatternJobReferenceRange uses
 * to pass range bounds between its two fields. The condition is created in init and stays null
 * until then.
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
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManager;

/**
 * 月次振替パターンコントローラ
 */
public class TPatternJobReferenceController extends TReferenceController {

    /** 検索条件 */
    protected MonthlyPatternSlipCondition condition;

    /**
     * constructor
     * 
     * @param field
     */
    public TPatternJobReferenceController(TReference field) {
        super(field);
    }

    @Override
    public void init() {
        super.init();

        initSearchCondition();

        // 3列目は非表示
        setShow3rdColumn(false);
    }

    /**
     * 検索条件の初期化処理
     */
    protected void initSearchCondition() {
        condition = createSearchCondition();
        // The company code comes from the logged-in company, so every search carries it.
        condition.setCompanyCode(TLoginInfo.getCompany().getCode());
    }

    /**
     * 検索条件の生成
     * 
     * @return 検索条件
     */
    protected MonthlyPatternSlipCondition createSearchCondition() {
        return new MonthlyPatternSlipCondition();
    }

    /**
     * 検索ボタン押下
     */
    public void btnSearch_Click() {
        // Settle stays disabled unless at least one row is found.
        dialog.btnSettle.setEnabled(false);
        dialog.tbl.removeRow();// clear tBody

        // 条件
        MonthlyPatternSlipCondition param = getCondition().copyCondition();

        // 検索条件が入力されている場合、
        param.setSwkJobNoLike(dialog.code.getText());// 文書番号
        param.setSwkTekLike(dialog.names.getText());// 摘要

        List<GL_SWK_MPTN_HDR> list = getList(param);

        // 抽出結果が0件の場合でも、正常終了とする
        if (list == null || list.isEmpty()) {
            // isCheckExist only decides whether the no-result message is shown; either way the
            // table stays empty and settle stays disabled.
            if (isCheckExist()) {
                showMessage(dialog, "I00051");
            }
            return;
        }

        for (GL_SWK_MPTN_HDR bean : list) {
            // Column 0 holds the entity, which getSelectedEntity reads back through
            // TReferenceDialog.SC.bean.
            dialog.tbl.addRow(new Object[] { bean, // 0:Entity
                    bean.getSWK_JOB_NO(), // 1:文書番号
                    bean.getSWK_TEK(), // 2:摘要
            });
        }

        dialog.btnSettle.setEnabled(true);
        // The first row is preselected, so settle can act without a click on the table.
        dialog.tbl.setRowSelectionInterval(0, 0);
    }

    /**
     * リスト取得
     * 
     * @param param
     * @return リスト
     */
    protected List<GL_SWK_MPTN_HDR> getList(MonthlyPatternSlipCondition param) {
        try {
            // The cast is unchecked; a failed request goes to errorHandler and yields null, which
            // callers treat like an empty result.
            List<GL_SWK_MPTN_HDR> list = (List<GL_SWK_MPTN_HDR>) request(getModelClass(), "get", param);
            return list;
        } catch (Exception ex) {
            errorHandler(ex);
        }
        return null;
    }

    /**
     * モデルクラス取得
     * 
     * @return モデルクラス
     */
    protected Class getModelClass() {
        return MonthlyPatternTransferTradeManager.class;
    }

    /**
     * 確定ボタン押下
     */
    public void btnSettle_Click() {
        try {
            entity = getSelectedEntity();

            // With no selected row the field keeps its text, but the dialog still closes below.
            if (entity != null) {
                field.code.setText(getEntity().getSWK_JOB_NO()); // 文書番号
                field.name.setText(getEntity().getSWK_TEK());// 摘要

                // 画面側リスナー処理
                if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
                    for (TCallBackListener listener : callBackListenerList) {
                        // Callbacks run after the code and name are set, so they can read the new
                        // code, as TPatternJobReferenceRange does.
                        listener.after();
                    }
                }

                // 比較テキスト設定
                field.code.pushOldText();
            }

            dialog.setVisible(false);
            dialog.dispose();

            // コンポーネントフォーカス設定
            field.code.requestFocus();
        } catch (Exception e) {
            // An exception from any step, a callback included, goes to errorHandler, and the
            // dialog is left as it was at that point.
            errorHandler(e);
        }
    }

    /**
     * 選択されたエンティティを返す
     * 
     * @return GL_SWK_MPTN_HDR
     */
    protected GL_SWK_MPTN_HDR getSelectedEntity() {
        return (GL_SWK_MPTN_HDR) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * コードの検証
     * 
     * @param comp
     * @return 検証結果
     */
    public boolean code_Verify(JComponent comp) {

        // コード未入力時
        if (Util.isNullOrEmpty(field.getCode())) {
            // An empty code is valid and clears both the entity and the name.
            entity = null;
            field.name.setText(null);
            return true;
        }

        // テキストが変更されていない場合、処理を行わない。
        if (!field.code.isValueChanged()) {
            // Unchanged text skips the lookup and keeps the current entity.
            return true;
        }

        entity = getInputtedEntity();

        if (entity == null) {
            field.name.setText(null);

            // With checkExist off, an unknown code is accepted with a null entity and a blank
            // name; with it on, the old text is cleared, focus returns to the code and false is
            // returned.
            if (checkExist) {
                showMessage(field, "I00123");
                field.code.requestFocus();
                field.code.clearOldText();
                return false;

            }

        } else {
            field.name.setText(getEntity().getSWK_TEK());
        }

        return true;
    }

    /**
     * エンティティを1つ返す
     * 
     * @return GL_SWK_MPTN_HDR
     */
    protected GL_SWK_MPTN_HDR getInputtedEntity() {
        try {
            // コード未入力ならば処理なし。
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            // 条件
            MonthlyPatternSlipCondition param = getCondition().copyCondition();
            // Exact match on the typed number; the From and To bounds are cleared on the copy so a
            // range set by the paired field cannot hide the typed code.
            param.setSwkJobNo(field.getCode());
            param.setSwkJobNoFrom(null);
            param.setSwkJobNoTo(null);

            List<GL_SWK_MPTN_HDR> list = getList(param);

            // 選択できるエンティティがない場合、処理を抜ける。
            if (list == null || list.isEmpty()) {
                return null;
            }

            // If several headers match, the first one in the returned list is used.
            return list.get(0);
        } catch (Exception e) {
            errorHandler(e);
            return null;
        }
    }

    /**
     * ボタンキャプション
     * 
     * @return キャプション
     */
    public String getButtonCaption() {
        return getWord("C11068");
    }

    @Override
    public String getDialogCaption() {
        return getWord("C00407");
    }

    @Override
    public String getTableKeyName() {

        // Example: class name TPatternJobReference with user code U01 gives
        // TPatternJobReferenceU01, so the key differs per field class and per user.
        return field.getClass().getSimpleName() + this.getUser().getCode();
    }

    @Override
    public GL_SWK_MPTN_HDR getUnspecifiedEntity() {

        // Builds a header from the field's current text, without any lookup.
        GL_SWK_MPTN_HDR item = new GL_SWK_MPTN_HDR();
        item.setSWK_JOB_NO(field.code.getText());
        item.setSWK_TEK(field.name.getText());

        return item;
    }

    /**
     * 振替伝票検索条件の取得
     * 
     * @return 検索条件
     */
    protected MonthlyPatternSlipCondition getCondition() {
        return condition;
    }

    /**
     * Get entity
     * 
     * @return GL_SWK_MPTN_HDR
     */
    public GL_SWK_MPTN_HDR getEntity() {
        return (GL_SWK_MPTN_HDR) super.getEntity();
    }

}
