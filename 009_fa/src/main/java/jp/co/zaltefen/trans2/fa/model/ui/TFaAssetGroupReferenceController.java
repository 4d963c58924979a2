/*
 * Drives an asset group lookup field and its search dialog. init builds a search condition that
 * carries the logged-in company code. Each lookup clones that condition and sends it to the asset
 * group model's getFaAssetGroupInfo method, so the shared condition keeps only the caller's
 * criteria. Typed codes are checked in code_Verify, dialog picks are applied in btnSettle_Click,
 * and setEntity or refleshEntity set values from code. All four paths keep the field's code and
 * name text in step with the current entity.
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
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupSearchCondition;

/**
 * TFaAssetGroupReference用コントローラー
 */
public class TFaAssetGroupReferenceController extends TReferenceController {

	/** 資産グループコード用検索条件Bean */
	protected FaAssetGroupSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TFaAssetGroupReferenceController(TReference field) {
		super(field);
	}

	@Override
	public void init() {
		// The base setup runs first, then the condition is created; lookups made before init find
		// no condition.
		super.init();
		initSearchCondition();
	}

	/**
	 * 検索条件Bean作成
	 * 
	 * @return 検索条件Bean
	 */
	protected FaAssetGroupSearchCondition createSearchCondition() {
		return new FaAssetGroupSearchCondition();
	}

	/**
	 * 検索条件Bean初期化
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
		// Ties every search to the logged-in company.
		condition.setKaiCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#code_Verify(javax.swing.JComponent)
	 */
	@Override
	public boolean code_Verify(JComponent comp) {

		// An empty code is accepted, and it clears both the entity and the displayed name.
		if (Util.isNullOrEmpty(field.getCode())) {
			this.entity = null;
			field.name.setText(null);
			return true;
		}

		// An unchanged code skips the server lookup and is accepted.
		if (!field.code.isValueChanged()) {
			return true;
		}

		entity = getInputtedEntity();

		if (this.entity != null) {
			// A group that is found but fails the term check rejects the input when the user
			// declines the confirmation.
			if (!isInValidTerm()) {
				return false;
			}

			// The code is rewritten from the stored group, so the field shows the code as the
			// server returns it.
			field.code.setText(getEntity().getASSET_GRP_CODE());
			field.name.setText(getEntity().getASSET_GRP_NAME_S());

			return true;

		} else {
			// When the code is not found, the name is cleared. With existence checking on, the
			// user is warned, focus returns to the code and its old text is cleared so the same
			// code is checked again; otherwise the input is accepted.
			this.field.name.setText(null);

			// 存在チェックをするときは該当データなしでエラー
			if (this.checkExist) {
				showMessage(this.field, "W00081");
				field.code.requestFocus();
				field.code.clearOldText();

				return false;
			}

			return true;
		}
	}

