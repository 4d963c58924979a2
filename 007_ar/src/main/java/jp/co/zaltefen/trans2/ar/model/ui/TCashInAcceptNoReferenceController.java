/*
 * Controller for the acceptance number reference: it checks a typed number, fills the lookup
 * dialog and writes the chosen deposit back to the field. Every lookup clones the shared condition
 * and passes it through getList to DepositServiceManager's getDepositData. init creates that
 * condition with the current company and distinct results, unless setCondition later replaces it.
 * Only the acceptance number is shown, and unlike the bill type controller no valid-term check is
 * made.
 */
package jp.co.zaltefen.trans2.ar.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositData;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 入金関連の受付番号参照
 */
public class TCashInAcceptNoReferenceController extends TReferenceController {

	/** 検索条件 */
	protected DepositDataSearchCondition condition;

	/**
	 * コンストラクター
	 * 
	 * @param field
	 */
	public TCashInAcceptNoReferenceController(TCashInAcceptNoReference field) {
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
	protected DepositDataSearchCondition createSearchCondition() {
		return new DepositDataSearchCondition();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
		condition.setCompany(getCompany());
		condition.setDistinct(true); // distinctする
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
			this.entity = null;
			// An empty number is valid and drops any held entity; there is no name box to clear.
			return true;
		}

		entity = getInputtedEntity();
		if (entity != null) {
			// フォーカスが移る
			return true;
		}

		// checkExistがtrueで見つからない時はエラー
		if (this.checkExist) {
			// Focus goes back to the code and the old text is cleared, so the user stays on the
			// field after the warning.
			showMessage(field, "W01145");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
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
			DepositDataSearchCondition condition_ = getCondition().clone();

			// Only the acceptance number filter is applied here, and only on a clone, so the
			// shared condition keeps no dialog input.
			condition_.setAcceptNumberLike(dialog.code.getText());

			// データ取得
			List<DepositData> list = getList(condition_);

			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
				return;
			}

			for (DepositData bean : list) {
				// Column 0 carries the bean that getSelectedEntity reads back; column 1 shows the
				// number.
				dialog.tbl.addRow(new Object[] { bean, bean.getAcceptNo() });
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
				field.code.setText(getEntity().getAcceptNo());
				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();

			field.code.requestFocus();

			// All three callbacks fire even when nothing was selected, with the flag telling
			// listeners whether an entity was set.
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
		return DepositServiceManager.class;
	}

	/**
	 * 入力したデータを返答
	 * 
	 * @return エンティティ
	 */
	protected DepositData getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			DepositDataSearchCondition condition_ = condition.clone();
			// An exact acceptance number is set here, unlike the like filter used by the dialog
			// search.
			condition_.setAcceptNumber(field.getCode());

			// データ取得
			List<DepositData> list = getList(condition_);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// The first row is taken when several deposits share the number.
			return list.get(0);

		} catch (Exception e) {
			// Failures here are only printed, while failures inside getList are already passed to
			// errorHandler and come back as null.
			e.printStackTrace();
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
	protected List<DepositData> getList(DepositDataSearchCondition condition_) {
		try {
			List<DepositData> list = (List<DepositData>) request(getModelClass(), "getDepositData",
				new Object[] { condition_ });

			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getSelectedEntity()
	 */
	protected DepositData getSelectedEntity() {
		// The bean column index comes from this reference's own dialog class, which createDialog
		// supplies.
		return (DepositData) dialog.tbl.getSelectedRowValueAt(TCashInAcceptNoReferenceDialog.SC.bean);
	}

	/**
	 * ダイアログのタイトル取得
	 * 
	 * @return タイトル
	 */
	public String getDialogCaption() {
		return getWord("C02438");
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
	 * NAVIのテーブルキーへ使用します。<br>
	 * ユーザ毎のキーになるようにします。
	 * 
	 * @return テーブルキー
	 */
	@Override
	public String getTableKeyName() {
		// Appending the user code gives each user a separate key for this field class.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * 参照ボタンにマウスを合わせたときに出てくる表示名を取得します。
	 * 
	 * @return 参照ボタンに出力させたい文言
	 */
	public String getButtonCaption() {
		return "C02438";
	}

	@Override
	public DepositData getEntity() {
		return (DepositData) entity;
	}

	/**
	 * エンティティを画面に表示
	 * 
	 * @param entity
	 */
	public void setEntity(DepositData entity) {
		if (entity == null) {
			clear();
			return;
		}

		field.code.setText(entity.getAcceptNo());

		this.entity = entity;
	}

	/**
	 * 未確定Entity取得
	 * 
	 * @return 未確定Entity
	 */
	public Object getUnspecifiedEntity() {
		// The bean is built from the typed text without a lookup, so it may not match any stored
		// deposit data.
		DepositData bean = new DepositData();
		bean.setAcceptNo(field.code.getText());
		return bean;
	}

	/**
	 * 検索条件Bean取得
	 * 
	 * @return このリファレンスの検索条件Bean
	 */
	public DepositDataSearchCondition getCondition() {
		return condition;
	}

	/**
	 * 検索条件Bean設定
	 * 
	 * @param condition 検索条件Bean
	 */
	public void setCondition(DepositDataSearchCondition condition) {
		// Replacing the condition drops the company and distinct settings made by
		// initSearchCondition unless the new condition carries them.
		this.condition = condition;
	}

	/**
	 * ダイアログ生成
	 * 
	 * @return ダイアログ
	 */
	protected TReferenceDialog createDialog() {
		// Supplies the custom dialog whose SC.bean column getSelectedEntity reads.
		return new TCashInAcceptNoReferenceDialog(this);
	}
}
