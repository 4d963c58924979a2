/*
 * Drives the customer selection dialog. It holds a search condition scoped to the logged-in
 * company, loads customers from the server into the candidate table, moves rows between the
 * candidate and selected tables, and on settle fills the field's combo with the selected
 * customers. Both tables use the same three columns from initTable: code, names and entity. Every
 * row carries its PcCustomer in the entity column, which getEntities and getCodeList read back.
 * Both of those return an empty list while no dialog exists.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomer;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomerManager;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomerSearchCondition;

/**
 * 顧客選択コンポーネントのコントローラ
 */
public class TPcCustomerOptionalSelectorController extends TOptionalSelectorController {

	/**
	 * Built in initSearchCondition during init and handed out by reference through getCondition.
	 */
	protected PcCustomerSearchCondition condition;

	/**
	 * @param field
	 */
	public TPcCustomerOptionalSelectorController(TPcCustomerOptionalSelector field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	protected void init() {
		super.init();

		initSearchCondition();
	}

	/**
	 * 検索条件インスタンスを生成します。デフォルトのクラスを返します。
	 * 
	 * @return 検索条件インスタンス
	 */
	protected PcCustomerSearchCondition createSearchCondition() {
		// Subclasses can override this to supply another condition object; initSearchCondition
		// still stamps the login company code onto whatever is returned.
		return new PcCustomerSearchCondition();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		// 検索条件確保
		condition = createSearchCondition();
		// 会社コードセット
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * テーブルの初期化
	 */
	protected void initTable() {
		dialog.tblList.addColumn(TPcCustomerOptionalSelectorDialog.SC.code, "C00786", 100);
		dialog.tblList.addColumn(TPcCustomerOptionalSelectorDialog.SC.names, "C00787", 200);
		// The entity column has an empty header and width -1. It holds each row's PcCustomer so
		// the selection handlers and getEntities can get the object back instead of rebuilding it.
		dialog.tblList.addColumn(TPcCustomerOptionalSelectorDialog.SC.entity, "", -1);
		dialog.tblSelectedList.addColumn(TPcCustomerOptionalSelectorDialog.SC.code, "C00786", 100);
		dialog.tblSelectedList.addColumn(TPcCustomerOptionalSelectorDialog.SC.names, "C00787", 200);
		dialog.tblSelectedList.addColumn(TPcCustomerOptionalSelectorDialog.SC.entity, "", -1);
	}

	/**
	 * ダイアログのタイトルを返します。
	 * 
	 * @return ダイアログのタイトル
	 */
	protected String getDialogCaption() {
		return "C02672";
	}

	/**
	 * データの読込み
	 */
	public void refresh() {
		try {

			// 確定ボタン使用可否処理
			dialog.btnSettle.setEnabled(false);
			// テーブルクリア
			dialog.tblSelectedList.removeRow();
			// Both tables are emptied on every refresh, so any earlier selection is discarded.
			dialog.tblList.removeRow();
			// コンボクリア
			field.cbo.removeAllItems();
			// The combo stays disabled until btnSettle_Click repopulates it.
			field.cbo.setEnabled(false);

			// 検索条件取得
			PcCustomerSearchCondition condition = this.getCondition();

			// 検索
			List<PcCustomer> list = getList(condition);

			// 該当データなし
			if (list == null || list.isEmpty()) {
				// On a null or empty result, the settle button stays disabled and both tables stay
				// empty. getList returns null when the request fails, so a failure looks the same
				// as finding no data.
				return;
			}

			// ListをTableに
			for (PcCustomer bean : list) {

				// Values are added in SC order: code, names, then the entity itself.
				dialog.tblList.addRow(new Object[] { bean.getCode(), bean.getNames(), bean });
			}

			// 確定ボタン使用可否処理
			dialog.btnSettle.setEnabled(true);

			// 先頭にカーソルを
			dialog.tblList.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 顧客一覧を取得する。
	 * 
	 * @param condition
	 * @return 顧客一覧
	 */
	protected List<PcCustomer> getList(PcCustomerSearchCondition condition) {
		try {
			// サーバ側のメソッド呼び出し
			List<PcCustomer> list = (List<PcCustomer>) request(getModelClass(), "get", new Object[] { condition });

			return list;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Exceptions are printed and swallowed here, so refresh receives null and its own
		// errorHandler is not reached for a failed request.
		return null;
	}

	/**
	 * @return クライアントが要求するModelクラス
	 */
	protected Class getModelClass() {
		// Server model class that getList addresses; the request calls its get method with the
		// condition as the only argument.
		return PcCustomerManager.class;
	}

	/**
	 * @return condition
	 */
	public PcCustomerSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(PcCustomerSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * 選択ボタンアクション
	 */
	protected void btnTableSelect_Click() {

		// Each selected row is copied with all three columns into the selected table. The
		// originals are removed in one step after the loop, so the index array stays valid while
		// rows are read.
		int[] selectedRows = dialog.tblList.getSelectedRows();

		for (int i = 0; i < selectedRows.length; i++) {
			String code = (String) dialog.tblList.getRowValueAt(//
					selectedRows[i], TPcCustomerOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblList.getRowValueAt(//
					selectedRows[i], TPcCustomerOptionalSelectorDialog.SC.names);
			PcCustomer cus = (PcCustomer) dialog.tblList.getRowValueAt(//
					selectedRows[i], TPcCustomerOptionalSelectorDialog.SC.entity);

			dialog.tblSelectedList.addRow(new Object[] { code, names, cus });
		}

		dialog.tblList.removeSelectedRows();
	}

	/**
	 * 解除ボタンアクション
	 */
	protected void btnTableCancel_Click() {

		// Mirror of btnTableSelect_Click in the other direction; removal again waits until the
		// loop ends so the indices stay valid.
		int[] selectedRows = dialog.tblSelectedList.getSelectedRows();

		for (int i = 0; i < selectedRows.length; i++) {
			String code = (String) dialog.tblSelectedList.getRowValueAt(//
					selectedRows[i], TPcCustomerOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblSelectedList.getRowValueAt(//
					selectedRows[i], TPcCustomerOptionalSelectorDialog.SC.names);
			PcCustomer cus = (PcCustomer) dialog.tblSelectedList.getRowValueAt(//
					selectedRows[i], TPcCustomerOptionalSelectorDialog.SC.entity);

			dialog.tblList.addRow(new Object[] { code, names, cus });
		}

		dialog.tblSelectedList.removeSelectedRows();
	}

	/**
	 * 確定ボタンアクション
	 */
	protected void btnSettle_Click() {

		// コンボ初期化
		field.cbo.removeAllItems();

		List<PcCustomer> list = new ArrayList<PcCustomer>();

		// 選択リストループ
		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
			// Builds a fresh bean from only the code and names columns of each selected row; the
			// stored entity column is not read here.
			PcCustomer bean = new PcCustomer();
			bean.setCode((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.code));
			bean.setNames((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.names));

			list.add(bean);
		}

		for (PcCustomer bean : list) {
			// Each combo entry joins code and name with one space; for example, code A001 and name
			// Alpha give "A001 Alpha".
			field.cbo.addItem(bean.getCode() + " " + bean.getNames());
		}

		// 選択リストにデータが存在する場合のみ
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);
		// ダイアログを閉じる
		this.dialog.setVisible(false);
	}

	/**
	 * ダイアログインスタンスを返します
	 * 
	 * @return ダイアログのインスタンス
	 */
	@Override
	protected TOptionalSelectorDialog getSelectorDialog() {
		// Modal dialog owned by the field's parent frame; true is passed as the modal flag.
		return new TPcCustomerOptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * ダイアログの表示
	 */
	public void start() {
	}

	/**
	 * 選択済みのエンティティを取得します。
	 * 
	 * @return 選択済みのエンティティ
	 */
	public List<PcCustomer> getEntities() {

		List<PcCustomer> list = new ArrayList<PcCustomer>();

		// With no dialog there can be no selections, so an empty list is returned rather than
		// null.
		if (dialog != null) {
			// 選択リストループ
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				// Returns the PcCustomer objects stored in the entity column, which came from the
				// server list loaded in refresh.
				PcCustomer cust = (PcCustomer) dialog.tblSelectedList.getRowValueAt(i,
						TPcCustomerOptionalSelectorDialog.SC.entity);
				list.add(cust);
			}

			return list;
		}
		return list;
	}

	/**
	 * 顧客コードリストを返す
	 * 
	 * @return List<String>
	 */
	public List<String> getCodeList() {

		List<String> list = new ArrayList<String>();

		if (dialog != null) {
			// 選択リストループ
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				// Same traversal as getEntities, but it keeps only each stored entity's code.
				PcCustomer optionalSelector = (PcCustomer) dialog.tblSelectedList.getRowValueAt(i,
						TPcCustomerOptionalSelectorDialog.SC.entity);
				list.add(optionalSelector.getCode());
			}

			return list;
		}
		return list;
	}

}
