/*
 * Lookup logic behind a PC company reference field. It holds a search condition seeded with the
 * login company code and uses it in three ways. code_Verify resolves a typed code by exact match,
 * rejects sum companies unless they are allowed, asks the user about companies outside their valid
 * term and, when checkExist is set, refuses unknown codes. btnSearch_Click fills the dialog table
 * from a cloned condition; btnSettle_Click copies the chosen row back into the field and notifies
 * the callback listeners. Every server lookup goes through getList, which calls "get" on
 * PcCompanyManager.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.SlipRole;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;

/**
 * 会社参照コントローラー
 */
public class TPcCompanyReferenceController extends TReferenceController {

	/** 検索条件 */
	protected PcCompanySearchCondition condition;

	/**
	 * コンストラクタ
	 *
	 * @param field
	 */
	public TPcCompanyReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 初期化処理を行う。
	 */
	@Override
	public void init() {
		// The base initialization runs first, and then this class creates its own search
		// condition.
		super.init();

		initSearchCondition();
	}

	/**
	 * 会社検索条件を生成する。
	 *
	 * @return 会社検索条件
	 */
	protected PcCompanySearchCondition createSearchCondition() {
		return new PcCompanySearchCondition();
	}

	/**
	 * 初期化:検索条件設定<br>
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
		// Every search starts limited to the logged-in user's company.
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * コード検証<br>
	 *
	 * @param comp
	 * @return true/false
	 */
	public boolean code_Verify(JComponent comp) {

		// An empty code is valid: it clears both the entity and the displayed name.
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// Resolves the typed code to a company, or null when no company matches.
		entity = getInputtedEntity();

		if (entity != null) {

			// 合計会社の検証
			PcCompanySearchCondition condition = getCondition();
			// A sum company is refused unless the condition allows sum companies; the text is
			// restored and focus returns to the code box.
			if (!condition.isSumCompany() && getEntity().isSumDepartment()) {
				showMessage(dialog, "I00342");
				field.code.clearOldText();
				field.code.requestFocus();
				return false;
			}

			// A company outside its valid term passes only when the user confirms it.
			if (!isInValidTerm()) {
				return false;
			}

			field.name.setText(getEntity().getNames());

			return true;
		}

		field.name.setText(null);
		// An unknown code is accepted with a blank name unless checkExist is on.
		if (checkExist) {
			showMessage(field, "I00123");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 有効期間内かつ有効データかチェック
	 *
	 * @return true/false
	 */
	protected boolean isInValidTerm() {

		// 入力日付が有効期間外の場合
		if (getCompany().getAccountConfig().isSlipTermCheck()) {
			// The check is skipped when the condition carries no validity date.
			Date date = condition.getValidTerm();
			if (date != null) {
				Date fromDate = getEntity().getDateFrom();
				Date toDate = getEntity().getDateTo();

				// The company counts as outside its term when the date falls outside its from/to
				// period, compared by year, month and day with Util.isSmallerThenByYMD; a null
				// bound leaves that side open.
				if ((fromDate != null && !Util.isSmallerThenByYMD(fromDate, date))
						|| (toDate != null && !Util.isSmallerThenByYMD(date, toDate))) {
					// If the user declines, the old text is restored and verification fails; if
					// the user confirms, the company is kept.
					if (!showConfirmMessage("Q00025", getEntity().getCode())) {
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
	 * 会社検索<br>
	 */
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();

			// The condition is cloned so the dialog's filter texts never alter the shared
			// condition.
			PcCompanySearchCondition condition = getCondition().clone();
			condition.setCodeLike(dialog.code.getText());
			condition.setNamesLike(dialog.names.getText());
			condition.setNamekLike(dialog.namek.getText());

			List<PcCompany> list = getList(condition);

			if (list != null && !list.isEmpty()) {
				for (PcCompany bean : list) {
					// The bean goes in the first column so getSelectedEntity can read it back
					// through SC.bean.
					dialog.tbl.addRow(new Object[] { bean,
							// 会社コード/名称
							bean.getCode(), bean.getNames(), bean.getNamek() });
				}
				// Settle is enabled only when rows exist, and the first row is selected so it can
				// be confirmed straight away.
				dialog.btnSettle.setEnabled(true);
				dialog.tbl.setRowSelectionInterval(0, 0);

			} else {
				// An empty result shows a message only when checkExist is on.
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 決定ボタン<br>
	 */
	public void btnSettle_Click() {
		try {
			entity = getSelectedEntity();
			// With no selection the field text stays unchanged, but the dialog still closes and
			// the listeners still run, receiving false.
			if (entity != null) {
				field.code.setText(getEntity().getCode());
				field.name.setText(getEntity().getNames());
				field.code.pushOldText();
			}
			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();
			// Each listener receives after(), then after(boolean) and afterVerify(boolean), both
			// passing whether a company was chosen.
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
	 * モデルクラス
	 *
	 * @return クラス
	 */
	protected Class getModelClass() {
		return PcCompanyManager.class;
	}

	/**
	 * 会社検索<br>
	 *
	 * @return 条件
	 */
	protected PcCompanySearchCondition getSearchCondition() {
		return condition;
	}

	/**
	 * 入力コードから会社クラスのリストを取得<br>
	 *
	 * @return 会社
	 */
	protected PcCompany getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}
			// Works on a clone with the exact code. Sum companies are allowed so that code_Verify
			// can decide on them, and the From/To bounds are removed so a neighbouring range
			// control cannot hide the typed code.
			PcCompanySearchCondition condition = this.condition.clone();
			condition.setCode(field.getCode());
			condition.setSumCompany(true);
			condition.setCodeFrom(null);
			condition.setCodeTo(null);

			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				// With term checking on, the date filter is dropped so out-of-term companies are
				// still found and isInValidTerm can ask the user about them.
				condition.setValidTerm(null);
			}

			List<PcCompany> entities = getList(condition);

			if (entities == null || entities.isEmpty()) {
				return null;
			}
			// When several companies match, the first one returned is used.
			return entities.get(0);

		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * リストを取得<br>
	 *
	 * @param condition 検索条件
	 * @return リスト
	 */
	@SuppressWarnings("unchecked")
	protected List<PcCompany> getList(PcCompanySearchCondition condition) {
		try {
			// Any failure goes to errorHandler and null is returned, which callers treat as "not
			// found".
			List<PcCompany> list = (List<PcCompany>) request(getModelClass(), "get", new Object[] { condition });

			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * 条件取得
	 *
	 * @return 会社検索条件
	 */
	public PcCompanySearchCondition getCondition() {
		return condition;
	}

	/**
	 * 条件設定
	 *
	 * @param condition 会社検索条件
	 */
	public void setCondition(PcCompanySearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * ポップアップで選択された会社を取得する。
	 *
	 * @return 自分自身
	 */
	protected PcCompany getSelectedEntity() {
		return (PcCompany) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	public String getDialogCaption() {
		return "C00053";
	}

	public String getTableKeyName() {
		// The table key combines the field's class name with the user code, for example
		// "TPcCompanyReference" followed by the code.
		return this.field.getClass().getSimpleName() + this.getUser().getCode();
	}

	public String getButtonCaption() {
		return "C01489";
	}

	/**
	 * Set the slip role to fields
	 *
	 * @param slipRole
	 * @param pcCompany
	 */
	public void setSlipRole(SlipRole slipRole, PcCompany pcCompany) {
		if (SlipRole.ALL == slipRole) {
			field.setEnabled(true);
		} else {
			setEntity(pcCompany);
			field.setEditable(false);
		}
	}

	@Override
	public PcCompany getEntity() {
		return (PcCompany) super.getEntity();
	}

	public void setEntity(PcCompany pcCompany) {
		// A null company clears the field instead of being stored.
		if (pcCompany == null) {
			clear();
			return;
		}

		field.code.setText(pcCompany.getCode());
		field.name.setText(pcCompany.getNames());
		this.entity = pcCompany;
	}

	@Override
	public Object getUnspecifiedEntity() {
		// Built from the code and name texts currently shown in the field.
		Department entity = new Department();
		entity.setCode(field.code.getText());
		entity.setNames(field.name.getText());
		return entity;
	}

	public TReferable createEntity() {
		return new PcCompany();
	}

}
