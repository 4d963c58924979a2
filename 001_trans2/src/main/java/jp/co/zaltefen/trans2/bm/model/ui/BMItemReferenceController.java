/*
 * Drives the BM item reference field and its search dialog. It keeps a search condition seeded
 * with the login company, resolves a code to a BMItem through BMItemManager.get, and fills the
 * code and name fields. Typing a code (code_Verify) and settling a dialog row (btnSettle_Click)
 * both pass the chosen item through isInValidTerm. That method checks the valid period of the
 * item's linked account items against the condition's valid term and, depending on isAllowed,
 * rejects the item or asks the user to confirm. The selected item is held in the inherited entity
 * field shared by all these paths.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemManager;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;

/**
 * 船舶勘定科目参照コントローラ
 */
public class BMItemReferenceController extends TReferenceController {

	/** 検索条件 */
	protected BMItemSearchCondition condition;

	/** 無効データ許可フラグ（初期値：true=許可） */
	protected boolean isAllowed = true;

	/**
	 * @param field
	 */
	public BMItemReferenceController(TReference field) {
		super(field);
	}

	/**
	 */
	@Override
	public void init() {
		super.init();

		// 検索条件
		initSearchCondition();
	}

	/**
	 * 検索条件オブジェクトの生成
	 * 
	 * @return 検索条件
	 */
	protected BMItemSearchCondition createSearchCondition() {
		return new BMItemSearchCondition();
	}