	/**
	 * 基準日時点で有効な資産グループかのチェックを行う<br>
	 * 
	 * @return true 基準日に有効
	 */
	protected boolean isInValidTerm() {
		// アカウント設定が伝票入力基準日付基準の場合にのみチェックする
		if (getCompany().getAccountConfig().isSlipTermCheck()) {
			// The reference date comes from the shared condition; if none is set, no term check is
			// made.
			Date checkDate = condition.getTermBasisDate();

			if (checkDate != null) {

				Date from = getEntity().getSTR_DATE();
				Date to = getEntity().getEND_DATE();

				// A failed comparison on either bound, using year-month-day comparison, counts as
				// outside the valid term and asks the user to confirm.
				if ((from != null && !Util.isSmallerThenByYMD(from, checkDate))
					|| (to != null && !Util.isSmallerThenByYMD(checkDate, to))) {

					// 基準日（有効期限）が無効です。よろしいですか？
					if (!showConfirmMessage("Q00025", getEntity().getASSET_GRP_CODE())) {
						// Declining rejects the input and clears the old text so leaving the field
						// verifies again.
						field.code.requestFocus();
						field.code.clearOldText();
						return false;
					}

					// Accepting keeps the out-of-term group and accepts the input.
					field.code.requestFocus();
					return true;
				}
			}
		}
		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#btnSearch_Click()
	 */
	@Override
	public void btnSearch_Click() {
		try {
			// The settle button stays disabled and the table stays empty until a search returns
			// rows, so old results can't be settled.
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();

			// Working on a clone keeps the dialog's code and name criteria out of the field's
			// shared condition.
			FaAssetGroupSearchCondition wCondition = getCondition().clone();// 検索条件取得

			// コード・名称条件
			wCondition.setCodeFront(dialog.code.getText());
			wCondition.setNamesLike(dialog.names.getText());
			wCondition.setNamekLike(dialog.namek.getText());

			// 検索
			List<FaAssetGroupMst> list = getList(wCondition);
			// A null result, which getList also returns after an error, ends here with settle
			// still disabled.
			if (list == null || list.isEmpty()) {

				if (isCheckExist()) {// 存在チェックをするときのみメッセージを表示する
					showMessage(dialog, "I00051");
				}
				return;
			}

			// Table表示
			for (FaAssetGroupMst bean : list) {
				dialog.tbl.addRow(
						                new Object[] { bean, bean.getASSET_GRP_CODE(), bean.getASSET_GRP_NAME_S(),
										bean.getASSET_GRP_NAME_K() });
			}

			dialog.btnSettle.setEnabled(true);
			// Selecting the first row lets the user settle right away.
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#btnSettle_Click()
	 */
	@Override
	public void btnSettle_Click() {
		try {
			// Reads the bean held in the table's hidden bean column.
			entity = getSelectedEntity();

			if (this.entity != null) {
				field.code.setText(getEntity().getASSET_GRP_CODE());
				field.name.setText(getEntity().getASSET_GRP_NAME_S());

				// Listeners run after the code and name are set, so they read the new selection.
				if (this.callBackListenerList != null && !this.callBackListenerList.isEmpty()) {
					for (TCallBackListener listener : this.callBackListenerList) {
						listener.after();
					}
				}

				field.code.pushOldText();// 存在チェックがされるので完全一致を登録する
			}
			// The dialog is closed whether or not a row was selected.
			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getModelClass()
	 */
	@Override
	protected Class getModelClass() {
		return FaAssetGroupInfoManager.class;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getSearchCondition()
	 */
	@Override
	protected FaAssetGroupSearchCondition getSearchCondition() {
		return condition;
	}

	/**
	 * 入力した条件を元にDBからデータを取得
	 * 
	 * @return FaAssetGroupMst
	 */
	@Override
	protected FaAssetGroupMst getInputtedEntity() {

		try {

			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// Setting both code bounds to the typed code makes the search an exact match.
			FaAssetGroupSearchCondition wCondition = condition.clone();

			// コード条件
			wCondition.setCodeFrom(field.getCode());
			wCondition.setCodeTo(field.getCode());
			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				// When slip term checking is on, the date filter is removed so an out-of-term
				// group is still found and isInValidTerm can ask the user, instead of it looking
				// missing.
				wCondition.setTermBasisDate(null);
			}

			List<FaAssetGroupMst> list = getList(wCondition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// Only the first match is used.
			return list.get(0);

		} catch (Exception e) {
			// After an error this returns null, which code_Verify treats as not found.
			errorHandler(e);
		}

		return null;
	}

	/**
	 * 資産グループリスト取得
	 * 
	 * @param condition
	 * @return 資産グループリスト
	 */
	@SuppressWarnings("unchecked")
	protected List<FaAssetGroupMst> getList(FaAssetGroupSearchCondition condition) {

		try {
			// Calls the server method by name on the model class, so the list type is not checked
			// at compile time; errors give null.
			List<FaAssetGroupMst> list = (List<FaAssetGroupMst>) request(getModelClass(),
			"getFaAssetGroupInfo", new Object[] { condition });
			return list;

		} catch (Exception e) {
			errorHandler(e);
		}

		return null;
	}

	/**
	 * @return Returns the condition.
	 */
	public FaAssetGroupSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition The condition to set.
	 */
	public void setCondition(FaAssetGroupSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * DialogのTableから選択した情報を取得
	 * 
	 * @return FaAssetGroupMst
	 */
	@Override
	protected FaAssetGroupMst getSelectedEntity() {
		// Returns the bean from the selected row's bean column.
		return (FaAssetGroupMst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	// //////////////////////////////////////////////////////
	// ///////Language
	// ///////各、Captionのkey値返すメソッド///////
	// //////////////////////////////////////////////////////

	/**
	 * @return String
	 */
	@Override
	public String getDialogCaption() {
		return getWord("C03923");
	}

	/**
	 * @return String
	 */
	@Override
	public String getCodeCaption() {
		return getWord("C03920");
	}

	/**
	 * @return String
	 */
	@Override
	public String getNamesCaption() {
		return getWord("C03921");
	}

	/**
	 * @return String
	 */
	@Override
	public String getNamekCaption() {
		return getWord("C03922");
	}

	/**
	 * 列テーブルの保持するKey名取得
	 * 
	 * @return String
	 */
	@Override
	public String getTableKeyName() {
		// Joins the field's class name and the user code, so each user keeps a saved column layout
		// for each field type.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * @return String
	 */
	@Override
	public String getButtonCaption() {
		// Returns the message key itself, unlike the other caption methods, which look up the
		// word.
		return "C03923";
	}

	@Override
	public FaAssetGroupMst getEntity() {
		return (FaAssetGroupMst) super.getEntity();
	}

	/**
	 * Entityを設定して表示
	 * 
	 * @param bean 資産グループ
	 */
	public void setEntity(FaAssetGroupMst bean) {

		// Null clears the field through clear() instead of storing a null entity.
		if (bean == null) {
			clear();
			return;
		}

		this.field.code.setText(bean.getASSET_GRP_CODE());
		this.field.name.setText(bean.getASSET_GRP_NAME_S());
		this.entity = bean;
	}

	/**
	 * DBに存在するかチェックのしない Entity 返却<br>
	 * (code, name のみ設定されたもの)
	 * 
	 * @return Object
	 */
	public Object getUnspecifiedEntity() {

		// The entity is built only from the displayed code and name text, with no server lookup.
		FaAssetGroupMst entity = new FaAssetGroupMst();
		entity.setASSET_GRP_CODE(this.field.code.getText());
		entity.setASSET_GRP_NAME_S(this.field.name.getText());
		return entity;
	}

	/**
	 * DBから最新情報を参照して再表示
	 */
	public void refleshEntity() {

		// Looks up the current code again; if the group is gone, the field is cleared.
		FaAssetGroupMst kind = getInputtedEntity();

		if (kind == null) {
			clear();

		} else {
			this.entity = kind;
			this.setEntity(kind);
		}
	}

}
