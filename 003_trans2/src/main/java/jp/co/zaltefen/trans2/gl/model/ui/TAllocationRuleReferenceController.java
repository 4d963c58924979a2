/*
 * Drives an allocation-rule lookup field. A typed code is resolved to one AllocationRuleData
 * through the manager's getList call, and a search dialog lists matches for the user to pick. init
 * must run first, because it builds the shared condition holding the logged-in company code. Every
 * search and lookup works on a clone of that condition, so per-search filters never stay on it.
 * code_Verify, btnSettle_Click, setEntity and refleshEntity each keep the held entity and the code
 * and name boxes in step, and a dialog pick notifies every callback listener whether an entity is
 * now held.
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
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleData;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleManager;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleSearchCondition;

/**
 * 配賦ルール参照Controller
 */
public class TAllocationRuleReferenceController extends TReferenceController {

	/** 検索条件 */
	protected AllocationRuleSearchCondition condition;

	/**
	 * コンストラクター
	 * 
	 * @param field
	 */
	public TAllocationRuleReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {
		super.init();

		// Hides the dialog's third column; rows added in btnSearch_Click carry only the bean, the
		// code and the name.
		setShow3rdColumn(false);

		// 検索条件
		initSearchCondition();
	}

	/**
	 * 検索条件インスタンス生成
	 * 
	 * @return 検索条件
	 */
	protected AllocationRuleSearchCondition createSearchCondition() {
		return new AllocationRuleSearchCondition();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		// Goes through createSearchCondition so a subclass can supply its own condition type; the
		// company code is then set on whatever object that returns.
		this.condition = createSearchCondition();
		this.condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * 変更確定時のチェック
	 * 
	 * @param comp
	 * @return true:OK/false:NG
	 */
	@Override
	public boolean code_Verify(JComponent comp) {

		// An empty code clears the entity and the name and always passes, so a blank field is
		// never rejected.
		if (Util.isNullOrEmpty(field.getCode())) {
			this.entity = null;
			field.name.setText(null);
			return true;
		}

		// No changed-value check comes first, so every verify with a non-empty code queries the
		// manager again.
		this.entity = getInputtedEntity();

		if (this.entity != null) {
			// Writes the stored code back, so the box shows the code exactly as the found record
			// holds it.
			field.code.setText(getEntity().getCode());
			field.name.setText(getEntity().getName());
			return true;
		}

		field.name.setText(null);

		// For an unknown code with checkExist on, a message is shown, focus stays on the code box,
		// its old text is cleared and verification fails; with checkExist off the code is kept
		// with a blank name and passes.
		if (this.checkExist) {
			super.showMessage(this.field, "I00123");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 検索ボタンイベント
	 */
	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);

			// テーブルの初期化
			dialog.tbl.removeRow();

			// 検索条件
			AllocationRuleSearchCondition condition = getCondition().clone();
			// Only the dialog's code and name filters are added; the company code and any range
			// bounds already on the shared condition stay in effect for this search.
			condition.setCodeLike(dialog.code.getText());
			condition.setNameLike(dialog.names.getText());

			List<AllocationRuleData> list = getList(condition);

			// With no hits the table stays empty and the settle button stays disabled; the
			// not-found message appears only when checkExist is on.
			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					super.showMessage(dialog, "I00051");
				}

				return;
			}

