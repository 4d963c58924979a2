/*
 * Backs a construction code field with lookups in the construction master through
 * FaConstructionInfoManager, limited to the login company. code_Verify resolves a typed code with
 * getInputtedEntity and getList, then writes back the record's code and short name and may ask the
 * user to confirm a record outside its term. btnSearch_Click fills the reference dialog from a
 * copy of the held condition plus the dialog filters, and btnSettle_Click takes the selected row,
 * fills the field and runs the callback listeners. init must run first, because it creates the
 * held condition that both search paths copy.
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
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionInfoManager;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;

/**
 * 工事参照コントローラ
 * 
 */
public class TFaConstructionReferenceController extends TReferenceController {

	/** 検索条件 */
	protected FaConstructionMasterSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field 工事
	 */
	public TFaConstructionReferenceController(TReference field) {
		super(field);
	}

	/**
	 * The condition is created after the base initialisation, and every later search copies it.
	 */
	@Override
	public void init() {
		super.init();

		initSearchCondition();
	}

	/**
	 * 検索条件作成
	 * 
	 * @return 検索条件
	 */
	protected FaConstructionMasterSearchCondition createSearchCondition() {
		return new FaConstructionMasterSearchCondition();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		this.condition = createSearchCondition();
		// The company code comes from the login information when init runs, so each lookup is
		// limited to that company unless setCondition replaces the condition.
		this.condition.setKaiCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * コードがフォーカスアウトした時に名称設定
	 * 
	 * @param comp
	 * @return 可否
	 */
	public boolean code_Verify(JComponent comp) {

		// A blank code clears the entity and the name and passes without a request.
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// An unchanged code keeps the entity resolved earlier and sends no request.
		if (!field.code.isValueChanged()) {
			return true;
		}

		this.entity = getInputtedEntity();

		if (this.entity != null) {
			if (!isInValidTerm()) {
				return false;
			}

			// Unlike the name alone, the code text is also rewritten from the record, so the field
			// shows the master's form of the code.
			field.code.setText(getEntity().getCONS_CODE());
			field.name.setText(getEntity().getCONS_NAME_S());
		} else {
			field.name.setText(null);

			// A missing record is rejected only in checkExist mode; otherwise the field keeps the
			// code with a blank name and a null entity.
			if (this.checkExist) {
				showMessage(field, "W00081");
				field.code.requestFocus();
				field.code.clearOldText();
				return false;
			}
		}

		return true;
	}

	/**
	 * 有効期間チェック
	 * 
	 * @return true:有効
	 */
	protected boolean isInValidTerm() {

		// Records pass unless slip term checking is on and the held condition has a basis date. A
		// record fails if it has a start date and Util.isSmallerThenByYMD(start, basis) is false,
		// or an end date and Util.isSmallerThenByYMD(basis, end) is false. A record with no dates
		// always passes.
		if (getCompany().getAccountConfig().isSlipTermCheck()) {
			Date validTerm = this.condition.getTermBasisDate();
			if (validTerm == null) {
				return true;
			}

			Date from = getEntity().getSTR_DATE();
			Date to = getEntity().getEND_DATE();

			if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
				|| (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {

				// Accepting the confirmation keeps the out-of-term record; declining clears the
				// old text and returns false.
				if (!showConfirmMessage("Q00025", getEntity().getCONS_CODE())) {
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
	 * 検索ボタン押下時処理
	 */
	public void btnSearch_Click() {

		try {

			dialog.btnSettle.setEnabled(false);
			this.dialog.tbl.removeRow();

			// 検索条件
			FaConstructionMasterSearchCondition condition = getCondition().clone();

			// 参照ダイアログ上の選択値を設定
			condition.setCodeFront(this.dialog.code.getText());
			condition.setNamesLike(this.dialog.names.getText());
			condition.setNamekLike(this.dialog.namek.getText());

			// The filters were set on the clone() result, so the held condition, including its
			// company code, is left as it was.
			List<FaConstructionMst> list = getList(condition);

			if (list == null || list.isEmpty()) {
				// With an empty result the Settle button stays disabled.
				if (isCheckExist()) {
					showMessage(this.dialog, "I00051");
				}
				return;
			}

			for (FaConstructionMst bean : list) {
				// Each row stores the whole record, which getSelectedEntity reads back.
				this.dialog.tbl.addRow(bean, bean.getCONS_CODE(), bean.getCONS_NAME_S(), bean.getCONS_NAME_K());
			}

			this.dialog.btnSettle.setEnabled(true);
			this.dialog.tbl.setRowSelectionInterval(0, 0);
			// 1行目を選択状態
		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 選択ボタン押下時処理
	 */
	public void btnSettle_Click() {

		try {
			// If no row is selected, the entity becomes null while the field text is kept, and the
			// dialog still closes.
			this.entity = getSelectedEntity();

			if (this.entity != null) {
				field.code.setText(getEntity().getCONS_CODE());
				field.name.setText(getEntity().getCONS_NAME_S());

				if (this.callBackListenerList != null && !this.callBackListenerList.isEmpty()) {
					for (TCallBackListener listener : this.callBackListenerList) {
						// Listeners run after code and name are set, so a range partner that reads
						// this field's code gets the settled value.
						listener.after();
					}
				}

				// フォーカスアウトした際のテキスト値を更新
				field.code.pushOldText();
			}

			// ダイアログを非表示
			this.dialog.setVisible(false);
			this.dialog.dispose();

			field.code.requestFocus();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 管理するManagerのクラス取得
	 * 
	 * @return Manager
	 */
	@Override
	protected Class getModelClass() {
		return FaConstructionInfoManager.class;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 工事検索条件
	 */
	protected FaConstructionMasterSearchCondition getSearchCondition() {
		return this.condition;
	}

	/**
	 * 画面上で入力されたコードを条件にマスタを取得
	 * 
	 * @return 工事
	 */
	protected FaConstructionMst getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// 検索条件
			FaConstructionMasterSearchCondition condition = this.condition.clone();
			// Equal from and to codes ask for one code, and the first record returned is used.
			condition.setCodeFrom(field.getCode());
			condition.setCodeTo(field.getCode());

			// 有効期限を無視する場合
			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				// Only the clone loses the basis date; the held date is still used by
				// isInValidTerm on the record that is found.
				condition.setTermBasisDate(null);
			}

			List<FaConstructionMst> list = getList(condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);
		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * 参照ダイアログ情報を取得する。
	 * 
	 * @param condition 検索条件
	 * @return 参照ダイアログ情報
	 */
	protected List<FaConstructionMst> getList(FaConstructionMasterSearchCondition condition) {
		try {
			// Any exception is reported through errorHandler and returned as null, which every
			// caller here treats as no match.
			List<FaConstructionMst> list = (List<FaConstructionMst>) request(getModelClass(),
				"getFaConstructionInfo",
				condition);
			return list;
		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * 検索条件の取得
	 * 
	 * @return condition
	 */
	public FaConstructionMasterSearchCondition getCondition() {
		return condition;
	}

	/**
	 * condition をセット
	 * 
	 * @param condition condition をセット
	 */
	public void setCondition(FaConstructionMasterSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * 行選択後のエンティティを取得
	 * 
	 * @return bean
	 */
	protected FaConstructionMst getSelectedEntity() {
		return (FaConstructionMst) this.dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * {@link TFaConstructionReference}のWindow名称取得
	 * 
	 * @return Window名称
	 */
	public String getDialogCaption() {
		return getWord("C03937");
	}

	/**
	 * {@link TFaConstructionReference}のコードタイトル名称取得
	 * 
	 * @return コードタイトル名称
	 */
	public String getCodeCaption() {
		return getWord("C03938");
	}

	/**
	 * {@link TFaConstructionReference}の名称タイトル名称取得
	 * 
	 * @return 名称タイトル名称
	 */
	public String getNamesCaption() {
		return getWord("C03939");
	}

	/**
	 * {@link TFaConstructionReference}の名称(カナ)タイトル名称取得
	 * 
	 * @return 名称(カナ)タイトル名称
	 */
	public String getNamekCaption() {
		return getWord("C03940");
	}

	/**
	 * 参照ダイアログテーブルのキー名称取得
	 * 
	 * @return テーブルのキー名称
	 */
	@Override
	public String getTableKeyName() {
		// Example: a TFaConstructionReference field and user code U01 give
		// TFaConstructionReferenceU01.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * 参照ボタン名称取得
	 * 
	 * @return 参照ボタン名称
	 */
	@Override
	public String getButtonCaption() {
		return getWord("C03937");
	}

	/**
	 * 内部で保持するEntityを取得する
	 * 
	 * @return エンティティ取得
	 */
	@Override
	public FaConstructionMst getEntity() {
		return (FaConstructionMst) super.getEntity();
	}

	/**
	 * 内部で保持するEntityを設定する
	 * 
	 * @param con FaConstructionMst
	 */
	public void setEntity(FaConstructionMst con) {
		// A null argument clears the field, and no callback listeners are run in either case.
		if (con == null) {
			clear();
			return;
		}

		field.code.setText(con.getCONS_CODE());
		field.name.setText(con.getCONS_NAME_S());

		this.entity = con;

	}

	/**
	 * EntityはDBから取得したものでは無く、ユーザが未設定の未確定なものとして取得
	 * 
	 * @return 未確定なエンティティ取得
	 */
	@Override
	public Object getUnspecifiedEntity() {
		// This builds a record from the current text without a lookup, so its code may not exist
		// in the master.
		FaConstructionMst entity = new FaConstructionMst();
		entity.setCONS_CODE(field.code.getText());
		entity.setCONS_NAME_S(field.name.getText());

		return entity;
	}

	/**
	 * Entityの更新処理 再検索して更新する
	 */
	@Override
	public void refleshEntity() {

		// Only the held entity is refreshed, and the field is cleared if the code no longer finds
		// a record.
		FaConstructionMst cons = getInputtedEntity();

		if (cons == null) {
			clear();
		} else {
			this.entity = cons;
		}
	}
}
