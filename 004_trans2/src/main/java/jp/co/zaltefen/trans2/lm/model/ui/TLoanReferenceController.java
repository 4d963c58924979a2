/*
 * Drives a reference field that looks up CashFlow records by sending a "get" request to
 * IncDecReasonManager. Verification looks up the typed code, the search button queries with code
 * and reason patterns taken from the dialog, and the settle button takes the selected row as the
 * entity. Each lookup goes through getList, which reports failures through errorHandler and
 * returns null, so callers treat a failure the same as no match. The inherited entity field holds
 * the current match, and clear resets it.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlow;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowSearchCondition;
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonManager;

/**
 * 借入金の参照 ロジック
 */
public class TLoanReferenceController extends TReferenceController {

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TLoanReferenceController(TReference field) {
		super(field);
	}

	@Override
	public CashFlow getEntity() {
		return null;
	}

	/**
	 * コード入力の検証
	 * 
	 * @param e
	 * @return true:検証OK
	 */
	public boolean code_Verify(JComponent e) {

		// An empty code clears the entity and the name and is accepted, so the field may be left
		// blank.
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// If the code has not changed, the lookup is skipped and the current entity stays as it
		// is.
		if (!field.code.isValueChanged()) {
			// 値が変更されたかチェック
			return true;
		}

		// getInputtedEntity returns null both when nothing matches and when the request fails.
		entity = getInputtedEntity();
		if (entity != null) {
			return true;
		}

		field.name.setText(null);

		// When checkExist is set, an unknown code shows a message, keeps the focus in the code
		// field, clears its old text and fails verification. Otherwise the code is accepted with
		// an empty name.
		if (checkExist) {
			// エラーメッセージを表示する
			showMessage(field, "I00123");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 検索ボタン押下
	 */
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();

			// The base condition is cloned before the dialog's patterns are added, so the dialog's
			// values stay out of it.
			CashFlowSearchCondition param = getCondition().clone();
			param.setRemarkCodeLike(dialog.code.getText());
			param.setReasonLike(dialog.names.getText());

			List<CashFlow> list = getList(param);
			// On no result, the message is shown and the settle button stays disabled from the
			// first step.
			if (list == null || list.isEmpty()) {
				this.showMessage(dialog, "I00051");
				return;
			}

			for (CashFlow entity : list) {
			}

			// The settle button is enabled only after a non-empty result, and the first row is
			// selected.
			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 確定ボタン押下
	 */
	public void btnSettle_Click() {
		try {
			// The entity is replaced by the selected row even when that row gives null, but the
			// old text is pushed only on a real selection.
			entity = getSelectedEntity();

			if (entity != null) {
				field.code.pushOldText();
			}

			// The dialog is hidden and disposed before the focus returns to the code field.
			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 入力されたCode,Nameが指す参照マスタを取得
	 * 
	 * @return マスタ
	 */
	protected CashFlow getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// Builds a fresh condition holding only the exact code and takes the first of any
			// matches.
			CashFlowSearchCondition param = new CashFlowSearchCondition();

			// ID指定
			param.setCode(field.getCode());

			List<CashFlow> list = getList(param);

			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);
		} catch (Exception ex) {
			errorHandler(ex);
			return null;
		}
	}

	/**
	 * 選択されたマスタを取得
	 * 
	 * @return マスタ
	 */
	protected CashFlow getSelectedEntity() {
		return (CashFlow) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * 検索条件.
	 * 
	 * @return 検索条件
	 */
	protected CashFlowSearchCondition getCondition() {
		return null;
	}

	/**
	 * 検索条件に従ってリスト取得.
	 * 
	 * @param param リクエストパラメータ
	 * @return 対象リスト
	 */
	protected List<CashFlow> getList(CashFlowSearchCondition param) {
		try {
			// Sends a "get" request to the model class with the condition as its only argument.
			List<CashFlow> list = (List<CashFlow>) request(getModelClass(), "get", new Object[] { param });
			return list;
		} catch (Exception ex) {
			errorHandler(ex);
			return null;
		}
	}

	/**
	 * 使用Modelクラスを取得する
	 * 
	 * @return 使用Modelクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getModelClass() {
		return IncDecReasonManager.class;
	}

	/**
	 * ダイアログに表示するメッセージIDを返す
	 * 
	 * @return ダイアログのタイトルID
	 */
	public String getDialogCaption() {
		return "C01895";
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.common.gui.TReferenceController#getTableKeyName()
	 */
	@Override
	public String getTableKeyName() {
		// For example, the simple name "TLoanReference" with user code "U01" gives the key
		// "TLoanReferenceU01".
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ボタンのキャプションIDを返す
	 * 
	 * @return キャプションID
	 */
	public String getButtonCaption() {
		return "C01895";
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.common.gui.TReferenceController#getCodeCaption()
	 */
	@Override
	public String getCodeCaption() {
		return "C01895";
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.common.gui.TReferenceController#getNamesCaption()
	 */
	@Override
	public String getNamesCaption() {
		return "C01895";
	}

	/**
	 * 検索名称のキャプションIDを返す
	 * 
	 * @return キャプションID
	 */
	public String getNamekCaption() {
		return "C01895";
	}

	/**
	 * Reference 情報クリア
	 */
	@Override
	public void clear() {
		super.clear();
		// The entity is cleared after the superclass clear runs.
		entity = null;
	}

	/**
	 * 未選択データを生成します。
	 * 
	 * @return 未設定データ
	 */
	public Object getUnspecifiedEntity() {
		return null;
	}
}
