/*
 * Drives a yearly ship estimate agreement screen: the user searches rows by year, customer, owner
 * and vessel, ticks rows in the grid, then asks a server-side manager for a PDF preview or an
 * Excel file built from the ticked rows. start creates the view, registers the three button
 * listeners and enables searching only when the company's key currency is JPY or USD. A search
 * runs checkSearch, reflesh, getSearchCondition, getDataList (manager call "getSearch") and
 * showDataList. The field lastCondition is shared state: reflesh sets it and getPreviewCondition
 * reads company and year from it. Preview and Excel output therefore depend on a search having run
 * first.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementCondition;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementManager;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementViewObject;

/**
 * SC0040:見積協定書の処理をするコントローラクラス
 */
public class SC0040ShipEstimateAgreementPanelCtrl extends TController {

	/** 最後に検索した条件 */
	protected ShipEstimateAgreementCondition lastCondition = null;

	/** メイン画面 */
	protected SC0040ShipEstimateAgreementPanel mainView = null;

	/** JPY */
	public static final String JPY = "JPY";

	/** USD */
	public static final String USD = "USD";

	/**
	 * Entry point for the screen. The view must be built and shown before the currency check,
	 * because the failure branch disables a button on that view.
	 */
	@Override
	public void start() {
		try {
			// 画面作成
			createMainView();

			// 画面表示
			mainView.setVisible(true);

			// 会計基準通貨取得
			String keyCurrency = getCompany().getAccountConfig().getKeyCurrency().getCode();
			// JPYまたはUSDの場合
			if (keyCurrency.equals(JPY) || keyCurrency.equals(USD)) {
				// With a key currency of JPY or USD, only the vessel search default is set. The
				// search button keeps whatever state the view gave it.
				initMainView(); // 初期表示
			} else {
				// 会計基準通貨設定のエラーメッセージを表示
				showMessage("I00555");
				// Any other key currency blocks searching. reflesh is then never reached, so
				// lastCondition stays null for the life of the screen.
				mainView.btnSearch.setEnabled(false);
			}

		} catch (Exception e) {
			// Catches any exception from view creation or from the chain of company, account
			// config and key currency lookups, and passes it to the shared handler.
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has run.
		return mainView;
	}

	/**
	 * メイン画面作成
	 */
	protected void createMainView() {

		// The panel must exist before addMainViewEvent, which reaches into its buttons.
		mainView = new SC0040ShipEstimateAgreementPanel();

		// Registers listeners once per view instance. Calling this again on the same view would
		// add duplicate listeners, and each click would then run twice.
		addMainViewEvent();
	}

	/**
	 * メイン画面のイベント登録
	 */
	protected void addMainViewEvent() {

		// Each listener shows a wait cursor around its handler. The handler catches Exception
		// itself, so the reset to the default cursor that follows is reached even when processing
		// fails.
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// Preview button; same cursor handling as search, delegating to btnPreview_Click.
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// Excel button; same cursor handling, delegating to btnExcel_Click.
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});
	}

	/**
	 * 初期表示
	 */
	protected void initMainView() {
		// 船検索の有効期間を当日に設定
		mainView.ctrlOwnerVessel.ctrlVessel.getSearchCondition().setValidTerm(Util.getCurrentDate());
	}

	/**
	 * 検索ボタン押下処理
	 */
	protected void btnSearch_Click() {

		try {

			// チェック
			if (!checkSearch()) {
				// A failed check returns before reflesh. The grid, the button states and
				// lastCondition all keep the values from the previous search.
				return;
			}

			// Clears the grid, runs the query and refills the grid. It also updates lastCondition
			// and the preview/Excel button states.
			reflesh();

			// Rows are counted after the refill, so the "no data" message shows only when the
			// query returned an empty list. getDataList has already disabled the output buttons in
			// that case.
			if (mainView.ss.getRowCount() == 0) {
				// 対象データがありません。
				super.showMessage(mainView, "I00022");
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プレビューボタン押下処理
	 */
	protected void btnPreview_Click() {
		// Flow: check that a row is ticked, ask the user to confirm, build the condition from the
		// ticked rows, fetch PDF bytes from the manager, and open them.
		try {
			// チェック
			if (!checkPreview()) {
				return;
			}

			// プレビュー処理を行いますか？
			if (!showConfirmMessage(mainView, "Q00011")) {
				// Declining the confirmation ends the action with no server call.
				return;
			}

			// 検索条件作成
			ShipEstimateAgreementCondition condition = getPreviewCondition();

			// 見積書の検索を実行
			byte[] data = (byte[]) request(getShipEstimateAgreementManager(), "getPreview", new Object[] { condition });

			// データの存在チェック
			if (data == null || data.length == 0) {
				// 対象データがありません。
				showMessage(mainView, "I00022");
				// A null or zero-length reply is treated as "no data", and nothing is opened.
				return;
			}

			TPrinter print = new TPrinter();
			// The file name is the localized word for key CSC162 plus ".pdf", and it is passed to
			// the printer's preview.
			print.preview(data, getWord("CSC162") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel出力ボタン押下処理
	 */
	protected void btnExcel_Click() {
		// Same flow as btnPreview_Click, including the same confirmation message. The differences
		// are that it calls the manager's "getExcel" and names the file with ".xls".
		try {

			// チェック
			if (!checkPreview()) {
				return;
			}

			// プレビュー処理を行いますか？
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件作成
			ShipEstimateAgreementCondition condition = getPreviewCondition();

			// 見積書の検索を実行
			byte[] data = (byte[]) request(getShipEstimateAgreementManager(), "getExcel", new Object[] { condition });

			// データの存在チェック
			if (data == null || data.length == 0) {
				// 対象データがありません。
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter print = new TPrinter();
			// The Excel bytes also go through TPrinter.preview; only the extension in the file
			// name differs from the PDF path.
			print.preview(data, getWord("CSC162") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 見積協定書マネージャ取得
	 *
	 * @return 見積協定書マネージャ
	 */
	protected Class getShipEstimateAgreementManager() {
		// This class is the target of every request call here ("getSearch", "getPreview",
		// "getExcel"). A subclass can override it to route all three calls to another manager.
		return ShipEstimateAgreementManager.class;
	}

	/**
	 * 見積協定書検索条件作成
	 *
	 * @return 見積協定書モデル
	 */
	protected ShipEstimateAgreementCondition createSearchCondition() {
		// Factory hook shared by getSearchCondition and getPreviewCondition, so a subclass can
		// supply a condition subtype for both.
		return new ShipEstimateAgreementCondition();
	}

	/**
	 * 検索条件取得<br>
	 *
	 * @return 見積協定書モデル
	 */
	protected ShipEstimateAgreementCondition getSearchCondition() {

		// Built fresh from the current screen inputs on each search. The year is taken from the
		// date control value, which checkSearch has already confirmed is not null.
		ShipEstimateAgreementCondition condition = createSearchCondition();

		// 会社情報
		condition.setCompany(getCompany());
		// 対象年
		condition.setYear(DateUtil.getYear(mainView.ctrlYear.getValue()));

		// 検索条件変更
		condition.setManagerCode(mainView.ctrlCustomer.getCode()); // 顧客
		// Owner and vessel both come from the one combined owner/vessel control.
		condition.setOwnerCode(mainView.ctrlOwnerVessel.getCompanyCode()); // オーナー
		condition.setVesselCode(mainView.ctrlOwnerVessel.getVesselCode()); // 船

		// reflesh stores this same object as lastCondition.
		return condition;
	}

	/**
	 * プレビュー用の条件取得<br>
	 *
	 * @return 見積協定書モデル
	 */
	protected ShipEstimateAgreementCondition getPreviewCondition() {

		// Unlike the search condition, this one ignores the header inputs. Company and year come
		// from lastCondition, and codes come from the ticked grid rows.
		ShipEstimateAgreementCondition condition = createSearchCondition();

		// The three lists are parallel: entry i in each comes from the same ticked row. For
		// example, if rows 0 and 2 are ticked, each list has two entries and index 1 holds row 2's
		// codes.
		List<String> ownerCodeList = new ArrayList<String>();
		List<String> vesselCodeList = new ArrayList<String>();
		List<String> managerCodeList = new ArrayList<String>();

		for (int row = 0; row < mainView.ss.getRowCount(); row++) {
			// Unboxes the CHECK cell to a primitive boolean. showDataList seeds that cell with
			// false, and it changes only when the user ticks it.
			boolean check = (Boolean) mainView.ss.getRowValueAt(row, SC0040ShipEstimateAgreementPanel.Spread.CHECK);

			if (check) {
				ownerCodeList.add(Util.avoidNull(mainView.ss.getRowValueAt(row,
					SC0040ShipEstimateAgreementPanel.Spread.OWNER_COMPANY_CODE)));
				vesselCodeList.add(Util.avoidNull(mainView.ss.getRowValueAt(row,
					SC0040ShipEstimateAgreementPanel.Spread.VESSEL_CODE)));
				managerCodeList.add(Util.avoidNull(mainView.ss.getRowValueAt(row,
					SC0040ShipEstimateAgreementPanel.Spread.MANAGER_COMPANY_CODE)));
			}
		}

		// 会社情報
		condition.setCompany(lastCondition.getCompany());
		// 対象年
		condition.setYear(lastCondition.getYear());

		// Only the code lists identify the target rows here; the single-code setters used by
		// getSearchCondition are not set.
		condition.setOwnerCodeList(ownerCodeList);
		condition.setVesselCodeList(vesselCodeList);
		condition.setManagerCodeList(managerCodeList);

		return condition;
	}

	/**
	 * 画面更新
	 *
	 * @throws TException
	 */
	protected void reflesh() throws TException {

		// Clears all rows first, so a search that returns nothing leaves an empty grid rather than
		// stale rows.
		mainView.ss.removeRow();

		ShipEstimateAgreementCondition condition = getSearchCondition();
		// Recorded before the query runs. If getDataList throws, lastCondition still holds the new
		// criteria while the grid stays empty.
		lastCondition = condition;

		List<ShipEstimateAgreementViewObject> list = getDataList(condition);

		showDataList(list);

		// 先頭選択
		if (mainView.ss.getRowCount() != 0) {
			// Selects the first row only when there is at least one row; selecting row 0 on an
			// empty grid has no valid target.
			mainView.ss.setRowSelectionInterval(0, 0);
		}
	}

	/**
	 * データ取得
	 *
	 * @param condition 見積協定書モデル
	 * @return List 見積協定書モデルリスト
	 * @throws TException
	 */
	protected List<ShipEstimateAgreementViewObject> getDataList(ShipEstimateAgreementCondition condition)
		throws TException {

		// request returns Object, so the reply from "getSearch" is cast to the view object list
		// without a type check.
		@SuppressWarnings("unchecked")
		List<ShipEstimateAgreementViewObject> list = (List<ShipEstimateAgreementViewObject>) request(
			getShipEstimateAgreementManager(), "getSearch", new Object[] { condition });

		// Preview and Excel become usable only when at least one row came back. For example, a
		// size of 0 disables both buttons.
		setMainButtonEnabled(list.size() > 0);

		return list;
	}

	/**
	 * 一覧画面のデータ表示
	 *
	 * @param list 見積協定書モデルリスト
	 */
	public void showDataList(List<ShipEstimateAgreementViewObject> list) {

		// Each bean becomes one grid row. Each add(index, value) inserts at the column's ordinal,
		// which lands correctly only because the calls run in ascending ordinal order from 0.
		// Reordering these lines or the Spread constants would shift columns or throw
		// IndexOutOfBoundsException.
		for (ShipEstimateAgreementViewObject bean : list) {

			List<Object> row = new ArrayList<Object>();
			// Every row starts unticked, so a fresh search always requires the user to tick rows
			// again before preview or Excel.
			row.add(SC0040ShipEstimateAgreementPanel.Spread.CHECK.ordinal(), false); // チェック
			row.add(SC0040ShipEstimateAgreementPanel.Spread.TARGET_YEAR.ordinal(), bean.getTargetYear());// 対象年
			row.add(SC0040ShipEstimateAgreementPanel.Spread.MANAGER_COMPANY_CODE.ordinal(), bean
				.getManagerCompanyCode());// 管理会社コード
			row.add(SC0040ShipEstimateAgreementPanel.Spread.MANAGER_COMPANY_NAME_S.ordinal(), bean
				.getManagerCompanyNameS()); // 管理会社略名
			row.add(SC0040ShipEstimateAgreementPanel.Spread.OWNER_COMPANY_CODE.ordinal(), bean.getOwnerCompanyCode());// オーナーコード
			row.add(SC0040ShipEstimateAgreementPanel.Spread.OWNER_COMPANY_NAME_S.ordinal(), bean.getOwnerCompanyNameS());// オーナー略名
			row.add(SC0040ShipEstimateAgreementPanel.Spread.VESSEL_CODE.ordinal(), bean.getVesselCode());// 船コード
			row.add(SC0040ShipEstimateAgreementPanel.Spread.VESSEL_NAME_S.ordinal(), bean.getVesselNameS());// 船略名
			// The rate and all USD amounts are formatted with the bean's own decimal-point count.
			// The JPY amounts below use the one-argument formatter.
			row.add(SC0040ShipEstimateAgreementPanel.Spread.RATE.ordinal(), NumberFormatUtil.formatNumber(bean
				.getRate(), bean.getDecimalPoint())); // 対ドルレート
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_SUM_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimateSumJpy()));// 見積総経費
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_SUM_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimateSumUsd(), bean.getDecimalPoint()));// 見積総経費(USD)
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_SUM_JPY_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimateSumUsdSum(), bean.getDecimalPoint()));// 見積総経費(USD)合計
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_01_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate01Jpy()));// 見積01円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_01_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate01Usd(), bean.getDecimalPoint())); // 見積01ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_01_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate01UsdSum(), bean.getDecimalPoint())); // 見積01ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_02_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate02Jpy()));// 見積02円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_02_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate02Usd(), bean.getDecimalPoint()));// 見積02ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_02_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate02UsdSum(), bean.getDecimalPoint())); // 見積02ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_03_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate03Jpy()));// 見積03円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_03_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate03Usd(), bean.getDecimalPoint())); // 見積03ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_03_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate03UsdSum(), bean.getDecimalPoint())); // 見積03ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_04_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate04Jpy()));// 見積04円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_04_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate04Usd(), bean.getDecimalPoint())); // 見積04ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_04_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate04UsdSum(), bean.getDecimalPoint())); // 見積04ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_05_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate05Jpy()));// 見積05円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_05_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate05Usd(), bean.getDecimalPoint())); // 見積05ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_05_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate05UsdSum(), bean.getDecimalPoint())); // 見積05ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_06_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate06Jpy()));// 見積06円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_06_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate06Usd(), bean.getDecimalPoint())); // 見積06ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_06_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate06UsdSum(), bean.getDecimalPoint())); // 見積06ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_07_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate07Jpy()));// 見積07円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_07_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate07Usd(), bean.getDecimalPoint())); // 見積07ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_07_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate07UsdSum(), bean.getDecimalPoint())); // 見積07ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_08_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate08Jpy()));// 見積08円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_08_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate08Usd(), bean.getDecimalPoint())); // 見積08ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_08_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate08UsdSum(), bean.getDecimalPoint())); // 見積08ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_09_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate09Jpy()));// 見積09円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_09_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate09Usd(), bean.getDecimalPoint())); // 見積09ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_09_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate09UsdSum(), bean.getDecimalPoint())); // 見積09ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_10_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate10Jpy()));// 見積10円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_10_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate10Usd(), bean.getDecimalPoint())); // 見積10ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_10_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate10UsdSum(), bean.getDecimalPoint())); // 見積10ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_11_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate11Jpy()));// 見積11円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_11_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate11Usd(), bean.getDecimalPoint())); // 見積11ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_11_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate11UsdSum(), bean.getDecimalPoint())); // 見積11ドル（合計）
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_12_JPY.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate12Jpy()));// 見積12円
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_12_USD.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate12Usd(), bean.getDecimalPoint()));// 見積12ドル
			row.add(SC0040ShipEstimateAgreementPanel.Spread.ESTIMATE_12_USD_SUM.ordinal(), NumberFormatUtil.formatNumber(bean
				.getEstimate12UsdSum(), bean.getDecimalPoint())); // 見積12ドル（合計）

			// The row list is handed to the grid once all columns are filled.
			mainView.ss.addRow(row);
		}
	}

	/**
	 * ボタン初期化
	 *
	 * @param bln false:使用不可 true:使用可
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Both output buttons always share the same enabled state.
		mainView.btnPreview.setEnabled(bln);
		mainView.btnExcel.setEnabled(bln);

	}

	/**
	 * 検索条件チェック処理
	 *
	 * @return true:OK false:NG
	 */
	protected boolean checkSearch() {

		// 対象年チェック
		if (mainView.ctrlYear.getValue() == null) {
			// {0}が入力されていません。
			showMessage("I00037", "C10305");
			// Moves focus to the year field so the user can fill it in, then reports failure so
			// the search stops before reflesh.
			mainView.ctrlYear.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * プレビュー用チェック処理
	 *
	 * @return true:OK false:NG
	 */
	protected boolean checkPreview() {

		// チェックした明細が存在しない場合
		if (mainView.ss.getCheckedRowCount(SC0040ShipEstimateAgreementPanel.Spread.CHECK) == 0) {
			// チェックされた行はありません。
			showMessage("I00043");
			// Zero ticked rows stops both preview and Excel before the confirmation dialog and
			// before any server call.
			return false;
		}

		return true;
	}
}
