/*
 * Backs a code-entry field with a lookup dialog for the management-2 fixed-asset master. Init
 * builds a search condition scoped to the login company. code_Verify checks typed codes against
 * the master, the list button fills the dialog table, and the settle button reads the chosen row
 * back. Every lookup goes through getList, which sends a clone of the shared condition to
 * FaKnr2InfoManager, and the current record is held in the inherited entity field.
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
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst;

/**
 * 固定資産＞マスタメンテナンス＞固定資産管理２コンポーネントコントローラークラス
 */
public class TFaManagement2ReferenceController extends TReferenceController {

	/**
	 * Base condition shared by all searches; it is cloned before each request, so per-search code
	 * and name filters never stick to it.
	 */
	protected FaKnr2MasterSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TFaManagement2ReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {
		// The condition is rebuilt after the superclass init, so one set earlier through
		// setCondition is replaced here.
		super.init();
		initSearchCondition();
	}

	/**
	 * 検索条件作成
	 * 
	 * @return 検索条件
	 */
	protected FaKnr2MasterSearchCondition createSearchCondition() {
		return new FaKnr2MasterSearchCondition();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		// The factory call lets a subclass supply its own condition type; the company code is then
		// fixed for every later search.
		condition = createSearchCondition();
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
			// An empty code also drops the held record, so getEntity returns null afterwards.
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
				// On rejection entity still holds the looked-up record; isInValidTerm has already
				// refocused the code.
				return false;
			}

			// エンティティの名称を表示する
			field.name.setText(getEntity().getKNR_NAME_S_2());

			// 正常
			return true;
		}

		// エンティティが存在しない場合は名称をクリア
		field.name.setText(null);
		// getList returns null on a request error, so errors and real misses both reach this
		// branch; with checkExist off an unknown code is accepted and entity stays null.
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
			// With no basis date there is nothing to compare, so every record passes.
			if (validTerm == null) {
				return true;
			}

			// 有効期限を取得
			Date from = getEntity().getSTR_DATE();
			Date to = getEntity().getEND_DATE();
			// The record is out of term when its start date isn't smaller than the basis date by
			// year-month-day, or the basis date isn't smaller than its end date; a null bound
			// leaves that side open, so a record with neither date passes.
			if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
					|| (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {

				// 現在、使用可能なデータがありません。以降の処理を続行しますか？(対象：{0})
				if (!showConfirmMessage("Q00025", getEntity().getKNR_CODE_2())) {
					// Declining rejects the code; accepting keeps the out-of-term record and only
					// refocuses.
					field.code.requestFocus();
					field.code.clearOldText();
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
			// Settle stays disabled and the table empty until a search returns rows.
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();

			// 検索条件を作成
			FaKnr2MasterSearchCondition searchCond = getCondition().clone();
			searchCond.setCodeFront(dialog.code.getText());
			searchCond.setNamesLike(dialog.names.getText());
			searchCond.setNamekLike(dialog.namek.getText());

			// エンティティ一覧を取得する
			List<FaKnr2Mst> list = getList(searchCond);

			// 正常時
			if (list != null && !list.isEmpty()) {

				for (FaKnr2Mst bean : list) {
					// The first column holds the record itself, which getSelectedEntity reads back
					// through the bean column.
					dialog.tbl.addRow(new Object[] { bean, bean.getKNR_CODE_2(), bean.getKNR_NAME_S_2(), bean.getKNR_NAME_K_2() });
				}

				// 設定ボタンの活性化
				dialog.btnSettle.setEnabled(true);

				// 一行目を選択中にする
				dialog.tbl.setRowSelectionInterval(0, 0);

				// A null list from a failed request falls through like an empty one.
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
				field.code.setText(getEntity().getKNR_CODE_2());
				field.name.setText(getEntity().getKNR_NAME_S_2()); // 漢字略称を取得して表示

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
			// The dialog closes even with no row selected; entity is then null while the code text
			// is left as it was.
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
		return FaKnr2InfoManager.class;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected FaKnr2MasterSearchCondition getSearchCondition() {
		return condition;
	}

	/**
	 * 入力されたエンティティを取得する
	 * 
	 * @return エンティティ
	 */
	protected FaKnr2Mst getInputtedEntity() {
		try {

			// コードが未入力の場合はnull
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// 検索条件を作成
			FaKnr2MasterSearchCondition searchCond = condition.clone();
			// Equal bounds turn the range search into an exact-code lookup, and only the first row
			// is used.
			searchCond.setCodeFrom(field.getCode());
			searchCond.setCodeTo(field.getCode());
			
			// 有効期限チェック実施
			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				// 基準日は検索条件に使用しない
				searchCond.setTermBasisDate(null);
			}

			// エンティティ一覧を取得する
			List<FaKnr2Mst> list = getList(searchCond);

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
	protected List<FaKnr2Mst> getList(FaKnr2MasterSearchCondition searchCond) {
		try {
			// getFaKnr2Info is requested by name with the condition as its only argument; any
			// exception becomes a null result.
			List<FaKnr2Mst> list = (List) request(getModelClass(), "getFaKnr2Info", new Object[] { searchCond });
			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * @return condition
	 */
	public FaKnr2MasterSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 検索条件
	 */
	public void setCondition(FaKnr2MasterSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * 選択エンティティを取得する
	 * 
	 * @return エンティティ
	 */
	@Override
	protected FaKnr2Mst getSelectedEntity() {
		// 選択してエンティティを取得
		return (FaKnr2Mst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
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
		// Joining the field's class name with the user code gives each user a separate key per
		// reference type.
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
	public FaKnr2Mst getEntity() {
		return (FaKnr2Mst) super.getEntity();
	}

	/**
	 * @param bean
	 */
	public void setEntity(FaKnr2Mst bean) {
		if (bean == null) {
			clear();
			return;
		}

		field.code.setText(bean.getKNR_CODE_2());
		field.name.setText(bean.getKNR_NAME_S_2()); // 漢字略称を取得して表示

		this.entity = bean;
	}

	/**
	 * チェック対象外のエンティティを取得
	 * 
	 * @return チェック対象外のエンティティ
	 */
	@Override
	public Object getUnspecifiedEntity() {

		// Built from the typed code and name alone, with no master lookup.
		FaKnr2Mst newEntity = new FaKnr2Mst();
		newEntity.setKNR_CODE_2(field.code.getText());
		newEntity.setKNR_NAME_S_2(field.name.getText());

		return newEntity;
	}
	
	/**
	 * Re-reads the record for the current code and clears the control when none is found; it runs
	 * no term check and leaves the displayed name as is.
	 */
	public void refleshEntity() {
		FaKnr2Mst bean = getInputtedEntity();

		if (bean == null) {
			clear();
		} else {
			this.entity = bean;
		}
	}
}
