/*
 * Backs a city code field with lookups in the city master through FaCityInfoManager. A typed code
 * goes through code_Verify, which uses getInputtedEntity and getList to fetch the record for that
 * exact code, shows its name and may ask the user to confirm a record outside its valid term. The
 * dialog path runs btnSearch_Click to fill the table, then btnSettle_Click to take the selected
 * row, fill the field and run the callback listeners. init must run before any lookup, because
 * both search paths start from the condition it creates.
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
import jp.co.zaltefen.trans2.fa.model.city.FaCityInfoManager;
import jp.co.zaltefen.trans2.fa.model.city.FaCityMst;
import jp.co.zaltefen.trans2.fa.model.city.FaCitySearchConditon;

/**
 * 市参照コントローラ
 * 
 */
public class TFaCityReferenceController extends TReferenceController {

	/** 検索条件 */
	protected FaCitySearchConditon condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field TReference
	 */
	public TFaCityReferenceController(TReference field) {
		super(field);
	}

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
	protected FaCitySearchConditon createSearchCondition() {
		return new FaCitySearchConditon();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		this.condition = createSearchCondition();
	}

	/**
	 * コードがフォーカスアウトした時に名称設定
	 * 
	 * @param comp
	 * @return 可否
	 */
	public boolean code_Verify(JComponent comp) {

		// An empty code clears the entity and the name and is accepted, so a blank field never
		// sends a request or shows a message.
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// When the code is reported unchanged, the entity resolved earlier is kept and no request
		// is sent.
		if (!field.code.isValueChanged()) {
			return true;
		}

		this.entity = getInputtedEntity();

		if (this.entity != null) {
			if (!isInValidTerm()) {
				return false;
			}

			field.name.setText(getEntity().getCITY_NAME());
		} else {
			field.name.setText(null);

			// A code with no record is rejected only when checkExist is set; otherwise it stays in
			// the field with an empty name and a null entity.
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

		// Every record passes unless slip term checking is on and the held condition has a basis
		// date. A record fails when it has a start date for which Util.isSmallerThenByYMD(start,
		// basis) is false, or an end date for which Util.isSmallerThenByYMD(basis, end) is false,
		// so a record with neither date always passes.
		if (getCompany().getAccountConfig().isSlipTermCheck()) {
			Date validTerm = this.condition.getTermBasisDate();
			if (validTerm == null) {
				return true;
			}

			Date from = getEntity().getSTR_DATE();
			Date to = getEntity().getEND_DATE();

			if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
				|| (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {

				// The user can still accept an out-of-term record at this confirmation. Declining
				// clears the old text and rejects the input.
				if (!showConfirmMessage("Q00025", getEntity().getCITY_CODE())) {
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
			FaCitySearchConditon condition = getCondition().clone();

			// 参照ダイアログ上の選択値を設定
			condition.setCodeFront(this.dialog.code.getText());
			condition.setNamesLike(this.dialog.names.getText());
			condition.setNamekLike(this.dialog.namek.getText());

			// The dialog filters are set on the value returned by clone(), not on the held
			// condition. A null result from a failed request is handled like an empty one.
			List<FaCityMst> list = getList(condition);

			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					showMessage(this.dialog, "I00051");
				}
				return;
			}

			for (FaCityMst bean : list) {
				this.dialog.tbl.addRow(bean, bean.getCITY_CODE(), bean.getCITY_NAME(), bean.getCITY_NAME_K());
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
			// If no row is selected, this sets the entity to null and leaves the code and name
			// text as they are. The dialog is closed in either case.
			this.entity = getSelectedEntity();

			if (this.entity != null) {
				field.code.setText(getEntity().getCITY_CODE());
				field.name.setText(getEntity().getCITY_NAME());

				if (this.callBackListenerList != null && !this.callBackListenerList.isEmpty()) {
					for (TCallBackListener listener : this.callBackListenerList) {
						// Listeners run after the code and name are written, so a listener that
						// reads the field code, as the range classes do, sees the chosen city.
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
		return FaCityInfoManager.class;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 市検索条件
	 */
	protected FaCitySearchConditon getSearchCondition() {
		return this.condition;
	}

	/**
	 * 画面上で入力されたコードを条件にマスタを取得
	 * 
	 * @return 市
	 */
	protected FaCityMst getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// 検索条件
			FaCitySearchConditon condition = this.condition.clone();
			condition.setCodeFrom(field.getCode());
			condition.setCodeTo(field.getCode());

			// 有効期限を無視する場合
			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				// The basis date is cleared only on the clone, so the held condition keeps it for
				// isInValidTerm to check against the record that was found.
				condition.setTermBasisDate(null);
			}

			List<FaCityMst> list = getList(condition);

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
	protected List<FaCityMst> getList(FaCitySearchConditon condition) {
		try {
			// The manager method is called by name. Any exception goes to errorHandler and becomes
			// null, which callers treat as not found.
			List<FaCityMst> list = (List<FaCityMst>) request(getModelClass(), "getFaCityInfo", condition);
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
	public FaCitySearchConditon getCondition() {
		return condition;
	}

	/**
	 * condition をセット
	 * 
	 * @param condition condition をセット
	 */
	public void setCondition(FaCitySearchConditon condition) {
		this.condition = condition;
	}

	/**
	 * 行選択後のエンティティを取得
	 * 
	 * @return bean
	 */
	protected FaCityMst getSelectedEntity() {
		return (FaCityMst) this.dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * 参照ダイアログのWindow名称取得
	 * 
	 * @return Window名称
	 */
	public String getDialogCaption() {
		return getWord("C03928");
	}

	/**
	 * 参照ダイアログのコードタイトル名称取得
	 * 
	 * @return コードタイトル名称
	 */
	public String getCodeCaption() {
		return getWord("C03926");
	}

	/**
	 * 参照ダイアログの名称タイトル名称取得
	 * 
	 * @return 名称タイトル名称
	 */
	public String getNamesCaption() {
		return getWord("C10832");
	}

	/**
	 * 参照ダイアログの名称（カナ）タイトル名称取得
	 * 
	 * @return 名称（カナ）タイトル名称
	 */
	public String getNamekCaption() {
		return getWord("C10833");

	}

	/**
	 * 参照ダイアログテーブルのキー名称取得
	 * 
	 * @return テーブルのキー名称
	 */
	public String getTableKeyName() {
		// Example: a TFaCityReference field and user code U01 give the key TFaCityReferenceU01, so
		// the key differs for each user.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * 参照ボタン名称取得
	 * 
	 * @return 参照ボタン名称
	 */
	public String getButtonCaption() {
		return getWord("C03928");
	}

	/**
	 * 内部で保持するEntityを取得する
	 * 
	 * @return エンティティ
	 */
	@Override
	public FaCityMst getEntity() {
		return (FaCityMst) super.getEntity();
	}

	/**
	 * 内部で保持するEntityを設定する
	 * 
	 * @param bean
	 */
	public void setEntity(FaCityMst bean) {
		// Setting an entity does not run the callback listeners; a null bean clears the field
		// instead.
		if (bean == null) {
			clear();
			return;
		}

		field.code.setText(bean.getCITY_CODE());
		field.name.setText(bean.getCITY_NAME());

		this.entity = bean;

	}

	/**
	 * EntityはDBから取得したものでは無く、ユーザが未設定の未確定なものとして取得
	 * 
	 * @return 未確定なエンティティ
	 */
	@Override
	public Object getUnspecifiedEntity() {
		FaCityMst entity = new FaCityMst();
		entity.setCITY_CODE(field.code.getText());
		entity.setCITY_NAME(field.name.getText());

		return entity;
	}

	/**
	 * 名称Entityの更新処理 再検索して更新する
	 */
	@Override
	public void refleshEntity() {

		// Only the held entity is replaced here; the code and name text are not rewritten. A
		// lookup that finds nothing clears the field.
		FaCityMst bean = getInputtedEntity();

		if (bean == null) {
			clear();
		} else {
			this.entity = bean;
		}
	}
}
