/*
 * Controller behind the bill type reference field: it checks a typed code, runs searches for the
 * lookup dialog and writes the chosen bill type back to the field. Every lookup goes through
 * getList, which calls BillTypeManager's get method with a clone of the shared condition, so
 * per-search filters never change it. init must run first, because it creates that condition with
 * the login company. When the company turns on slip term checking, code lookups ignore the valid
 * term and isInValidTerm asks the user whether to accept an out-of-term entry.
 */
package jp.co.zaltefen.trans2.ar.model.ui;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;

/**
 * 請求書種別リファレンスController
 */
public class TBillTypeReferenceController extends TReferenceController {

	/** 検索条件 */
	protected BillTypeSearchCondition condition;

	/**
	 * コンストラクター
	 * 
	 * @param field
	 */
	public TBillTypeReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 画面部品Init
	 */
	@Override
	public void init() {
		super.init();

		initSearchCondition();
	}

	/**
	 * 検索条件Beanの生成
	 * 
	 * @return 検索条件Bean
	 */
	protected BillTypeSearchCondition createSearchCondition() {
		return new BillTypeSearchCondition();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * コードのVerify<br>
	 * コードを入力した場合、コンポーネントにフォーカスが移る前に検索する。<br>
	 * 存在していたらコントロール画面に反映し、遷移
	 * 
	 * @param comp
	 * @return True:エラーが存在しない False:エラーが存在する
	 */
	public boolean code_Verify(JComponent comp) {
		// 未入力の場合
		if (Util.isNullOrEmpty(field.getCode())) {
			// An empty code is valid and clears both the held entity and the displayed name.
			this.entity = null;
			field.name.setText(null);
			return true;
		}

		entity = getInputtedEntity();

		// 入力された内容で検索
		if (entity != null) {

			// 有効期限チェック
			if (!isInValidTerm()) {
				// Reached when the entry is out of term and the user declined it; focus has
				// already returned to the code.
				return false;
			}

			field.name.setText(getEntity().getName());

			return true;
		}

		field.name.setText(null);

		// A code with no match is an error only when existence checking is on; otherwise the
		// unmatched code is accepted with a blank name.
		if (this.checkExist) {
			showMessage(field, "W00081");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 有効期限チェック
	 * 
	 * @return true:有効 false:無効
	 */
	protected boolean isInValidTerm() {

		// 有効期限チェック
		if (getCompany().getAccountConfig().isSlipTermCheck()) {

			// getEntity reads the entity that code_Verify has just stored, so this check must run
			// after that assignment.
			Date validTerm = condition.getValidTerm();

			// 有効期限日が存在する
			if (validTerm != null) {
				// The entry is out of term when a start date fails isSmallerThenByYMD(from,
				// validTerm) or an end date fails isSmallerThenByYMD(validTerm, to). Because &&
				// binds tighter than ||, a null bound is skipped rather than counted as failing.
				Date from = getEntity().getDateFrom();
				Date to = getEntity().getDateTo();

				// 選択内容が有効期限を超えている場合
				if (from != null && !Util.isSmallerThenByYMD(from, validTerm) || //
					to != null && !Util.isSmallerThenByYMD(validTerm, to)) {

					if (showConfirmMessage("Q00025", getEntity().getCode())) {
						field.code.requestFocus();
						// Confirming keeps the out-of-term entity and lets verification pass.
						return true;
					}

					field.code.requestFocus();
					field.code.clearOldText();
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 検索ボタンを押した際に呼び出すメソッド<br>
	 * 検索結果をダイアログに反映する。
	 */
	public void btnSearch_Click() {
		try {
			// 一旦無効化しておく
			dialog.btnSettle.setEnabled(false);

			// 部品クリア
			dialog.tbl.removeRow();

			// 検索条件設定
			BillTypeSearchCondition condition_ = getCondition().clone();

			// The like filters go on the clone only, which leaves the shared condition used by
			// code verification unchanged.
			condition_.setCodeLike(dialog.code.getText());
			condition_.setNameLike(dialog.names.getText());
			condition_.setNamekLike(dialog.namek.getText());

			// データ取得
			List<BillType> list = getList(condition_);

			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
				// With no results the settle button stays disabled, so nothing can be chosen from
				// an empty table.
				return;
			}

			for (BillType bean : list) {
				// The bean sits in the first column, which getSelectedEntity reads back through
				// SC.bean; the other columns are for display.
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getName(), bean.getNamek() });
			}

			// 設定可能
			dialog.btnSettle.setEnabled(true);

			// 最初の列を選択させる
			dialog.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 設定ボタン
	 */
	public void btnSettle_Click() {
		try {
			// 入力内容を取得
			entity = getSelectedEntity();

			if (entity != null) {
				field.code.setText(getEntity().getCode());
				field.name.setText(getEntity().getName());

				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();

			field.code.requestFocus();

			// Listeners are notified even when nothing was selected; the boolean versions tell
			// them whether an entity was chosen.
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				for (TCallBackListener listener : callBackListenerList) {
					listener.after();
					listener.after(entity != null);
					listener.afterVerify(entity != null);
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 参照するModelのクラス取得
	 * 
	 * @return 参照するModelのクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getModelClass() {
		return BillTypeManager.class;
	}

	/**
	 * 入力したデータを返答
	 * 
	 * @return エンティティ
	 */
	protected BillType getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			BillTypeSearchCondition searchCondition = condition.clone();
			searchCondition.setCode(field.getCode());

			// 有効期限チェックする場合は期限で絞り込まない
			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				// Clearing the valid term lets an out-of-term entry still be found, so that
				// isInValidTerm can ask about it.
				searchCondition.setValidTerm(null);
			}

			// データ取得
			List<BillType> list = getList(searchCondition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// Only the first match is used when several rows share the code.
			return list.get(0);

		} catch (Exception e) {
			errorHandler(e);
		}

		return null;
	}

	/**
	 * 条件一致するエンティティ配列を取得
	 * 
	 * @param condition_
	 * @return エンティティ配列
	 */
	@SuppressWarnings("unchecked")
	protected List<BillType> getList(BillTypeSearchCondition condition_) {
		try {
			// A failed request goes to errorHandler and null is returned, which callers treat the
			// same as no results.
			List<BillType> list = (List<BillType>) request(getModelClass(), "get", new Object[] { condition_ });

			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * 検索条件Bean取得
	 * 
	 * @return このリファレンスの検索条件Bean
	 */
	public BillTypeSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getSelectedEntity()
	 */
	protected BillType getSelectedEntity() {
		return (BillType) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * ダイアログのタイトル取得
	 * 
	 * @return タイトル
	 */
	public String getDialogCaption() {
		return getWord("C10092");
	}

	/**
	 * コード列の行名取得
	 * 
	 * @return コード列の行名
	 */
	public String getCodeCaption() {
		return getDialogCaption();
	}

	/**
	 * 名称列の行名称取得
	 * 
	 * @return 名称列の行名
	 */
	public String getNamesCaption() {
		return getWord("C10096");
	}

	/**
	 * NAVIのテーブルキーへ使用します。<br>
	 * ユーザ毎のキーになるようにします。
	 * 
	 * @return テーブルキー
	 */
	@Override
	public String getTableKeyName() {
		// Appending the user code gives each user a separate key for each field class.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * 参照ボタンにマウスを合わせたときに出てくる表示名を取得します。
	 * 
	 * @return 参照ボタンに出力させたい文言
	 */
	public String getButtonCaption() {
		return getWord("C11286");
	}

	@Override
	public BillType getEntity() {
		return (BillType) entity;
	}

	/**
	 * エンティティを画面に表示
	 * 
	 * @param ClaimType
	 */
	public void setEntity(BillType ClaimType) {
		if (ClaimType == null) {
			clear();
			return;
		}

		field.code.setText(ClaimType.getCode());
		field.name.setText(ClaimType.getName());

		entity = ClaimType;
	}

	/**
	 * 未確定Entity取得
	 * 
	 * @return 未確定Entity
	 */
	public Object getUnspecifiedEntity() {
		// Builds a bean straight from the displayed code and name without any lookup, so it may
		// not match a stored bill type.
		BillType bean = new BillType();
		bean.setCode(field.code.getText());
		bean.setName(field.name.getText());

		return bean;
	}

}
