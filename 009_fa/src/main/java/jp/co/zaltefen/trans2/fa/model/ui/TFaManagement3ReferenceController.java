/*
 * Backs a code-entry field with a lookup dialog for the management-3 fixed-asset master. Init
 * builds a search condition limited to the login company. Typed codes are verified by exact lookup
 * in code_Verify, the list button fills the dialog table, and settle copies the chosen row into
 * the field and runs registered callbacks. All lookups clone the shared condition and go through
 * getList to FaKnr3InfoManager, and the current record sits in the inherited entity field.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;

/**
 * 固定資産＞マスタメンテナンス＞固定資産管理３コンポーネントコントローラークラス
 */
public class TFaManagement3ReferenceController extends TReferenceController {

	/**
	 * Shared base condition, null until initSearchCondition runs; searches send a clone, never
	 * this object.
	 */
	protected FaKnr3MasterSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TFaManagement3ReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {
		super.init();
		// Runs after the superclass init, replacing any condition given earlier via setCondition.
		initSearchCondition();
	}

	/**
	 * 検索条件作成
	 * 
	 * @return 検索条件
	 */
	protected FaKnr3MasterSearchCondition createSearchCondition() {
		return new FaKnr3MasterSearchCondition();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
		// Every later search is limited to the logged-in company's code.
		condition.setKaiCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * コード入力
	 * 
	 * @param comp
	 * @return OKの場合true
	 */
	@Override
	public boolean code_Verify(JComponent comp) {

		// コードが未入力の場合は正常
		if (Util.isNullOrEmpty(field.getCode())) {
			// Clearing the code clears the held record and its name too.
			entity = null;
			field.name.setText(null);
			return true;
		}

		// 値が変更されていない場合
		if (!field.code.isValueChanged()) {
			// コードの入力異常はない為、正常
			return true;
		}

		// エンティティ取得
		entity = getInputtedEntity();

		// エンティティが存在する場合
		if (entity != null) {
			// 有効期限のバリデートチェックを実施
			if (!isInValidTerm()) {
				// entity keeps the looked-up record even though the code is rejected.
				return false;
			}

			// エンティティの名称を表示する
			field.name.setText(getEntity().getKNR_NAME_S_3());

			// 正常
			return true;
		}

		// エンティティが存在しない場合は名称をクリア
		field.name.setText(null);
		// A null result may come from a failed request as well as a missing code; without
		// checkExist an unknown code is accepted and entity stays null.
		if (checkExist) {
			// エラーの場合
			showMessage(field, "W00081"); // 該当データはありません。
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		// 存在チェックがない場合は正常終了
		return true;
	}

	/**
	 * 有効期限のバリデートチェック
	 * 
	 * @return true:有効期限内、false:有効期限外
	 */
	protected boolean isInValidTerm() {

		// 有効期限チェック必要かのフラグを取得。
		if (getCompany().getAccountConfig().isSlipTermCheck()) {
			// 有効期限チェック実施

			// 基準日を取得
			Date validTerm = condition.getTermBasisDate();
			if (validTerm == null) {
				// No basis date means no comparison, so the record passes.
				return true;
			}

			// 有効期限を取得
			Date from = getEntity().getSTR_DATE();
			Date to = getEntity().getEND_DATE();
			// Out of term when the start date isn't smaller than the basis date by year-month-day,
			// or the basis date isn't smaller than the end date; a missing start or end date skips
			// that side.
			if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
					|| (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {

				// 現在、使用可能なデータがありません。以降の処理を続行しますか？(対象：{0})
				if (!showConfirmMessage("Q00025", getEntity().getKNR_CODE_3())) {
					field.code.requestFocus();
					field.code.clearOldText();
					// Rejected only when the user declines the prompt; accepting keeps the record.
					return false;
				}

				field.code.requestFocus();
			}
		}

		return true;
	}

	/**
	 * 一覧ボタンで呼ばれるメソッド
	 */
	public void btnSearch_Click() {
		try {
			// Settle is re-enabled only once rows arrive, so an empty table can't be settled.
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();

			// 検索条件を作成
			FaKnr3MasterSearchCondition searchCond = getCondition().clone();
			searchCond.setCodeFront(dialog.code.getText());
			searchCond.setNamesLike(dialog.names.getText());
			searchCond.setNamekLike(dialog.namek.getText());

			// エンティティ一覧を取得する
			List<FaKnr3Mst> list = getList(searchCond);

			// 正常時
			if (list != null && !list.isEmpty()) {

				for (FaKnr3Mst bean : list) {
					// Column one carries the record for getSelectedEntity to read back.
					dialog.tbl.addRow(new Object[] { bean, bean.getKNR_CODE_3(), bean.getKNR_NAME_S_3(), bean.getKNR_NAME_K_3() });
				}

				// 設定ボタンの活性化
				dialog.btnSettle.setEnabled(true);

				// 一行目を選択中にする
				dialog.tbl.setRowSelectionInterval(0, 0);

				// The no-data message shows only for a null or empty list, and only when existence
				// checking is on.
				return;
			}

			// データが存在しない場合

			// 存在チェックが必要な場合
			if (isCheckExist()) {
				// 該当データはありません。
				showMessage(dialog, "I00051");
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 設定ボタンで呼ばれるメソッド
	 */
	@Override
	public void btnSettle_Click() {
		try {

			// 選択エンティティを取得
			entity = getSelectedEntity();

			// 画面へ表示
			if (entity != null) {
				// Code and name are set before callbacks run, so listeners see the new selection.
				field.code.setText(getEntity().getKNR_CODE_3());
				field.name.setText(getEntity().getKNR_NAME_S_3()); // 漢字略称を取得して表示

				// コールバック処理が登録されている場合に実行
				if (callBackListenerList != null && !callBackListenerList.isEmpty()) {

					for (TCallBackListener listener : callBackListenerList) {
						listener.after();
					}
				}

				field.code.pushOldText();
			}

			// ダイアログを消す
			dialog.setVisible(false);
			// Closing happens with or without a selection; with none, entity becomes null but the
			// code text stays.
			dialog.dispose();

			field.code.requestFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Beanのクラスタイプを返す。
	 * 
	 * @return Beanのクラスタイプ
	 */
	@Override
	protected Class getModelClass() {
		return FaKnr3InfoManager.class;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected FaKnr3MasterSearchCondition getSearchCondition() {
		return condition;
	}

	/**
	 * 入力されたエンティティを取得する
	 * 
	 * @return エンティティ
	 */
	protected FaKnr3Mst getInputtedEntity() {
		try {

			// コードが未入力の場合はnull
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// 検索条件を作成
			FaKnr3MasterSearchCondition searchCond = condition.clone();
			// Setting both bounds to the typed code makes this an exact lookup; only the first hit
			// is returned.
			searchCond.setCodeFrom(field.getCode());
			searchCond.setCodeTo(field.getCode());

			// 有効期限チェック実施
			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				// 基準日は検索条件に使用しない
				searchCond.setTermBasisDate(null);
			}

			// エンティティ一覧を取得する
			List<FaKnr3Mst> list = getList(searchCond);

			// 正常時
			if (list != null && !list.isEmpty()) {
				return list.get(0);
			}

			// データが存在しない場合
			return null;

		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * 一覧取得処理
	 * 
	 * @param searchCond
	 * @return searchメソッドの結果
	 */
	protected List<FaKnr3Mst> getList(FaKnr3MasterSearchCondition searchCond) {
		try {
			// The condition is the only argument of the named getFaKnr3Info request; exceptions
			// are handled here and return null.
			List<FaKnr3Mst> list = (List) request(getModelClass(), "getFaKnr3Info", new Object[] { searchCond });
			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * @return condition を戻します。
	 */
	public FaKnr3MasterSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition を設定
	 */
	public void setCondition(FaKnr3MasterSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * 選択エンティティを取得する
	 * 
	 * @return エンティティ
	 */
	@Override
	protected FaKnr3Mst getSelectedEntity() {
		// 選択してエンティティを取得
		return (FaKnr3Mst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * ダイアログキャプションを取得
	 * 
	 * @return ダイアログキャプション
	 */
	@Override
	public String getDialogCaption() {
		return field.title;
	}

	/**
	 * コードラベルキャプションを取得
	 * 
	 * @return コードラベルキャプション
	 */
	@Override
	public String getCodeCaption() {
		return field.title + getWord("C00174");
	}

	/**
	 * 名称ラベルキャプションを取得
	 * 
	 * @return 名称ラベルキャプション
	 */
	@Override
	public String getNamesCaption() {
		return field.title + getWord("C00548");
	}

	/**
	 * 名称（漢字略称）ラベルキャプションを取得
	 * 
	 * @return 名称（漢字略称）ラベルキャプション
	 */
	@Override
	public String getNamekCaption() {
		return field.title + getWord("C00160");
	}

	/**
	 * テーブルのキーを取得
	 * 
	 * @return テーブルのキー
	 */
	@Override
	public String getTableKeyName() {
		// A separate key per user and per reference class.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ダイアログOpenボタンのキャプションを取得
	 * 
	 * @return ダイアログOpenボタンのキャプション
	 */
	@Override
	public String getButtonCaption() {
		return field.title;
	}

	/**
	 * @return bean
	 */
	@Override
	public FaKnr3Mst getEntity() {
		return (FaKnr3Mst) super.getEntity();
	}

	/**
	 * @param bean
	 */
	public void setEntity(FaKnr3Mst bean) {
		if (bean == null) {
			clear();
			return;
		}

		field.code.setText(bean.getKNR_CODE_3());
		field.name.setText(bean.getKNR_NAME_S_3()); // 漢字略称を取得して表示

		this.entity = bean;
	}

	/**
	 * @return object
	 */
	@Override
	public Object getUnspecifiedEntity() {

		// Reflects only the typed code and name; no lookup is made.
		FaKnr3Mst newEntity = new FaKnr3Mst();
		newEntity.setKNR_CODE_3(field.code.getText());
		newEntity.setKNR_NAME_S_3(field.name.getText());

		return newEntity;
	}
	
	/**
	 * Refreshes entity from the current code, calling clear when no record matches; no term check
	 * runs and the name text isn't updated.
	 */
	public void refleshEntity() {
		FaKnr3Mst bean = getInputtedEntity();

		if (bean == null) {
			clear();
		} else {
			this.entity = bean;
		}
	}
}
