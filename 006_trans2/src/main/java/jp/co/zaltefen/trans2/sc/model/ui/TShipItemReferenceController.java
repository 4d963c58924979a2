/*
 * Drives a ship-item reference field. It checks a typed code, fills the search dialog's table and
 * copies a chosen row back into the field's code and name. Both lookup paths clone the shared
 * condition and set the company code from getCompanyCode. They then call getList, which sends
 * "getItem" to ShipItemManager and turns any exception into null. The condition field stays null
 * until init runs initSearchCondition, so init must come before any check or search. A picked item
 * is kept in the inherited entity field, and the field's code and name text are updated from it.
 */
package jp.co.zaltefen.trans2.sc.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition;

/**
 * 物品参照ロジック
 * 
 */
public class TShipItemReferenceController extends TReferenceController {

	/**
	 * 検索条件
	 */
	protected ShipItemSearchCondition condition;

	/** 親 */
	protected TShipItemReference ctrl;

	/**
	 * @param field 対象コンポーネント
	 */
	public TShipItemReferenceController(TReference field) {
		super(field);

		// The cast requires the field to be a TShipItemReference; any other TReference subtype
		// throws ClassCastException here.
		ctrl = (TShipItemReference) field;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#init()
	 */
	@Override
	public void init() {
		super.init();
		// Runs after super.init, so the condition exists before the first check, search or
		// getCompanyCode call; subclasses can supply their own via createSearchCondition.
		initSearchCondition();

	}

	/**
	 * 検索条件インスタンス生成
	 * 
	 * @return
	 */
	protected ShipItemSearchCondition createSearchCondition() {
		return new ShipItemSearchCondition();
	}

	/**
	 * 条件初期化処理
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
	}

	/**
	 * コードフィールド変更イベント処理
	 * 
	 * @param comp コードフィールド
	 * @return true 正常入力 / false:入力異常
	 */
	public boolean code_Verify(JComponent comp) {

		// 空の場合、終了
		if (Util.isNullOrEmpty(field.getCode())) {
			// An empty code clears the name and counts as valid input without any query.
			field.name.setText(null);
			return true;
		}

		// 前回と変わっていない場合、以降の処理は行わない
		if (!field.code.isValueChanged()) {
			// Unchanged text skips the lookup, so leaving the field again does not query again.
			return true;
		}

		entity = getInputtedEntity();

		if (entity != null) {
			// The code text is rewritten from the found item, and the name shows its names value.
			field.code.setText(getEntity().getCode());
			field.name.setText(getEntity().getNames());
			return true;

		} else {

			field.name.setText(null);

			// checkExist decides whether an unknown code is rejected: when set, message I00123 is
			// shown, focus goes back to the code and clearOldText is called before returning
			// false.
			if (checkExist) {
				// 対象コードは存在しません。
				showMessage(field, "I00123");
				field.code.requestFocus();
				field.code.clearOldText();
				return false;

			} else {
				// 検証なしの場合、対象コードなしでTrueを返し、
				// 実際に呼び出し先でエンティティ取得
				return true;
			}
		}
	}

	/**
	 * get user companyCode
	 * 
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// The condition's own company code wins; a null or empty one falls back to the base class
		// value.
		String companyCode = condition.getCompanyCode();
		if (Util.isNullOrEmpty(companyCode)) {
			companyCode = super.getCompanyCode();
		}

		return companyCode;
	}

	/**
	 * 画面Searchボタン処理
	 */
	public void btnSearch_Click() {

		try {

			// Settle stays disabled unless at least one row is loaded below.
			dialog.btnSettle.setEnabled(false);

			dialog.tbl.removeRow();

			// The dialog's company, code and name filters go on the object returned by clone(),
			// not on the condition field itself.
			ShipItemSearchCondition condition = getCondition().clone();
			condition.setCompanyCode(getCompanyCode());
			condition.setCodeLike(dialog.code.getText());
			condition.setNamesLike(dialog.names.getText());

			List<ShipItem> list = getList(condition);

			// A null list means either no match or a failed request, since getList returns null on
			// exception; message I00051 is shown only when existence checking is on.
			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
				return;
			}

			// 画面にデータ設定
			for (ShipItem bean : list) {
				// Column 0 holds the ShipItem itself, which getSelectedEntity reads back through
				// TReferenceDialog.SC.bean; code, names and name follow.
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getNames(), bean.getName() });
			}