			// データを追加
			for (AllocationRuleData bean : list) {
				// The bean itself goes in the first column so getSelectedEntity can read it back
				// from the selected row.
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getName() });
			}

			// Settling is enabled only once at least one row exists, so the row-0 selection below
			// always has a target.
			dialog.btnSettle.setEnabled(true);

			// 1行目を選択
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ダイアログの確定時
	 */
	@Override
	public void btnSettle_Click() {
		try {
			this.entity = getSelectedEntity();

			if (this.entity != null) {
				field.code.setText(getEntity().getCode());
				field.name.setText(getEntity().getName());
				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();

			// Listeners run after the dialog is closed, even when nothing was selected; each gets
			// after(), then after and afterVerify with whether an entity is held.
			if (callBackListenerList == null || callBackListenerList.isEmpty()) {
				return;
			}

			for (TCallBackListener listener : callBackListenerList) {
				listener.after();
				listener.after(this.entity != null);
				listener.afterVerify(this.entity != null);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * モデルのクラスを取得
	 * 
	 * @return model
	 */
	@Override
	protected Class getModelClass() {
		return AllocationRuleManager.class;
	}

	/**
	 * コードからデータを取得
	 * 
	 * @return データ
	 */
	protected AllocationRuleData getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// 検索条件
			AllocationRuleSearchCondition condition = this.condition.clone();
			// Exact-code lookup: clearing codeFrom and codeTo stops a bound set by a paired range
			// field from hiding a code typed directly.
			condition.setCode(field.getCode());
			condition.setCodeFrom(null);
			condition.setCodeTo(null);

			List<AllocationRuleData> list = getList(condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// If the manager returns several rows, only the first is used.
			return list.get(0);
		} catch (Exception e) {
			errorHandler(e);
		}

		return null;
	}

	/**
	 * 一覧の取得処理
	 * 
	 * @param condition 検索条件
	 * @return 配賦ルールリスト
	 */
	@SuppressWarnings("unchecked")
	protected List<AllocationRuleData> getList(AllocationRuleSearchCondition condition) {
		try {
			// Calls the manager's getList method by name through request; on any exception
			// errorHandler runs and null is returned, which callers treat as no hits.
			return (List<AllocationRuleData>) request(getModelClass(), "getList", condition);
		} catch (Exception e) {
			errorHandler(e);
		}

		return null;
	}

	/**
	 * 検索条件を取得します。
	 * 
	 * @return AllocationRuleSearchCondition
	 */
	public AllocationRuleSearchCondition getCondition() {
		return this.condition;
	}

	/**
	 * 検索条件を設定します。
	 * 
	 * @param condition 検索条件
	 */
	public void setCondition(AllocationRuleSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * 選択されたデータを取得
	 * 
	 * @return AllocationRuleData
	 */
	protected AllocationRuleData getSelectedEntity() {
		return (AllocationRuleData) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * @return ダイアログ名称
	 */
	@Override
	public String getDialogCaption() {
		return getWord("C11680");
	}

	/**
	 * ダイアログ推測コード
	 * 
	 * @return TableKey名称
	 */
	@Override
	public String getTableKeyName() {
		// Joins the field's class name and the user code, e.g. user code 001 on this field gives
		// TAllocationRuleReference001, so each user gets a separate key per field type.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ダイアログのボタン名称
	 * 
	 * @return ボタン名称
	 */
	@Override
	public String getButtonCaption() {
		return getWord("C11680");
	}

	/**
	 * @return AllocationRuleData
	 */
	@Override
	public AllocationRuleData getEntity() {
		return (AllocationRuleData) super.getEntity();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getUnspecifiedEntity()
	 */
	@Override
	public Object getUnspecifiedEntity() {
		// Builds an entity from whatever the code and name boxes show, without checking that the
		// code exists.
		AllocationRuleData entity = createEntity();
		entity.setCode(field.code.getText());
		entity.setName(field.name.getText());
		return entity;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#createEntity()
	 */
	@Override
	public AllocationRuleData createEntity() {
		return new AllocationRuleData();
	}

	/**
	 * 外部より、このコントローラが管理するEntityをセット
	 * 
	 * @param entity Entity
	 */
	public void setEntity(AllocationRuleData entity) {

		// A null entity clears the field through clear() instead of leaving the previous text in
		// place.
		if (entity == null) {
			clear();
			return;
		}

		field.code.setText(entity.getCode());
		field.name.setText(entity.getName());

		this.entity = entity;
	}

	/**
	 * フォーカス移動時に呼ぶ.<br>
	 * コードから名称など参照しているCompoentを更新する.
	 */
	@Override
	public void refleshEntity() {
		// Re-resolves the typed code; when it is not found the field is cleared rather than
		// keeping a stale name.
		AllocationRuleData conditionBean = getInputtedEntity();

		if (conditionBean == null) {
			clear();
		} else {
			this.entity = conditionBean;
			setEntity(conditionBean);
		}

	}

}
