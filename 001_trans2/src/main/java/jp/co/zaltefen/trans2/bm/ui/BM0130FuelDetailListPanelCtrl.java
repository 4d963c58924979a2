/*
 * Drives the fuel detail list screen. start creates the panel, attaches the Excel button listener,
 * and fills defaults before showing the panel: today's date in both date fields, pay-off checked
 * and stock output unchecked. A click on Excel validates the input, asks for confirmation, and
 * builds a search condition from the panel's controls. It then sends that condition to
 * FuelDetailListManager's getExcel through request and previews the returned bytes as an .xls
 * file, or shows a message when nothing comes back. Exceptions are passed to errorHandler.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListManager;
import jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 燃料詳細リスト画面のコントローラ
 * 
 */
public class BM0130FuelDetailListPanelCtrl extends TController {

	/** メイン画面 */
	protected BM0130FuelDetailListPanel mainView;
	
	/** Fiscal Period */
	protected FiscalPeriod fp = getCompany().getFiscalPeriod();
	
	/**
	 * コントローラ開始
	 */
	public void start() {
		try {
			
			// createMainView must run before initMainView, because initMainView reads the panel's
			// controls.
			createMainView();
		
			initMainView();
			
			this.mainView.setVisible(true);
			
		} catch (Exception e) {
			// If anything fails while building or initializing, setVisible is skipped, so the
			// panel is not shown.
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * メイン画面を作成する
	 */
	protected void createMainView() {

		// メイン画面
		this.mainView = new BM0130FuelDetailListPanel();
		
		// イベント設定
		addMainViewEvent();
	}

	/**
	 * メイン画面を初期化する
	 */
	protected void initMainView() {
		
		Date dt = Util.getCurrentDate();
		
		mainView.ctrlSlipDateRange.getDateFrom().setValue(dt);
		
		mainView.ctrlSlipDateRange.getDateTo().setValue(dt);
		
		mainView.chkPayOffConfirm.setSelected(true);
		
		mainView.chkStockOutput.setSelected(false);
		
	}

	/**
	 * メイン画面のイベント
	 */
	protected void addMainViewEvent() {
		
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole synchronous export; btnExcel_Click catches
				// Exception itself, so the default cursor is restored afterwards.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {
		
		try {
			
			// Validation failure or a declined confirmation ends the click without sending a
			// request.
			if (!isInputCorrect()) {
				return;
			}
			
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			
			// 検索条件を設定
			FuelDetailListSearchCondition condition = getCondition();
			
			// The model method is named by string and its result is cast to byte[], so the server
			// side must return a byte array.
			byte[] data = (byte[]) this.request(getModelClass(), "getExcel", condition);
			
			// A null or empty result is treated as no matching data: focus returns to the start
			// date and a message is shown instead of a preview.
			if (data == null || data.length == 0) {
				mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The preview file name is the localized word for CBM0192 followed by ".xls".
			printer.preview(data, getWord("CBM0192") + ".xls");
			
		} catch (Exception e) {
			errorHandler(e);
		}

	}
	
	/**
	 * モデルクラスを取得
	 * 
	 * @return クラス
	 */
	protected Class getModelClass() {
		// The class returned here is the one whose getExcel is invoked by btnExcel_Click.
		return FuelDetailListManager.class;
	}
	
	/**
	 * 入力チェック
	 * 
	 * @return true:チェックOK
	 */
	protected boolean isInputCorrect() {
		
		// 伝票日付(From)
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// The checks run in a fixed order and stop at the first failure, focusing the
			// offending field; for example, with both dates empty only the From date is reported.
			showMessage(mainView, "I00037", "CBM0130");
			mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
			return false;
		}
		
		// 伝票日付(To)
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "CBM0131");
			mainView.ctrlSlipDateRange.dateTo.getCalendar().requestFocus();
			return false;
		}
		
		// 伝票日付(From≤ To)
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// isSmallerFrom returning false means the From date is later than the To date.
			showMessage(mainView, "I00090", "CBM0130", "CBM0131");
			mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
			return false;
		}
		
		// 会計期間内にあるかチェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// A date range that isOverFiscalYear reports as over the fiscal year is rejected, with
			// focus on the From date.
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
			return false;
		}
		
		// 船
		if (!mainView.ctrlVesselReferenceRangeUnit.isSmallerFrom()) {
			// The vessel range error passes the same word ID twice and focuses the From vessel
			// code.
			showMessage(mainView, "I00196", "C00466", "C00466"); // Vessel Range
			mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().ctrlVesselReferenceFrom.
					                               code.requestFocus();
			return false;
		}
		
		//油種
		if (!mainView.ctrlOilTypeReferenceRangeUnit.isSmallerFrom()) {
			showMessage(mainView, "I00196", "CBM0017", "CBM0017"); // Oil Type Range
			mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().ctrlOilTypeReferenceFrom.
			                                        code.requestFocus();
			return false;
		}
		
		return true;
	}
	
	/**
	 * 検索条件を設定
	 * 
	 * @return 検索条件
	 */
	protected FuelDetailListSearchCondition getCondition() {
		
		FuelDetailListSearchCondition condition = new FuelDetailListSearchCondition();

		condition.setCompanyCode(getCompany().getCode());

		condition.setCompany(getCompany());

		condition.setSlipDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());

		// The To date is passed through DateUtil.getLastDate before it is stored, while the From
		// date is stored as entered.
		condition.setSlipDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));
		
		//船舶
		condition.setVesselFrom(mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().getFieldFrom().getCode());
		// Each range sends its From and To codes together with the optional selector's code list;
		// oil types follow the same pattern below.
		condition.setVesselTo(mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());
		// オプション
		condition.setOptionalVessel(mainView.ctrlVesselReferenceRangeUnit.getOptionalSelector().getCodeList());
		
		//油種
		condition.setOilTypeFrom(mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().getFieldFrom().getCode());
		condition.setOilTypeTo(mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());
		// オプション
		condition.setOptionalOilType(mainView.ctrlOilTypeReferenceRangeUnit.getOptionalSelector().getCodeList());

		//請求確認
		condition.setPayOffConfirm(mainView.chkPayOffConfirm.isSelected());
		
		//搭載オイル
		condition.setStockOutput(mainView.chkStockOutput.isSelected());
		

		return condition;
	}
	
}