	/**
	 * 検索条件の初期化
	 */
	protected void initSearchCondition() {
		// Every search and code lookup works on a clone of this object, so it keeps the company
		// and any bounds callers set, such as the range field's codeFrom and codeTo, across
		// searches.
		condition = createSearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * 入力されたコードの検証
	 * 
	 * @param comp JComponent
	 * @return true:正常
	 */
	@Override
	public boolean code_Verify(JComponent comp) {
		// A blank code clears the entity and name and passes. An unchanged code passes without a
		// new lookup and keeps the earlier entity. A found item must still pass the term check. An
		// unknown code passes only when checkExist is false; otherwise I00123 is shown and focus
		// returns to the code.
		try {
			// nullはチェックの必要なし
			if (Util.isNullOrEmpty(field.getCode())) {
				entity = null;
				field.name.setText(null);
				return true;
			}

			if (!field.code.isValueChanged()) {
				return true;
			}

			entity = getInputtedEntity();

			if (entity != null) {

				// 有効期間からの有効チェック
				if (!isInValidTerm()) {
					return false;
				}

				// The code text is rewritten from the entity, so the field shows the code as the
				// master returned it.
				field.code.setText(getEntity().getCode());
				field.name.setText(getEntity().getNames());
				return true;
			} else {
				field.name.setText(null);

				if (!checkExist) {
					return true;
				}
				showMessage(field, "I00123");
				field.code.requestFocus();
				field.code.clearOldText();

				return false;
			}

		} catch (TException e) {
			errorHandler(e);

			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

	}

	/**
	 * 有効期間からの有効チェック
	 * 
	 * @return true:有効
	 * @throws TException
	 */
	protected boolean isInValidTerm() throws TException {

		// 会社設定
		if (!getCompany().getAccountConfig().isSlipTermCheck()) {
			return true;
		}

		// 伝票日付
		Date valieTerm = condition.getValidTerm();

		// 伝票日付未設定の場合はチェックしない
		if (valieTerm == null) {
			return true;
		}

		// 有効期間
		Date dateFrom = null;
		Date dateTo = null;
		Item item = null;
		boolean isError = false;

		// Ordinary items check two account items, bunker oil and then stock oil, and the second is
		// checked even if the first fails. Items where isTate is true check only the construction
		// account item. Each check uses the Item returned by getPreferedItem.
		if (!getEntity().isTate()) {

			// バンカー油科目
			item = (Item) request(ItemManager.class, "getItem", new Object[] { getCompanyCode(),
					getEntity().getBunkerKmkCode(), getEntity().getBunkerHkmCode(), getEntity().getBunkerUkmCode() });

			// A missing account item throws I00051 instead of counting as out of term. Both
			// callers pass that exception to errorHandler and return false or leave the dialog
			// open.
			if (item == null) {
				throw new TException("I00051");
			}

			item = item.getPreferedItem();

			dateFrom = item.getDateFrom();
			dateTo = item.getDateTo();

			// The check fails when dateFrom is set and isSmallerThenByYMD(dateFrom, term) is
			// false, or when dateTo is set and isSmallerThenByYMD(term, dateTo) is false. A null
			// bound leaves that side open.
			if ((dateFrom != null && !Util.isSmallerThenByYMD(dateFrom, valieTerm))
					|| (dateTo != null && !Util.isSmallerThenByYMD(valieTerm, dateTo))) {
				isError = true;
			}

			// 在庫油科目
			item = (Item) request(ItemManager.class, "getItem", new Object[] { getCompanyCode(),
					getEntity().getStockKmkCode(), getEntity().getStockHkmCode(), getEntity().getStockUkmCode() });

			if (item == null) {
				throw new TException("I00051");
			}

			item = item.getPreferedItem();

			dateFrom = item.getDateFrom();
			dateTo = item.getDateTo();

			if ((dateFrom != null && !Util.isSmallerThenByYMD(dateFrom, valieTerm))
					|| (dateTo != null && !Util.isSmallerThenByYMD(valieTerm, dateTo))) {
				isError = true;
			}

		} else {
			// 建造勘定科目
			item = (Item) request(ItemManager.class, "getItem", new Object[] { getCompanyCode(),
					getEntity().getTateKmkCode(), getEntity().getTateHkmCode(), getEntity().getTateUkmCode() });

			if (item == null) {
				throw new TException("I00051");
			}

			item = item.getPreferedItem();

			dateFrom = item.getDateFrom();
			dateTo = item.getDateTo();

			if ((dateFrom != null && !Util.isSmallerThenByYMD(dateFrom, valieTerm))
					|| (dateTo != null && !Util.isSmallerThenByYMD(valieTerm, dateTo))) {
				isError = true;
			}

		}

		// With isAllowed false, an out-of-term item is rejected with I00061 naming its code.
		// Otherwise the Q00025 confirmation decides: accepting returns true without clearing the
		// old text, and declining clears it and returns false.
		if (isError) {
			// 無効チェックで無効データが渡された場合、確認メッセージを表示するかどうか
			if (!isAllowed) {
				showMessage("I00061", getWord("CBM0104") + getEntity().getCode());

				field.code.requestFocus();
				field.code.clearOldText();
				return false;
			}

			if (showConfirmMessage("Q00025")) {
				field.code.requestFocus();
				return true;
			}

			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		} else {
			field.code.requestFocus();
		}

		return true;
	}

	/**
	 * 参照画面：検索
	 */
	@Override
	public void btnSearch_Click() {
		// Each search starts from a clone of the shared condition and adds the dialog's code and
		// name filters, so those filters never enter the stored condition. The settle button stays
		// disabled unless at least one row is found, in which case the first row is selected.
		try {
			// ダイアログのボタンを無効にする
			dialog.btnSettle.setEnabled(false);

			// テーブルデータを消す
			dialog.tbl.removeRow();

			// 検索条件を取得
			BMItemSearchCondition bean = getCondition().clone();

			// 検索条件のSetting
			bean.setCodeLike(dialog.code.getText());
			bean.setNamesLike(dialog.names.getText());
			bean.setNamekLike(dialog.namek.getText());

			// 検索結果を取得する
			List<BMItem> list = getList(bean);

			if (list == null || list.isEmpty()) {

				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}

				return;
			}

			// テーブルに表示させる
			for (BMItem entity : list) {
				// The BMItem itself goes into the row ahead of its code and names, so
				// getSelectedEntity can read the object back from the selected row.
				final Object[] rowData = new Object[] { entity, entity.getCode(), entity.getNames(), entity.getNamek() };
				dialog.tbl.addRow(rowData);
			}

			// ダイアログのボタンを有効にする
			dialog.btnSettle.setEnabled(true);

			// テーブルの行を選択する
			dialog.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 参照画面：決定
	 */
	@Override
	public void btnSettle_Click() {
		// A null selection still closes the dialog and notifies listeners with false. An
		// out-of-term item returns early and leaves the dialog open with no callbacks.
		try {
			// 選択した行のデータを定義エンティティに保持
			entity = getSelectedEntity();

			// 確定処理
			if (entity != null) {
				// 有効期間からの有効チェック
				if (!isInValidTerm()) {
					return;
				}

				field.code.setText(getEntity().getCode());
				field.name.setText(getEntity().getNames());
			}

			// ダイアログを非表示にする
			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();

			// コールバック処理
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				// Every listener receives all three callbacks in order: after(), after(found) and
				// afterVerify(found).
				for (TCallBackListener listner : callBackListenerList) {
					listner.after();
					listner.after(entity != null);
					listner.afterVerify(entity != null);
				}

			}

			// コンポーネントの直前の値を保持する
			field.code.pushOldText();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * コードに該当するコードマスタを取得（nullを返す場合あり）
	 * 
	 * @return 定義マスタ
	 * @throws TException
	 */
	protected BMItem getInputtedEntity() throws TException {
		// コードが未設定の場合はnullを返す
		if (Util.isNullOrEmpty(field.getCode())) {
			return null;
		}

		// コードからエンティティを特定するための条件をセット
		BMItemSearchCondition bean = condition.clone();
		bean.setCode(field.getCode());
		bean.setCodeFrom(null);
		bean.setCodeTo(null);
		if (!getCompany().getAccountConfig().isSlipTermCheck()) {
			bean.setValidTerm(null);
		}

		// コードからエンティティを特定する
		List<BMItem> list = getList(bean);

		// When several rows come back, only the first is used.
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 検索条件を返す
	 * 
	 * @return condition
	 */
	protected BMItemSearchCondition getCondition() {
		return condition;
	}

	/**
	 * Managarから一覧を取得する
	 * 
	 * @param condition 検索条件
	 * @return SearchResultの一覧
	 * @throws TException
	 */
	protected List<BMItem> getList(BMItemSearchCondition condition) throws TException {
		List<BMItem> list = (List<BMItem>) request(getModelClass(), "get", new Object[] { condition });

		return list;
	}

	/**
	 * 関連Managerのクラスを返す
	 * 
	 * @return Manager
	 */
	protected Class getModelClass() {
		return BMItemManager.class;
	}

	/**
	 * 選択した行のデータをエンティティで取得
	 * 
	 * @return SearchResult
	 */
	protected BMItem getSelectedEntity() {
		return (BMItem) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * 参照画面のキャプションの取得
	 * 
	 * @return dialogCaption
	 */
	@Override
	public String getDialogCaption() {
		return getWord("CBM0105");
	}

	/**
	 * テーブルのキー名の取得
	 * 
	 * @return tableKeyName
	 */
	@Override
	public String getTableKeyName() {
		// The key joins the field's class name and the user code. For example, BMItemReference
		// with user U01 gives BMItemReferenceU01, so each user gets a separate key.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ボタンラベルの取得
	 * 
	 * @return buttonCaption
	 */
	@Override
	public String getButtonCaption() {
		return getWord("CBM0105");
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getEntity()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public BMItem getEntity() {
		return (BMItem) super.getEntity();
	}

	/**
	 * 定義エンティティをセットする
	 * 
	 * @param entity
	 */
	public void setEntity(BMItem entity) {
		// Passing null empties the field through clear(). Otherwise the code and name are shown
		// and the entity is stored without a term check.
		if (entity == null) {
			this.clear();
			return;
		}

		field.code.setText(entity.getCode());
		field.name.setText(entity.getNames());

		this.entity = entity;
	}

	/**
	 * 定義エンティティの再取得
	 */
	public void refleshEntity() {
		// Re-runs the code lookup on the current text. A code that is no longer found empties the
		// field through clear(). A lookup error goes to errorHandler and leaves the stored entity
		// unchanged.
		BMItem entity = null;

		try {
			entity = getInputtedEntity();

			if (entity == null) {
				this.clear();
			} else {
				this.entity = entity;
			}

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getUnspecifiedEntity()
	 */
	@Override
	public Object getUnspecifiedEntity() {
		// Builds a new BMItem from whatever code and name text the field currently shows, without
		// any lookup.
		BMItem entity = createEntity();
		entity.setCode(field.code.getText());
		entity.setNames(field.name.getText());
		return entity;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#createEntity()
	 */
	@Override
	public BMItem createEntity() {
		return new BMItem();
	}

	/**
	 * 有効期間外となるデータへの確認メッセージの要否を設定
	 * 
	 * @param isAllowed true:確認メッセージを表示します false:エラーとします
	 */
	public void setAllowedOverValidDate(boolean isAllowed) {
		this.isAllowed = isAllowed;
	}

}
