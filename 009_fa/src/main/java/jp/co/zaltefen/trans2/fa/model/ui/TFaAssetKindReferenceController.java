/*
 * Drives a code-and-name reference field for fixed asset kinds: it checks typed codes against the
 * server, fills the list dialog and copies the chosen row back into the field. One search
 * condition, built in init with the login company's code, is shared by every lookup. Each lookup
 * clones it before adding its own filters. condition is null until init runs, so init must come
 * before any verification or search. Typed codes flow through code_Verify, getInputtedEntity and
 * getList; dialog picks flow through btnSearch_Click, getSelectedEntity and btnSettle_Click, which
 * then notifies the registered callback listeners.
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
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindSearchCondition;

public class TFaAssetKindReferenceController extends TReferenceController {

	/** 検索条件 */
	protected FaAssetKindSearchCondition condition;

	/**
	 * @param field
	 */
	public TFaAssetKindReferenceController(TReference field) {
		super(field);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#init()
	 */
	@Override
	public void init() {
		super.init();
		initSearchCondition();
	}

	/**
	 * 固定資産用検索条件
	 * 
	 * @return 固定資産用検索条件
	 */
	protected FaAssetKindSearchCondition createSearchCondition() {
		// Subclasses can override this to supply another condition object; initSearchCondition
		// still sets the company code on whatever it returns.
		return new FaAssetKindSearchCondition();
	}

	/** 検索条件の初期設定 */
	protected void initSearchCondition() {
		condition = createSearchCondition();

		// Lookups that clone this condition inherit the login company's code.
		condition.setKaiCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * コード入力検証
	 * 
	 * @param comp コンポーネント
	 * @return true:検証OK
	 */
	@Override
	public boolean code_Verify(JComponent comp) {
		// An empty code is accepted and clears both entity and name, so callers see no selection.
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// An unchanged code skips the server lookup and keeps the current entity.
		if (!field.code.isValueChanged()) {
			return true;
		}

		// パラメータ取得
		entity = getInputtedEntity();

		// On a hit the field is rewritten with the stored code and short name, so the shown text
		// matches the master record rather than what was typed.
		if (entity != null) {
			// A declined out-of-term confirmation fails the check while entity stays set to the
			// record just found.
			if (!isInValidTerm()) {
				return false;
			}

			field.code.setText(getEntity().getASSETKIND_CODE());
			field.name.setText(getEntity().getASSETKIND_NAME_S());
			return true;
		}

		// 名称を空白にする
		field.name.setText(null);

		// With checkExist on, an unknown code shows the message, refocuses, clears the old text
		// and fails; with it off, the code is accepted with entity null.
		if (this.checkExist) {
			showMessage(field, "I00123");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 伝票基準日パラメータで関連するものが伝票基準日時点の有効データかチェックする。
	 * 
	 * @return true:有効/伝票基準日条件付きでない場合 false:無効
	 */
	protected boolean isInValidTerm() {
		// 会社マスター設定の伝票日付内有効チェック?
		if (getCompany().getAccountConfig().isSlipTermCheck()) {
			// Read from the shared condition, not from the clone in getInputtedEntity, so clearing
			// the date there does not remove it here.
			Date validTerm = condition.getTermBasisDate();
			// 基準日±0の有効チェック対象日付を持っている場合のみ
			if (validTerm != null) {
				Date from = getEntity().getSTR_DATE();
				Date to = getEntity().getEND_DATE();

				// The record is out of term when its start fails Util.isSmallerThenByYMD(from,
				// validTerm) or the basis date fails it against the end; a null start or end
				// leaves that side open.
				if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
						|| (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {

					// Declining fails the check; accepting only refocuses the code field and the
					// method still returns true.
					if (!showConfirmMessage("Q00025", getEntity().getASSETKIND_CODE())) {
						field.code.requestFocus();
						field.code.clearOldText();
						return false;
					} else {
						field.code.requestFocus();
					}
				}
			}
		}
		return true;
	}

	/**
	 * 一覧表示.
	 */
	public void btnSearch_Click() {
		try {
			// Kept disabled until at least one row is listed, so an empty result leaves nothing to
			// settle.
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();

			// Cloned so the dialog's code, name and kana filters do not stay on the shared
			// condition that code_Verify also uses.
			FaAssetKindSearchCondition cond = getCondition().clone();
			cond.setCodeFront(dialog.code.getText());
			cond.setNamesLike(dialog.names.getText());
			cond.setNamekLike(dialog.namek.getText());

			List<FaAssetKindMst> list = getList(cond);
			// getList also returns null after an error it already handled, so a failed request
			// takes this path too, including the message when isCheckExist is on.
			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
				return;
			}

			// 一覧へ表示
			for (FaAssetKindMst bean : list) {
				// Column 0 carries the whole bean, which getSelectedEntity reads back through
				// TReferenceDialog.SC.bean; the other columns are display text.
				dialog.tbl.addRow(new Object[] { bean, // 全データ保持
						bean.getASSETKIND_CODE(), // 100:コード
						bean.getASSETKIND_NAME_S(), // 100:名称
						bean.getASSETKIND_NAME_K() // 100:名称カナ
				});
			}
			dialog.btnSettle.setEnabled(true);
			// 一覧の先頭を選択
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ダイアログ上の選択処理.
	 */
	@Override
	public void btnSettle_Click() {
		try {
			entity = getSelectedEntity();
			if (entity != null) {
				field.code.setText(getEntity().getASSETKIND_CODE());
				field.name.setText(getEntity().getASSETKIND_NAME_S());

				// Listeners run after the field shows the new code, so they can read it;
				// TFaAssetKindReferenceRange uses this to narrow the partner field.
				if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
					for (TCallBackListener callBackListener : callBackListenerList) {
						callBackListener.after();
					}
				}
				field.code.pushOldText();
			}
			// The dialog closes even when no row is selected, leaving the field unchanged.
			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * @return 処理モデルクラス
	 */
	@Override
	protected Class getModelClass() {
		return FaAssetKindInfoManager.class;
	}

	/**
	 * @return SearchCondition
	 */
	@Override
	protected FaAssetKindSearchCondition getSearchCondition() {
		return condition;
	}

	/**
	 * テキストフィールドの情報が正しいか判定.
	 * 
	 * @return 入力値と合致したエンティティ.
	 */
	protected FaAssetKindMst getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// Exact-match lookup: codeFrom and codeTo both take the typed code, on a clone so the
			// shared condition keeps its own range.
			FaAssetKindSearchCondition param = condition.clone();
			param.setCodeFrom(field.getCode());
			param.setCodeTo(field.getCode());

			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				// With the slip-term check on, the date filter is dropped so an out-of-term kind
				// is still found and isInValidTerm can ask about it instead of it being reported
				// missing.
				param.setTermBasisDate(null);
			}

			List<FaAssetKindMst> list = getList(param);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// Only the first row is used if several come back.
			return list.get(0);

		} catch (Exception ex) {
			errorHandler(ex);
		}

		return null;
	}

	/**
	 * リスト取得
	 * 
	 * @param searchCondition 検索条件
	 * @return リスト
	 */
	@SuppressWarnings("unchecked")
	protected List<FaAssetKindMst> getList(FaAssetKindSearchCondition searchCondition) {

		try {
			// Calls getFaAssetKindInfo on the class from getModelClass; on any exception
			// errorHandler runs and null is returned, so callers must treat null as no data.
			List<FaAssetKindMst> list = (List<FaAssetKindMst>) request(//
					getModelClass(), "getFaAssetKindInfo", searchCondition);

			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * @return condition
	 */
	public FaAssetKindSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(FaAssetKindSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * ダイアログで選択したエンティティを返す.
	 * 
	 * @return エンティティ.
	 */
	@Override
	protected FaAssetKindMst getSelectedEntity() {
		return (FaAssetKindMst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getDialogCaption()
	 */
	@Override
	public String getDialogCaption() {
		return "C01103";// 固定資産種別選択
	}

	/**
	 * コード欄のキャプション
	 * 
	 * @return caption
	 */
	@Override
	public String getCodeCaption() {
		return "C00654";// ラベル_コード
	}

	/**
	 * 略称欄のキャプション
	 * 
	 * @return caption
	 */
	@Override
	public String getNamesCaption() {
		return "C01881";// 名称_略式
	}

	/**
	 * 検索名称欄のキャプション
	 * 
	 * @return caption
	 */
	@Override
	public String getNamekCaption() {
		return "C01882";// かな名称
	}

	/**
	 * 参照ダイアログの設定を保存するキー値
	 * 
	 * @return TableKeyName
	 */
	@Override
	public String getTableKeyName() {
		// For example, a TFaAssetKindReference field and user code U01 give
		// TFaAssetKindReferenceU01, so dialog settings are kept per user and field class.
		return new StringBuilder(field.getClass().getSimpleName()).append(getUser().getCode()).toString();
	}

	/**
	 * 参照ダイアログのボタン文字列
	 * 
	 * @return caption
	 */
	@Override
	public String getButtonCaption() {
		return "C01103";
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getEntity()
	 */
	@Override
	public FaAssetKindMst getEntity() {
		return (FaAssetKindMst) super.getEntity();
	}

	/**
	 * エンティティをセットする
	 * 
	 * @param kind 固定資産種別
	 */
	public void setEntity(FaAssetKindMst kind) {
		// null clears the field through clear() instead of storing a null entity.
		if (kind == null) {
			clear();
			return;
		}

		field.code.setText(kind.getASSETKIND_CODE());
		field.name.setText(kind.getASSETKIND_NAME_S());
		this.entity = kind;

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.event.TReferenceControllerIF#getUnspecifiedEntity()
	 */
	public Object getUnspecifiedEntity() {
		// Built from whatever the field shows, without a lookup, so the code may not exist in the
		// master.
		FaAssetKindMst newEntity = new FaAssetKindMst();
		newEntity.setASSETKIND_CODE(field.code.getText());
		newEntity.setASSETKIND_NAME_S(field.name.getText());
		return newEntity;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#refleshEntity()
	 */
	public void refleshEntity() {

		// Re-runs the exact-code lookup; a miss clears the field, a hit rewrites code, name and
		// entity through setEntity.
		FaAssetKindMst inputtedEntity = getInputtedEntity();

		if (inputtedEntity == null) {
			clear();
		} else {
			this.entity = inputtedEntity;
			setEntity(inputtedEntity);
		}
	}
}