			dialog.btnSettle.setEnabled(true);
			// Selects the first row so that settle has a row to read.
			dialog.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);

		}

	}

	/**
	 * 確定ボタン押下イベント処理
	 */
	public void btnSettle_Click() {
		try {

			// 選択行のエンティティを取得
			ShipItem newEntity = this.getSelectedEntity();

			// Picking the code already in the field only closes the dialog and refocuses; the
			// field is not rewritten and no listener runs.
			if (field.code.getText().equals(newEntity.getCode())) {

				dialog.setVisible(false);
				dialog.dispose();
				field.code.requestFocus();
				return;
			}

			// 選択行のエンティティを取得
			entity = getSelectedEntity();

			// 検索成功の場合、画面表示
			if (entity != null) {
				field.code.setText(getEntity().getCode());
				field.name.setText(getEntity().getNames());
				// pushOldText runs after the new code is set.
				field.code.pushOldText();
			}

			// ダイアログを閉じる
			dialog.setVisible(false);
			dialog.dispose();

			field.code.requestFocus();

			// リスナー実行
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				// Each listener gets after(), after(boolean) and afterVerify(boolean), in that
				// order; the flag is true when the selected row held an item.
				for (TCallBackListener listener : callBackListenerList) {
					listener.after();
					listener.after(entity != null);

					// 任意のメソッドのためafterVerifyと結果true/falseと同一
					listener.afterVerify(entity != null);
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 入力されたコード・ユーザーの該当物品取得
	 * 
	 * @return 物品情報
	 */
	protected ShipItem getInputtedEntity() {
		try {
			// 空の場合、終了
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// 基本は会社コードのみとする。継承先で条件を追加

			ShipItemSearchCondition condition = this.condition.clone();
			// Unlike the dialog search, this sets an exact code rather than the like filters; if
			// several items come back, the first is used.
			condition.setCompanyCode(getCompanyCode());
			condition.setCode(field.getCode());

			List<ShipItem> list = getList(condition);
			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);

		} catch (Exception e) {
			// Errors are printed and become null, which code_Verify treats the same as an unknown
			// code.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 検索条件を返す
	 * 
	 * @return 検索条件
	 */
	protected ShipItemSearchCondition getCondition() {
		return condition;
	}

	/**
	 * 物品一覧取得
	 * 
	 * @param condition 検索条件
	 * @return 物品一覧
	 */
	@SuppressWarnings("unchecked")
	protected List<ShipItem> getList(ShipItemSearchCondition condition) {
		try {
			// The result of the server request is cast unchecked to a list of ShipItem.
			List<ShipItem> list = (List<ShipItem>) request(ShipItemManager.class, "getItem", condition);
			return list;

		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * 選択行からエンティティ取得
	 * 
	 * @return 物品
	 */
	protected ShipItem getSelectedEntity() {
		return (ShipItem) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * 翻訳取得
	 * 
	 * @return ダイアログタイトル
	 */
	@Override
	public String getDialogCaption() {
		return "CSC030";
	}

	/**
	 * キー文字列取得
	 * 
	 * @return キー文字列
	 */
	public String getTableKeyName() {
		// For example, a user with code U01 gives the key "TShipItemReferenceU01" when the field
		// is a TShipItemReference.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ダイアログのタイトル取得
	 * 
	 * @return ダイアログのタイトル
	 */
	public String getButtonCaption() {
		return "CSC030";
	}

	/**
	 * ダイアログのオブジェクト生成
	 * 
	 * @return インスタンス
	 */
	@Override
	protected TShipItemReferenceDialog createDialog() {
		return new TShipItemReferenceDialog(this);
	}

	/**
	 * エンティティ取得
	 * 
	 * @return entity エンティティ
	 */
	@Override
	public ShipItem getEntity() {
		return (ShipItem) super.getEntity();
	}

	/**
	 * @param item
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#setEntity(jp.co.zaltefen.trans2.model.TransferBase)
	 */
	public void setEntity(ShipItem item) {
		if (item == null) {
			// A null item clears the field through clear() instead of writing empty text.
			this.clear();
			return;
		}

		this.field.code.setText(item.getCode());
		this.field.name.setText(item.getNames());
		this.entity = item;
	}

	/**
	 * 非指定時用の文字列を入れたエンティティの作成
	 * 
	 * @return 物品
	 */
	public Object getUnspecifiedEntity() {
		// Builds an unsaved item holding whatever code and name text the field shows, found in the
		// master or not.
		ShipItem item = new ShipItem();
		item.setCode(field.code.getText());
		item.setNames(field.name.getText());
		return item;
	}

	/**
	 * 再表示
	 */
	public void refleshEntity() {
		// Queries again with the current code; a null result (empty code, no match or error)
		// clears the field through setEntity.
		entity = getInputtedEntity();
		setEntity((ShipItem) entity);
	}

}
