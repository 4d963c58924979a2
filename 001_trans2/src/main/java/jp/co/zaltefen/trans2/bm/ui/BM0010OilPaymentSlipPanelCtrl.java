/*
 * Drives a bunker-management payment slip entry screen on top of the AP payment slip controller,
 * sending its server calls to OilPaymentSlipManager. It loads the fuel control master, limits
 * currencies to the company's JPY and USD, checks header and detail input, and loads stored slips
 * for modify or copy. On entry, getEntityList fills each table row bean with account, depot and
 * year-month values from its BM item, vessel and the master, and getPaymentData turns each
 * Adjustment row's source list into settlement rows. The shared map gyoMap links a row's Mark to
 * its 1-based table row. It must be filled by getEntityList before getPaymentData reads it, which
 * is why doEntry calls them in that order. doPaymentList imports settlements as Adjustment rows
 * and numbers rows from the shared detailMark counter.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.OilInventType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSlipManager;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.slip.BMSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselManager;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;

/**
 * BM燃費管理（Bunker Management）支払伝票入力コントローラー
 */
public class BM0010OilPaymentSlipPanelCtrl extends AP0010PaymentSlipPanelCtrl {

	/** メインパネル */
	protected BM0010OilPaymentSlipPanel mainView = (BM0010OilPaymentSlipPanel) super.mainView;

	/** 会計期間 */
	protected FiscalPeriod fp = getCompany().getFiscalPeriod();

	/** 燃費管理マスタ */
	protected BMFuelControl bmCtrl = null;

	/** 清算明細の行番号（紐づけID→行番号） */
	protected Map<Integer, Integer> gyoMap = null;

	/** 伝票データ無し */
	protected boolean isNonSlipData = false;

	/**
	 * メイン画面の生成
	 *
	 * @return メイン画面
	 */
	protected TSlipPanel createMainView() {
		// The mainView field casts the inherited view to BM0010OilPaymentSlipPanel when it is
		// initialised, so returning any other panel type here would make that field initialisation
		// throw ClassCastException.
		return new BM0010OilPaymentSlipPanel();
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#getView()
	 */
	@Override
	public BM0010OilPaymentSlipPanel getView() {
		// Returns the narrowed field, so callers reach BM-specific controls without casting.
		return mainView;
	}

	/**
	 * Clientとやり取りするManagerクラス取得
	 *
	 * @return OilPaymentSlipManagerクラス
	 */
	protected Class getManagerClass() {
		// Each request(getManagerClass(), ...) in this class goes to OilPaymentSlipManager:
		// entrySlip, entryNonSlip, getSlip, get, lockBM, unlockAllBM and getSlipRireki.
		return OilPaymentSlipManager.class;
	}

	/**
	 * 伝票種別コード
	 *
	 * @return sWK_DEN_SYU
	 */
	protected String getSlipTypeNo() {

		return "BMA";
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#initHeaderView()
	 */
	@Override
	protected void initHeaderView() {
		// 画面の初期表示
		super.initHeaderView();

		// 燃費管理マスタ初期化
		initBMControl();

		// 通貨コード設定
		String jpy = getCompany().getJPY().getCode();
		String usd = getCompany().getUSD().getCode();
		// Restricts the currency lookup to exactly two codes. dispatchHeader also falls back to
		// one of these two when a stored header has no currency.
		mainView.ctrlCurrency.getSearchCondition().setCodeList(new String[] { jpy, usd });

	}

	/**
	 * 画面のイベント追加
	 */
	@Override
	protected void addViewEvent() {

		super.addViewEvent();

		// The payment-import button runs doPaymentList, which first requires a customer and a
		// currency.
		getDetailPanel().btnPayment.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 清算取込
				doPaymentList();
			}
		});
	}

	/**
	 * 件名の変更時イベント
	 */
	@Override
	protected void changedItem() {
		// super runs first. The foreign-currency flag is then taken from the most specific level
		// set: the item's sub item replaces the item, and that entity's detail item replaces it in
		// turn.
		super.changedItem();

		// 件名条件変更
		Object entity = mainView.ctrlItem.getEntity();
		if (entity != null) {

			if (((Item) entity).getSubItem() != null) {
				// 補助科目
				entity = ((Item) entity).getSubItem();
			}

			if (((Item) entity).getDetailItem() != null) {
				// 内訳科目
				entity = ((Item) entity).getDetailItem();
			}

			getDetailPanel().isForeignCurrency = ((Item) entity).isUseForeignCurrency();
		}

		// 値引明細がある場合
		for (int row = 0; row < getDetailPanel().tbl.getRowCount(); row++) {

			// Any single Adjustment row disables the currency field. This loop never re-enables
			// it, so it can only narrow the editable state left by super.
			BM_BUNKER_DTL bean = (BM_BUNKER_DTL) getDetailPanel().tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			if (BunkerDataType.Adjustment.value == bean.getDataKbn()) {
				// 通貨設定不可
				mainView.ctrlCurrency.setEditable(false);
			}
		}

	}

	/**
	 * 明細画面初期化
	 */
	protected void initDetailView() {

		// プログラム情報設定
		getDetailPanel().getController().setProgramInfo(getProgramInfo());

		// 伝票日付
		Date slipDate = this.mainView.ctrlSlipDate.getValue();

		// 基準日
		getDetailPanel().setBaseDate(slipDate);

		// 対象日付
		getDetailPanel().ctrlSupplyDate.setValue(slipDate);

		// 船舶コード条件設定
		getDetailPanel().ctrlVessel.getSearchCondition().setValidTerm(getView().ctrlSlipDate.getValue());
		// The vessel, port and BM item lookups all use the slip date as their valid term, and the
		// vessel lookup is restricted to BM vessels. The same date is also the detail base date
		// and the default supply date.
		getDetailPanel().ctrlVessel.getSearchCondition().setForBM(true);
		// 港コード条件設定
		getDetailPanel().ctrlPort.getSearchCondition().setValidTerm(getView().ctrlSlipDate.getValue());
		// 品名コード条件設定
		getDetailPanel().ctrlBmItem.getSearchCondition().setValidTerm(getView().ctrlSlipDate.getValue());

		// 内税を使用しているか
		getDetailPanel().setDefaultTaxInnerDivision(this.slipType.isInnerConsumptionTaxCalculation());

		// 決算期間を一旦四半期に変更して元に戻す
		SettlementTerm st = fp.getSettlementTerm();
		// The saved term is put back on the next line, so the stored term does not change overall.
		// Only whatever setSettlementTerm does on each assignment takes effect, and it runs twice.
		fp.setSettlementTerm(SettlementTerm.QUARTER);
		fp.setSettlementTerm(st);

		// 清算取込 可
		getDetailPanel().btnPayment.setEnabled(true);
	}

	/**
	 * 画面をクリアする
	 */
	protected void clearView() {

		try {
			// Releases the inherited lock, then the exclusive code locks, then the BM detail locks
			// taken by lockBM in searchSlipAddResult. If any of these throws TException, the
			// method returns early: slip is not reset and the components are not cleared.
			unlock();
			// 全伝票のロック解除
			request(CodeExclusiveManager.class, "cancelExclude");
			// 未払ロック解除
			request(getManagerClass(), "unlockAllBM");

			// slip is dropped before switchNew so that new mode starts without a loaded slip.
			// initBMControl then reloads the master so later close-date checks use current values.
			slip = null;
			switchNew();
			// 燃費管理マスタ初期化
			initBMControl();
			clearComponents();
			requestFocusFirst();

		} catch (TException e) {
			errorHandler(e);
			return;
		}

	}

	/**
	 * 件名選択時に入力情報をクリアする
	 */
	public void clearInputForItem() {
		// 通貨
		mainView.ctrlCurrency.clear();

		// レート
		mainView.ctrlRate.clear();

		// 換算請求額
		mainView.ctrlKeyAmount.setEditable(false);

		// 通貨選択
		setCurrecy(keyCurrency);

	}

	/**
	 * 伝票日付変更処理
	 */
	@Override
	protected void changedSlipDate() {

		super.changedSlipDate();
	}

	/**
	 * レートの変更時イベント
	 * 
	 */
	protected void changedRate() {

		// The rate reaches headerDetail even when the early return below fires.
		headerDetail.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());

		Currency currency = mainView.ctrlCurrency.getEntity();

		// The detail panel is recalculated only when both a currency and a key amount are present.
		if (currency == null || mainView.ctrlKeyAmount.isEmpty()) {
			return;
		}

		// Pushes the rate to the detail panel and then recomputes the summary totals. After this
		// both amount fields are locked against input.
		getDetailPanel().setRate(mainView.ctrlRate.getBigDecimal());
		// サマリ部再計算
		getDetailPanel().getController().summary();

		// 外貨請求額、円貨請求額を入力不可
		mainView.ctrlInputAmount.setEditable(false);
		mainView.ctrlKeyAmount.setEditable(false);
	}

	/**
	 * エントリーボタン処理
	 */
	public void doEntry() {

		try {

			// The steps run in this order: input checks, delivery month check, confirmation,
			// reflectSlip, checkError. Only after all of them pass are the rows collected and
			// sent.
			if (!checkInput()) {
				return;
			}

			// 納品日付のチェック
			if (!checkNouhinDate()) {
				return;
			}

			if (!showConfirmMessage("Q00004")) {
				return;
			}

			// 処理中の表示
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// 画面項目を入力情報に反映
			reflectSlip();

			if (!checkError()) {
				return;
			}

			// 印刷有無
			boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			byte[] bytes = null;

			// Must run before getPaymentData. It fills gyoMap, which setMotoPaymentList reads to
			// give each source row its table row number.
			List<BM_BUNKER_DTL> detail = this.getEntityList();

			List<BM_BUNKER_DTL> paymentDetail = getPaymentData();

			// 0円の値引データのみの場合
			boolean isZeroAdjustment = isOnlyZeroAjustment();

			// When the table holds only zero-amount adjustments, entryNonSlip is called with no
			// print flag, and no preview follows.
			if (isZeroAdjustment) {
				bytes = (byte[]) request(getManagerClass(), "entryNonSlip", detail, paymentDetail, slip);
			} else {
				// The slip was loaded from a header with no stored slip data, so its update count
				// is first raised from the slip history.
				if (isNonSlipData) {
					// 伝票データなしの場合
					setSlipUpdCnt();
				}

				bytes = (byte[]) request(getManagerClass(), "entrySlip", detail, paymentDetail, slip, isPrint);
			}

			// 印刷
			if (!isZeroAdjustment && isPrint) {

				TPrinter printer = new TPrinter();

				// The PDF bytes returned by entrySlip are previewed under the word for CBM0126
				// plus ".pdf".
				printer.preview(bytes, getWord("CBM0126") + ".pdf");
			}

			// Captured before clearView, because clearComponents reinitialises the slip date.
			// setSlipDate restores it afterwards so the next entry keeps the same date.
			Date slipDate = getView().ctrlSlipDate.getValue();

			// 画面クリア
			clearView();

			// 明細初期化
			getDetailPanel().getController().clearInput();
			// These run even if clearView returned early after a TException, so the detail table
			// is always emptied after a successful entry.
			getDetailPanel().tbl.removeRow();

			// 初期の日付設定
			setSlipDate(slipDate);

			showMessage("I00013");

		} catch (Exception ex) {
			// Exceptions from any step, including server requests, go to errorHandler. The finally
			// block restores the cursor on every exit after the wait cursor is set, including the
			// early return when checkError is false.
			errorHandler(ex);
		} finally {
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

	}

	/**
	 * 納品日付の年月が伝票日付の年月と一致するかチェック
	 * 
	 * @return boolean
	 */
	private boolean checkNouhinDate() {

		// 伝票日付の年月取得
		String slipDate = DateUtil.toYMString(mainView.ctrlSlipDate.getValue());

		// Compares year-month strings from DateUtil.toYMString. For example, a slip date in March
		// and a row delivered on the first of April give different strings, so the check fails.
		BM_BUNKER_DTL bean = null;

		for (int row = 0; row < getDetailPanel().tbl.getRowCount(); row++) {
			bean = (BM_BUNKER_DTL) getDetailPanel().tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			// Adjustment rows carry the settlement's date as their delivery date, and they are
			// exempt from the check.
			if (BunkerDataType.Adjustment.value == bean.getDataKbn()) {
				// 値引きの場合はチェックしない
				continue;
			}

			// 納品日付が伝票日付に一致しない
			if (!slipDate.equals(DateUtil.toYMString(bean.getNouhinDate()))) {

				// The message names the 1-based row, so table index 0 is reported as row 1.
				showMessage("I00611", row + 1);

				mainView.ctrlSlipDate.requestTextFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * 伝票履歴から更新回数を設定
	 */
	protected void setSlipUpdCnt() throws TException {

		// If getSlipRireki finds no history, the current update count stays as it is. Otherwise
		// the count becomes the history count plus one, for example 3 becomes 4.
		Slip rireki = (Slip) request(getManagerClass(), "getSlipRireki", slip);
		if (rireki == null) {
			return;
		}
		slip.getHeader().setSWK_UPD_CNT(rireki.getHeader().getSWK_UPD_CNT() + 1);
	}

	/**
	 * 0円の値引データのみか
	 * 
	 * @return boolean
	 */
	protected boolean isOnlyZeroAjustment() {

		BM_BUNKER_DTL bean = null;

		// Returns true for an empty table because the loop never runs. checkDetailInput rejects an
		// empty table before relying on this result.
		for (int row = 0; row < getDetailPanel().tbl.getRowCount(); row++) {
			bean = (BM_BUNKER_DTL) getDetailPanel().tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);
			// 清算のレコードが存在
			if (BunkerDataType.Payment.value == bean.getDataKbn()) {
				// The first Payment row, or any row with a non-zero InKin or Kin whatever its data
				// kind, makes the answer false.
				return false;
			}

			// 0円以外が存在
			if (BigDecimal.ZERO.compareTo(bean.getInKin()) != 0 || BigDecimal.ZERO.compareTo(bean.getKin()) != 0) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 伝票日付のチェック
	 * 
	 * @return チェック結果
	 */
	protected boolean checkSlipDate() {

		// 仕訳日付
		if (mainView.ctrlCloseEntry.isSelected() && !mainView.ctrlSlipDate.isSettlementDate()) {
			// 決算仕訳を選択時、決算仕訳日付ではない場合
			showMessage("I00045");

			// 伝票日付
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		if (mainView.ctrlSlipDate.isPriorOver()) {
			// 会計期間前日以前
			showMessage("I00130");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		if (mainView.ctrlSlipDate.isClosed(mainView.ctrlCloseEntry.getStage())) {
			// 選択ステージが対象伝票日付に対し、締められている場合
			showMessage("I00131");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		if (mainView.ctrlCloseEntry.isSelected()
				&& mainView.ctrlSlipDate.isClosed(mainView.ctrlCloseEntry.getStage())) {
			// 決算仕訳の時、選択した決算仕訳ステージが伝票日付に対しては閉じている場合
			showMessage("I00132");
			mainView.ctrlCloseEntry.resetStage();
			mainView.ctrlCloseEntry.chk.requestFocus();
			return false;
		}

		// The master is reloaded on every check, so bmCtrl.getSlipDate() reflects the current
		// close date.
		Date slipDate = mainView.ctrlSlipDate.getValue();

		// 燃費管理マスタ初期化
		initBMControl();

		// 燃費管理マスタの締日と比較 <=（以前）
		if (slipDate.compareTo(bmCtrl.getSlipDate()) <= 0) {

			// 月次日付が未設定の場合
			if (Util.isNullOrEmpty(bmCtrl.getMonthlyDate())) {

				// 伝票日付が締日の前月より後
				if (slipDate.compareTo(DateUtil.addMonth(bmCtrl.getSlipDate(), -1)) > 0) {
					return true;
				}
			}

			// 締日以前へ登録時
			showMessage("I00482");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * ヘッダー項目チェックを行う
	 * 
	 * @return エラーがあればfalse
	 */
	protected boolean checkHeaderInput() {

		// 1.入力チェック
		if (!checkInputBlank(mainView.ctrlDepartment.code, mainView.ctrlDepartment.btn.getText())) {
			return false;
		}

		// 科目、補助科目、内訳科目入力チェック
		TItemGroup item = mainView.ctrlItem;

		// The item, sub item and detail item are optional only when every row is a zero-amount
		// adjustment, which matches the entryNonSlip path in doEntry.
		if (!isOnlyZeroAjustment()) {
			// 0円の値引データのみ以外の場合にチェック

			// 項目
			if (!checkInputBlank(item.ctrlItemReference.code, item.ctrlItemReference.btn.getText())) {
				return false;
			}

			// 補助
			if (!checkInputBlank(item.ctrlSubItemReference.code, item.ctrlSubItemReference.btn.getText())) {
				return false;
			}

			// 内訳
			if (!checkInputBlank(item.ctrlDetailItemReference.code, item.ctrlDetailItemReference.btn.getText())) {
				return false;
			}
		}

		// 取引先(項目のチェック)
		if (!checkInputBlank(mainView.ctrlCustomer.code, mainView.ctrlCustomer.btn.getText())) {
			return false;
		}

		// 支払条件(項目のチェック)
		if (!checkInputBlank(mainView.ctrlPaymentSetting.code, mainView.ctrlPaymentSetting.btn.getText())) {
			return false;
		}

		// 支払方法
		if (!checkInputBlank(mainView.ctrlPaymentMethod.code, mainView.ctrlPaymentMethod.btn.getText())) {
			return false;
		}

		// 振出銀行
		if (!checkInputBlank(mainView.ctrlDrawingBank.code, mainView.ctrlDrawingBank.btn.getText())) {
			return false;
		}

		// 支払日
		if (!checkInputBlank(mainView.ctrlPaymentDay.calendar, " C01098")) {
			return false;
		}

		// 支払日の妥当性
		if (!mainView.ctrlPaymentDay.isPaymentDate()) {
			// Each failed check shows its message, moves focus to the field concerned and returns
			// false at once, so only the first problem is reported.
			super.showMessage(mainView, "I00042");

			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}

		// 支払日が伝票日付より前・・・エラー
		if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlPaymentDay.getPaymentDate())) {
			super.showMessage(mainView, "I00046");

			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}

		// 請求額
		if (!checkHeaderAmountInput()) {
			return false;
		}

		// 摘要名称
		if (!checkInputBlank(mainView.ctrlSlipRemark.name, "C00384")) {
			return false;
		}

		return true;
	}

	/**
	 * 金額項目チェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkHeaderAmountInput() {

		// 通貨
		if (!checkInputBlank(mainView.ctrlCurrency.code, mainView.ctrlCurrency.btn.getText())) {
			return false;
		}

		// レート
		if (!checkInputBlank(mainView.ctrlRate.getField(), mainView.ctrlRate.getLabel().getText())) {
			return false;
		}

		return true;
	}

	/**
	 * 明細画面取得
	 * 
	 * @return BMSlipDetailPanel
	 */
	protected BMSlipDetailPanel getDetailPanel() {
		// Every detail table access in this class goes through this cast of ctrlDetail.
		return ((BMSlipDetailPanel) getView().ctrlDetail);
	}

	/**
	 * 画面項目消去
	 */
	@Override
	protected void clearComponents() {

		// Besides the inherited clearing, this resets detailMark to 0, replaces gyoMap with an
		// empty map and clears isNonSlipData. Marks therefore restart from 0 for each new slip.
		super.clearComponents();

		// 伝票日付初期化
		mainView.ctrlSlipDate.clear();
		mainView.ctrlSlipDate.initSlipDate();

		// 明細行クリア
		getDetailPanel().tbl.removeRow();
		// 合計金額のクリア
		getDetailPanel().numTotalAmoutSum.clear();
		// 合計税額のクリア
		getDetailPanel().numTotalTaxAmoutSum.clear();
		// 合計金額(円貨)のクリア
		getDetailPanel().numTotalJpyAmoutSum.clear();

		// 明細初期化
		getDetailPanel().getController().clearInput();

		// 取引先活性化
		mainView.ctrlCustomer.setEditable(true);

		// BMマーク
		getDetailPanel().getController().detailMark = 0;

		// 清算明細の行番号
		gyoMap = new HashMap<Integer, Integer>();

		// 伝票データ無し
		isNonSlipData = false;

	}

	/**
	 * 修正/コピーボタン押下時
	 * 
	 * @param isModify 変更フラグ
	 * @return 選択されたかfalse
	 */
	protected boolean searchSlipAddResult(boolean isModify) {

		try {
			BM0010OilPaymentSlipSearchCtrl ctrl = (BM0010OilPaymentSlipSearchCtrl) createSearchCtrl();

			// コピーの場合
			if (!isModify) {
				// Copy mode is set on the search dialog before it opens.
				ctrl.switchCopyMode();
				ctrl.switchNonVisibleCopyMode();
			}

			// When the search is cancelled, focus returns to the button that started it and the
			// screen is left untouched.
			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				// 選択されなかった場合終了
				if (isModify) {
					mainView.btnModify.requestFocus();
					return false;
				} else {
					mainView.btnCopy.requestFocus();
					return false;
				}
			}

			// 処理中の表示
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// Read before clearView resets it, so that a copy can keep the current slip date.
			Date slipDate = mainView.ctrlSlipDate.getValue();

			// 画面をクリアする
			clearView();

			// 伝票情報取得
			SWK_HDR h = ctrl.getSelectedRow();

			// An update kind of 0 means there is no stored slip. A Slip is then built from the
			// selected header alone and isNonSlipData is flagged, so that doEntry later raises the
			// update count from the history. Otherwise the full slip is loaded and its header is
			// used.
			if (h.getSWK_UPD_KBN() == 0) {
				if (this.slip == null) {
					this.slip = new Slip();
				}

				this.slip.setHeader(h);
				this.slip.getHeader().setSlipType(slipType);

				// 伝票データ無し
				isNonSlipData = true;
			} else {
				this.slip = (Slip) request(getManagerClass(), "getSlip", h, isModify);
				h = this.slip.getHeader();
			}

			// 清算明細データ取得
			OilPaymentSearchCondition condition = new OilPaymentSearchCondition();
			condition.setCompanyCode(getCompanyCode());
			condition.setSlipDate(h.getSWK_DEN_DATE());
			condition.setSlipNo(h.getSWK_DEN_NO());
			condition.setSeisannSlipNo(null);

			// Detail rows are looked up by company, slip date and slip number, with no settlement
			// slip number.
			List<BM_BUNKER_DTL> dtl = (List<BM_BUNKER_DTL>) request(getManagerClass(), "get", condition);

			List<BM_BUNKER_DTL> setDtl = new ArrayList<BM_BUNKER_DTL>();

			// In a copy, only Payment rows are kept. Their slip number, settlement date,
			// settlement number and settlement line are cleared so they are linked afresh on save.
			// If no Payment row is found, the method returns false after clearView has already
			// emptied the screen.
			if (!isModify) {
				// コピーのみ
				slip.setSlipNo(null);

				// 清算明細のみ取込
				for (BM_BUNKER_DTL bdtl : dtl) {
					if (bdtl.getDataKbn() == BunkerDataType.Payment.value) {
						bdtl.setDenNo(null);
						bdtl.setSeisanDenDate(null);
						bdtl.setSeisanDenNo(null);
						bdtl.setSeisanGyoNo(0);
						setDtl.add(bdtl);
					}
				}

				// 清算明細が無い場合は取込エラー
				if (setDtl.isEmpty()) {
					showMessage(getView(), "I00483");
					return false;
				}
			}

			// Modify shows every row, including adjustments. Copy shows only the kept Payment
			// rows.
			if (isModify) {
				// 修正の場合
				// 伝票番号を設定する。
				getDetailPanel().getController().setSlipNo(h.getSWK_DEN_NO());
				// 全明細を取り込む
				dispatch(dtl);
			} else {
				dispatch(setDtl);
			}

			// Without stored slip data, the customer-dependent fields are refilled and the full
			// fetched list is locked. unlockAllBM in clearView releases those locks.
			if (h.getSWK_UPD_KBN() == 0) {
				// 伝票データが無い場合、画面項目の設定
				changedCustomer();
				// 明細データロック
				request(getManagerClass(), "lockBM", dtl);
			}

			// 修正モードに切り替え
			if (isModify) {
				switchModify();

				// Modify with an empty table returns true straight away. Otherwise any Adjustment
				// row locks the currency field.
				if (getDetailPanel().tbl.getRowCount() > 0) {

					for (int row = 0; row < getDetailPanel().tbl.getRowCount(); row++) {

						BM_BUNKER_DTL bean = (BM_BUNKER_DTL) getDetailPanel().tbl.getRowValueAt(row,
								BMSlipDetailPanel.BMSC.bean);
						if (BunkerDataType.Adjustment.value == bean.getDataKbn()) {
							// 通貨設定不可
							mainView.ctrlCurrency.setEditable(false);
						}
					}
				} else {
					return true;
				}

			} else {
				// Copy drops slip so that entry creates a new one. The slip date carries over
				// unless notReservationSlipDate is set, and close entry is unchecked unless
				// notReservationCloseEntry is set.
				slip = null;

				if (!notReservationSlipDate) {
					// 伝票日付が引き継がれる場合
					setSlipDate(slipDate);
				}
				// 伝票番号は引き継がれない
				mainView.ctrlSlipNo.clear();
				// 決算仕訳が引き継がれない場合
				if (!notReservationCloseEntry) {
					mainView.ctrlCloseEntry.setSelected(false);
				}
				// 新規モードに切り替え
				switchNew();
			}

		} catch (Exception e) {
			errorHandler(e);
			return false;
		} finally {
			// 画面のカーソル戻す
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

		return true;
	}

	/**
	 * 画面に情報を設定
	 * 
	 * @param dtl 未払明細リスト
	 * @throws TException
	 */
	protected void dispatch(List<BM_BUNKER_DTL> dtl) throws TException {

		SWK_HDR hdr = slip.getHeader();
		BM_BUNKER_DTL bun = new BM_BUNKER_DTL();

		// The first row supplies the default currency and rate to dispatchHeader. A blank bean
		// stands in when the list is empty.
		if (dtl.size() > 0) {
			bun = dtl.get(0);
		}
		// ヘッダーの設定
		dispatchHeader(hdr, bun);

		// 品名設定
		if (!Util.isNullOrEmpty(hdr.getItem())) {
			// 品名設定されていれば変更された品名で考える
			if (!Util.isNullOrEmpty(hdr.getItem().getPreferedItem())) {
				getDetailPanel().isForeignCurrency = hdr.getItem().getPreferedItem().isUseForeignCurrency();
			}

		}
		// 品名設定されていなければ基軸通貨で考える
		else {

			// This branch reads dtl.get(0), so it needs at least one row. The flag is only ever
			// set to false here, when the first row is in the key currency.
			if (dtl.get(0).getCurCode().equals(getCompany().getAccountConfig().getKeyCurrency().getCode())) {
				getDetailPanel().isForeignCurrency = false;
			}

		}

		// 明細の設定
		getDetailPanel().getController().dispatchDetails(dtl);

		// サマリ部再計算
		getDetailPanel().getController().summary();

	}

	/**
	 * ヘッダー部に情報を設定
	 * 
	 * @param hdr 伝票ヘッダー情報
	 * @param dtl 未払伝票明細情報
	 */
	protected void dispatchHeader(SWK_HDR hdr, BM_BUNKER_DTL dtl) {

		// 伝票日付
		setSlipDate(hdr.getSWK_DEN_DATE());
		// 決算仕訳チェック
		this.mainView.ctrlCloseEntry.chk.setSelected(slip.isClosingSlip());
		// A settlement stage is shown only for closing slips. Otherwise the field is cleared with
		// null.
		this.mainView.ctrlCloseEntry.num.setValue(slip.isClosingSlip() ? slip.getSettlementStage() : null);

		// 伝票番号
		this.mainView.ctrlSlipNo.setValue(hdr.getSWK_DEN_NO());
		// 排他用番号設定
		this.mainView.ctrlSlipNo.setUpdateCount(hdr.getSWK_UPD_CNT());

		// 証憑番号
		this.mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO());
		// 適用NO,摘要
		this.mainView.ctrlSlipRemark.setCode(hdr.getSWK_TEK_CODE());
		this.mainView.ctrlSlipRemark.setNames(hdr.getSWK_TEK());

		// the stored slip's department
		setDepartment(hdr.getDepartment());

		// 件名
		mainView.ctrlItem.setEntity(hdr.getItem());

		// 取引先
		this.mainView.ctrlCustomer.setEntity(hdr.getCustomer());

		// 支払情報
		if (hdr.getCustomer() != null) {
			// コードから名前を取引先情報から取得
			this.mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(hdr.getCustomer().getCode());
			// The loaded customer limits the payment setting lookup and is passed to the detail
			// panel.
			this.mainView.ctrlDetail.setCustomer(hdr.getCustomer());

		} else {
			// ディフォルトのコードなどはヘッダー部から取得
			this.mainView.ctrlCustomer.setCode(hdr.getSWK_TRI_CODE());
			// 取引先名称設定
			this.mainView.ctrlCustomer.setName(hdr.getSWK_TRI_NAME());
			// 取引先略称設定
			this.mainView.ctrlCustomer.setNames(hdr.getSWK_TRI_NAME_S());
			// 取引先をリフレッシュ
			mainView.ctrlCustomer.refleshEntity();
			// 該当支払条件なし
			this.mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(null);
		}

		// 支払条件設定
		this.mainView.ctrlPaymentSetting.setEntity(hdr.getPaymentSetting());
		this.mainView.ctrlPaymentSetting.setEditable(true);

		// 支払方法設定
		if (hdr.getPaymentMethod() != null) {
			this.mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());
		}

		// 振出銀行
		if (this.mainView.ctrlPaymentMethod.isNeedInputAccount()) {
			// A drawing bank is shown only when the payment method needs an account.
			this.mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());
		} else {
			this.mainView.ctrlDrawingBank.setEntity(null);
		}

		// 支払日付
		if (hdr.getPaymentType() != null) {
			this.mainView.ctrlPaymentDay.setPaymentDateType(hdr.getPaymentType());
			if (!Util.isNullOrEmpty(hdr.getSWK_SIHA_DATE())) {
				// When no payment date is stored, the slip date is used instead.
				this.mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());
			} else {
				// 支払日が無い場合は伝票日付
				this.mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_DEN_DATE());
			}
		}

		// 支払保留
		this.mainView.chkSuspension.setSelected(hdr.isSuspended());

		// 外貨請求額
		mainView.ctrlInputAmount.setNumber(hdr.getSWK_IN_SIHA_KIN());
		// 円貨請求額;
		mainView.ctrlKeyAmount.setNumber(hdr.getSWK_SIHA_KIN());
		// 証憑番号
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO());

		// 未設定の場合
		if (Util.isNullOrEmpty(hdr.getCurrency())) {
			// 明細の通貨から設定
			if (dtl.getCurCode().equals(getCompany().getJPY().getCode())) {
				// JPY
				hdr.setCurrency(getCompany().getJPY());
			} else {
				// USD
				hdr.setCurrency(getCompany().getUSD());
			}
		}

		// 通貨 設定
		this.mainView.ctrlCurrency.setEntity(hdr.getCurrency());
		// setCurrecy sets the rate to 1 or blank for the chosen currency. The stored rate set just
		// below then overwrites it, so the stored value wins.
		setCurrecy(hdr.getCurrency());

		// レート
		if (Util.isNullOrEmpty(hdr.getSWK_CUR_RATE())) {
			// A header with no rate takes the first row's rate, with DecimalUtil.avoidNull
			// guarding against null.
			hdr.setSWK_CUR_RATE(DecimalUtil.avoidNull(dtl.getCurRate()));
		}

		mainView.ctrlRate.setNumber(DecimalUtil.avoidNull(hdr.getSWK_CUR_RATE()));

		// Pushes the rate to the detail panel and locks the amount fields, but only when a
		// currency and a key amount are present.
		changedRate();

		// 件名、品名の外貨可否
		if (!Util.isNullOrEmpty(hdr.getItem()) && !Util.isNullOrEmpty(hdr.getItem().getPreferedItem())) {

			if (hdr.getItem().getPreferedItem().isUseForeignCurrency()) {
				// 外貨で許可
				this.mainView.ctrlCurrency.setEditable(true);
			}
		}

		// A non-key currency leaves the rate editable after loading.
		if (!Util.isNullOrEmpty(hdr.getCurrency()) && !hdr.getCurrency().getCode().equals(keyCurrency.getCode())) {
			// 基軸通貨違い場合レート編集可能とする。
			this.mainView.ctrlRate.setEditable(true);
		}

	}

	/**
	 * 設定されたデータリストを取得する
	 * 
	 * 
	 * @return 設定されたデータリスト
	 */
	public List<BM_BUNKER_DTL> getPaymentData() {

		// Only Adjustment rows contribute. Each one expands its source list, using the row's Cost
		// and 1-based GyoNo. The result is empty when there are no adjustments.
		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();
		BM_BUNKER_DTL bean = null;
		for (int row = 0; row < getDetailPanel().tbl.getRowCount(); row++) {

			bean = (BM_BUNKER_DTL) getDetailPanel().tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			// 値引データの清算明細を取得
			if (BunkerDataType.Adjustment.value == bean.getDataKbn()) {
				list.addAll(setMotoPaymentList(bean.getMotoList(), bean.getCost(), bean.getGyoNo()));

			}

		}

		return list;
	}

	/**
	 * 清算明細作成
	 * 
	 * @param motoList
	 * @param cost
	 * @param seisanGyoNo
	 * @return 清算明細
	 */
	protected List<BM_BUNKER_DTL> setMotoPaymentList(List<BM_BUNKER_DTL> motoList, BigDecimal cost, int seisanGyoNo) {

		// Each source row is changed in place and then cloned into the result. FixCost becomes
		// cost unless cost is null, SeisanGyoNo becomes seisanGyoNo unless it is 0, and GyoNo is
		// taken from gyoMap by Mark. For example, an adjustment at row 3 with Cost 5, a source
		// marked 7 and gyoMap {7:2} give GyoNo 2, SeisanGyoNo 3 and FixCost 5.
		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

		for (BM_BUNKER_DTL moto : motoList) {

			// 単価の設定
			// 未払単価の設定
			moto.setFixCost(cost == null ? moto.getFixCost() : cost);

			// 精算明細の行番号の設定
			moto.setSeisanGyoNo(seisanGyoNo == 0 ? moto.getSeisanGyoNo() : seisanGyoNo);

			// 清算明細に行NO紐付け
			if (gyoMap != null) {
				Iterator it = gyoMap.keySet().iterator();
				while (it.hasNext()) {
					Integer key = (Integer) it.next();
					if (key.equals(moto.getMark())) {
						moto.setGyoNo(gyoMap.get(key));
						break;
					}
				}
			}

			list.add(moto.clone());
		}

		return list;
	}

	/**
	 * 明細のデータを出力
	 * 
	 * @return 明細のデータ
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> getEntityList() throws TException {

		// 明細のデータ
		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

		// 清算明細の行番号取得
		for (int row = 0; row < getDetailPanel().tbl.getRowCount(); row++) {

			// First pass: each Payment row with a Mark records Mark to 1-based row in gyoMap. A
			// Payment marked 7 at index 1 gives 7 to 2. A later row with the same Mark overwrites
			// the earlier one, and entries from earlier calls remain until clearComponents.
			BM_BUNKER_DTL dtl = (BM_BUNKER_DTL) getDetailPanel().tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			// 清算明細
			if (BunkerDataType.Payment.value == dtl.getDataKbn()) {
				// 紐づけIDがあれば行番号を保持
				if (!Util.isNullOrEmpty(dtl.getMark())) {

					if (gyoMap == null) {
						gyoMap = new HashMap<Integer, Integer>();
					}

					gyoMap.put(dtl.getMark(), row + 1);
				}
			}
		}

		// 全明細を設定する。
		for (int row = 0; row < getDetailPanel().tbl.getRowCount(); row++) {

			// Second pass: the list holds the table's own beans, so every value set below also
			// changes the rows shown in the table.
			BM_BUNKER_DTL dtl = (BM_BUNKER_DTL) getDetailPanel().tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			list.add(dtl);

			dtl.setCompanyCode(getCompanyCode());
			dtl.setPrgId(getProgramCode());
			dtl.setUsrId(getUserCode());
			dtl.setSihaCode(getView().ctrlCustomer.getCode());
			dtl.setDenDate(mainView.ctrlSlipDate.getValue());
			dtl.setDenNo(mainView.ctrlSlipNo.getValue());
			// Row numbers are rewritten as 1-based table positions on every call, so deleted rows
			// leave no gaps.
			dtl.setGyoNo(row + 1);

			// 船舶情報取得
			VesselSearchCondition condition = new VesselSearchCondition();

			condition.setCompanyCode(getCompanyCode());
			condition.setCode(dtl.getVesselCode());

			// The first vessel matching the row's vessel code is used, or null when none matches.
			Vessel bmVessel = getBmVessel(condition);
			// For items with isTate true, the account codes come from the Tate fields. Only the
			// depot code depends on the inventory kind: fuel code for NonInventory and stock code
			// for Inventory.
			if (dtl.getBMItem().isTate()) {
				dtl.setBmKmkCode(dtl.getBMItem().getTateKmkCode());
				dtl.setBmHkmCode(dtl.getBMItem().getTateHkmCode());
				dtl.setBmUkmCode(dtl.getBMItem().getTateUkmCode());

				switch (OilInventType.get(dtl.getBMItem().getInventKbn())) {
					case NonInventory:
						// デポコード(船舶燃料科目）
						if (!Util.isNullOrEmpty(bmVessel)) {
							dtl.setBmDepCode(bmVessel.getFuelCode());
						} else {
							// A missing vessel shows a message and leaves a null depot, then
							// processing continues, so the message can appear once per row.
							showMessage(getView(), "I00485");
							dtl.setBmDepCode(null);
						}
						break;

					case Inventory:
						// デポコード(船舶消耗品科目）
						dtl.setBmDepCode(bmVessel.getStockCode());
						break;
				}

			} else {
				switch (OilInventType.get(dtl.getBMItem().getInventKbn())) {
					case NonInventory:

						// 科目(Bunkerを取得)
						if (!Util.isNullOrEmpty(dtl.getBMItem().getBunkerKmkCode())) {
							dtl.setBmKmkCode(dtl.getBMItem().getBunkerKmkCode());
						} else {
							showMessage(getView(), "I00484");
							dtl.setBmKmkCode(null);
						}

						// 補助科目
						if (!Util.isNullOrEmpty(dtl.getBMItem().getBunkerHkmCode())) {
							dtl.setBmHkmCode(dtl.getBMItem().getBunkerHkmCode());
						} else {
							dtl.setBmHkmCode(null);
						}

						// 内訳科目
						if (!Util.isNullOrEmpty(dtl.getBMItem().getBunkerUkmCode())) {
							dtl.setBmUkmCode(dtl.getBMItem().getBunkerUkmCode());
						} else {
							dtl.setBmUkmCode(null);
						}

						// デポコード(船舶燃料科目）
						if (!Util.isNullOrEmpty(bmVessel)) {
							dtl.setBmDepCode(bmVessel.getFuelCode());
						} else {
							showMessage(getView(), "I00485");
							dtl.setBmDepCode(null);
						}

						break;
					case Inventory:
						// BM品名コードマスタの評価区分
						if (dtl.getBMItem().getEvlType() == EvaluationType.Fifo.getIntValue()) {
							// 科目(在庫を取得)
							dtl.setBmKmkCode(dtl.getBMItem().getStockKmkCode());

							// 補助科目
							dtl.setBmHkmCode(dtl.getBMItem().getStockHkmCode());

							// 内訳科目
							dtl.setBmUkmCode(dtl.getBMItem().getStockUkmCode());

							// デポコード(在庫コード)
							dtl.setBmDepCode(bmVessel.getStockCode());
						} else {

							// 科目(Bunkerを取得)
							dtl.setBmKmkCode(dtl.getBMItem().getBunkerKmkCode());

							// 補助科目
							dtl.setBmHkmCode(dtl.getBMItem().getBunkerHkmCode());

							// 内訳科目
							dtl.setBmUkmCode(dtl.getBMItem().getBunkerUkmCode());

							// デポコード(Bunker科目）
							dtl.setBmDepCode(bmVessel.getFuelCode());
						}

						break;

				}
			}

			// 在庫箇所コード
			dtl.setStockDepCode(bmVessel == null ? null : bmVessel.getStockCode());

			// Bunker箇所コード
			dtl.setBunkerDepCode(bmVessel == null ? null : bmVessel.getFuelCode());
			// 在庫区分(BM品名コードマスタから)
			dtl.setKmkKbn(dtl.getBMItem().getInventKbn());

			// データ区分
			dtl.setDataKbn(dtl.getDataKbn());

			// 油種区分
			dtl.setOilTypeKbn(dtl.getBMItem().getOilType());
			// 油種名称
			dtl.setOilTypeNames(dtl.getBMItem().getOilTypeName());
			// 船舶連動区分
			dtl.setVessleLinkKbn(bmCtrl.getVesselType());
			// 港連動区分
			dtl.setPortLinkKbn(bmCtrl.getPortType());

			// 円金額
			dtl.setKin(DecimalUtil.avoidNull(dtl.getKin()));
			// 納品日
			Date denDate = null;

			// Non-adjustment rows use DenDate, which was just set to the slip date. Adjustments
			// use their delivery date, which is the source settlement's slip date.
			if (BunkerDataType.Adjustment.value != dtl.getDataKbn()) {
				denDate = dtl.getDenDate();
			} else {
				denDate = dtl.getNouhinDate();
			}

			// 一旦四半期に変更して、四半期末の月まで日付を進める
			SettlementTerm st = fp.getSettlementTerm();
			// The term is switched to QUARTER while the date is moved forward a month at a time to
			// the next quarter-end month. With quarters ending in June, September, December and
			// March, a May date moves once to June and a June date stays.
			fp.setSettlementTerm(SettlementTerm.QUARTER);

			while (!fp.isSettlementMonth(denDate)) {
				denDate = DateUtil.addMonth(denDate, 1);
			}

			// 伝票年月
			String dateYM = DateUtil.toYMPlainString(denDate);
			// The same year-month integer is stored as both DenYM and SupplyYM.
			dtl.setDenYM(Integer.parseInt(dateYM));
			// 対象年月
			dtl.setSupplyYM(Integer.parseInt(dateYM));
			// 単価を決定
			if (OilPriceType.DECIDED_PRICE.value == dtl.getCostKbn()) {
				// For a decided price, FixCost is copied from Cost.
				dtl.setFixCost(dtl.getCost());
			}

			// 値引の場合
			if (BunkerDataType.Adjustment.value == dtl.getDataKbn()) {

				// 基の清算があれば、紐付け行番号を取得
				if (!Util.isNullOrEmpty(dtl.getMotoList())) {

					// Each source row whose Mark is in gyoMap gets that table row as its GyoNo.
					// The adjustment's SeisanGyoNo is set from the same value, so with several
					// matching sources the last one wins.
					for (BM_BUNKER_DTL moto : dtl.getMotoList()) {
						// 清算行番号
						if (!Util.isNullOrEmpty(moto.getMark()) && !Util.isNullOrEmpty(gyoMap)) {

							Iterator it = gyoMap.keySet().iterator();

							while (it.hasNext()) {

								Integer key = (Integer) it.next();

								if (key.equals(moto.getMark())) {
									moto.setGyoNo(gyoMap.get(key));
									dtl.setSeisanGyoNo(gyoMap.get(key));
									break;
								}
							}
						}

					}
				}
			}

			// 会期戻す
			fp.setSettlementTerm(st);
		}

		return list;
	}

	/**
	 * 船舶情報を取得
	 * 
	 * @param condition VesselSearchCondition
	 * @return 船舶情報
	 * @throws TException
	 */
	protected Vessel getBmVessel(VesselSearchCondition condition) throws TException {

		// Returns the first match, or null when the result is null or empty.
		List<Vessel> list = (List<Vessel>) request(VesselManager.class, "get", condition);

		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}

		return null;
	}

	/**
	 * 燃費管理マスタの取得
	 */
	protected void initBMControl() {

		try {
			// A missing master or an empty vessel type raises I00486, which is passed to
			// errorHandler here and not rethrown. bmCtrl keeps whatever value the request
			// returned.
			bmCtrl = (BMFuelControl) request(BMFuelControlManager.class, "getIncludeTaxInfo", getCompany().getCode());
			if (bmCtrl == null || Util.isNullOrEmpty(bmCtrl.getVesselType())) {
				throw new TException("I00486");
			}

		} catch (TException e) {
			errorHandler(e);
			return;
		}
	}

	/**
	 * 明細データの妥当性チェックを行う
	 * 
	 * @return true:明細データが適当である
	 */
	protected boolean checkDetailInput() {

		// 明細が一件も存在しない場合
		if (getDetailPanel().tbl.getRowCount() == 0) {
			// With no rows, a required-input message is shown and focus moves to the supply date.
			showMessage(getView(), "I00037", "C01766");

			getDetailPanel().ctrlSupplyDate.requestTextFocus();
			return false;
		}

		// 0円の値引データのみ以外の場合
		// 外貨請求額が0かチェック
		if (!isOnlyZeroAjustment() && BigDecimal.ZERO.compareTo(mainView.ctrlInputAmount.getBigDecimal()) == 0) {
			// 外貨請求額が0
			showMessage(getView(), "I00488");
			return false;
		}

		return true;
	}

	/**
	 * 通貨選択
	 * 
	 * @param currency 通貨
	 */
	protected void setCurrecy(Currency currency) {
		// The currency is pushed to the header control, headerDetail and the detail panel before
		// any branch, so all three agree even when it is null.
		mainView.ctrlCurrency.setEntity(currency);
		headerDetail.setCurrency(currency);
		getDetailPanel().setCurrency(currency);

		// With no currency, the rate and key amount are cleared and locked, and changedKeyAmount
		// recalculates.
		if (currency == null) {
			mainView.ctrlRate.clear();
			mainView.ctrlRate.setEditable(false);

			mainView.ctrlKeyAmount.clear();
			mainView.ctrlKeyAmount.setEditable(false); // 換算金額：「入力不可」

			changedKeyAmount();
			return;
		}

		// The key currency gets rate 1 with both fields locked. Any other currency gets a blank,
		// editable rate and key amount. For example, with key currency JPY, choosing USD leaves
		// the rate for the user to enter.
		boolean isKey = keyCurrency.getCode().equals(currency.getCode());

		mainView.ctrlRate.setEditable(!isKey);

		mainView.ctrlKeyAmount.setEditable(!isKey);

		mainView.ctrlRate.setNumberValue(isKey ? BigDecimal.ONE : null);
		changedRate();

		// 外貨請求額の小数点表示設定
		int digit = currency.getDecimalPoint();
		// The input amount's decimal places follow the chosen currency before changedInputAmount
		// recalculates.
		mainView.ctrlInputAmount.setDecimalPoint(digit);
		changedInputAmount();
	}

	/**
	 * 画面入力情報を伝票オブジェクトに反映
	 */
	protected void reflectSlip() {

		// A slip is created if none is loaded. Its details are then replaced by the single
		// headerDetail and synchronised with the header.
		if (slip == null) {
			slip = new Slip();
		}
		SWK_HDR hdr = slip.getHeader();

		reflectHeader(hdr);

		// 明細クリア
		slip.clearDetail();

		// 入力明細を再追加。
		slip.addDetail(headerDetail);

		slip.synchDetails();
	}

	/**
	 * エラーチェック
	 * 
	 * @return 正常の場合true
	 */
	protected boolean checkError() {
		// Always true, so this step in doEntry never stops an entry.
		return true;
	}

	/**
	 * @return TSlipSearchCtrl
	 */
	protected TSlipSearchCtrl createSearchCtrl() {
		// searchSlipAddResult casts this result to BM0010OilPaymentSlipSearchCtrl, so an override
		// must return that type.
		BM0010OilPaymentSlipSearchCtrl ctrl = new BM0010OilPaymentSlipSearchCtrl(mainView);

		// 伝票種別・データ種別
		ctrl.setSlipType(new String[] { slipType.getCode() });
		// The search is limited to this slip type and its data type, excludes rows linked from
		// other systems, and receives the current master.
		ctrl.setDataKind(new String[] { slipType.getDataType() });

		// 他モジュール連動を処理対象外
		ctrl.setIncludeOtherSystem(false);

		// BM燃費管理マスタ
		ctrl.setBmCtrl(bmCtrl);

		return ctrl;
	}

	/**
	 * 清算取込
	 */
	public void doPaymentList() {

		// 必須チェック
		// 取引先
		if (Util.isNullOrEmpty(mainView.ctrlCustomer.getCode())) {
			// The customer and the currency are both required before the dialog opens, because the
			// dialog is initialised with them and the slip date.
			showMessage(getView(), "I00037", "C01690");
			mainView.ctrlCustomer.requestTextFocus();
			return;
		}

		// 通貨コード
		if (Util.isNullOrEmpty(mainView.ctrlCurrency.getCode())) {
			showMessage(getView(), "I00037", "CBM0116");
			mainView.ctrlCurrency.requestTextFocus();
			return;
		}

		try {
			BM0010OilPaymentListDialogCtrl ctrl = new BM0010OilPaymentListDialogCtrl(getCompany(),
					mainView.getParentFrame(), true, getProgramInfo());

			// 伝票情報を設定。
			ctrl.initView(mainView.ctrlCustomer.getEntity(), mainView.ctrlCurrency.getEntity(),
					mainView.ctrlSlipDate.getValue());

			ctrl.setSlipNo(mainView.ctrlSlipNo.getValue());
			ctrl.setSlipType(slipType);
			// 画面の明細を設定
			ctrl.setDetailList(getDetailPanel().getBmEntityList());

			// 未清算の明細を設定。
			List<BM_BUNKER_DTL> notSeisanList = getDetailPanel().getBmNonSeisanList();

			// 紐づけIDに連番を設定
			for (BM_BUNKER_DTL dtl : notSeisanList) {
				// 紐づけID
				dtl.setMark(getDetailPanel().getController().detailMark++);
			}

			ctrl.setPaymentList(notSeisanList);

			// キャンセルした場合
			if (!ctrl.show()) {
				// On cancel, the marks and dates are cleared again, but the counter is not rolled
				// back.
				for (BM_BUNKER_DTL dtl : notSeisanList) {
					dtl.setDenDate(null);
					dtl.setMark(null);
				}

				return;
			}

			// 同じ清算が存在する場合⇒紐づけIDを引き継ぐ
			// 存在しない場合⇒紐づけIDを消す
			List<BM_BUNKER_DTL> seisanList = ctrl.getSeisanList();
			Map<String, Integer> map = new HashMap<String, Integer>();

			for (BM_BUNKER_DTL bean : seisanList) {
				// Key joins DenNo, GyoNo, delivery date, vessel, port, BM item and currency with
				// "-". Only the key's presence is used: unsettled rows whose key is absent from
				// the returned settlements lose their Mark.
				String sKey = Util.avoidNull(bean.getDenNo()) + "-" + Util.avoidNull(bean.getGyoNo()) + "-"
						+ DateUtil.toY2MDPlainString(bean.getNouhinDate()) + "-" + bean.getVesselCode() + "-"
						+ bean.getPortCode() + "-" + bean.getBmItemCode() + "-" + bean.getCurCode();

				map.put(sKey, bean.getMark());
			}

			// 画面の清算明細のチェック
			for (BM_BUNKER_DTL dtl : notSeisanList) {
				String nKey = Util.avoidNull(dtl.getDenNo()) + "-" + Util.avoidNull(dtl.getGyoNo()) + "-"
						+ DateUtil.toY2MDPlainString(dtl.getNouhinDate()) + "-" + dtl.getVesselCode() + "-"
						+ dtl.getPortCode() + "-" + dtl.getBmItemCode() + "-" + dtl.getCurCode();
				if (!map.containsKey(nKey)) {
					dtl.setMark(null);
					continue;
				}
			}

			// 紐づけIDのある明細
			List<BM_BUNKER_DTL> markList = new ArrayList<BM_BUNKER_DTL>();
			// Only the rows still marked are passed on for linking to the new adjustment rows.
			for (BM_BUNKER_DTL dtl : notSeisanList) {
				if (!Util.isNullOrEmpty(dtl.getMark())) {
					markList.add(dtl);
				}
			}

			// 清算ごとに値引行を追加
			for (BM_BUNKER_DTL slist : seisanList) {
				List<BM_BUNKER_DTL> seList = new ArrayList<BM_BUNKER_DTL>();
				seList.add(slist);
				getPaymentRow(slist, seList, markList);
			}

			// 取引先通貨変更不可
			mainView.ctrlCustomer.setEditable(false);
			mainView.ctrlCurrency.setEditable(false);

			// 明細入力初期化
			getDetailPanel().getController().doNew();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 値引清算明細データ登録
	 * 
	 * @param slist
	 * @param list
	 * @param markList
	 * @throws TException
	 */
	public void getPaymentRow(BM_BUNKER_DTL slist, List<BM_BUNKER_DTL> list, List<BM_BUNKER_DTL> markList)
			throws TException {

		List<Object> tempData = null;

		BM_BUNKER_DTL dtl = null;

		// 1伝票単位で値引データの編集を行う。
		tempData = new ArrayList<Object>();

		// One adjustment is built from the settlement, turned into table values by the detail
		// controller, and appended as one row.
		dtl = convertAdjustment(slist);

		// 自動計算
		tempData = getDetailPanel().getController().getRow(dtl, list, markList);

		getDetailPanel().tbl.addRow(tempData);
	}

	/**
	 * 清算から値引データに変換
	 * 
	 * @param dtl 清算
	 * @return 値引清算データ
	 */
	protected BM_BUNKER_DTL convertAdjustment(BM_BUNKER_DTL dtl) {

		// 清算の値引データへの転換
		TTaxCalculation param = null;

		// 清算データ(値引)を編集する。
		BM_BUNKER_DTL bean = dtl.clone();

		// 清算データ区分の設定
		bean.setDataKbn(BunkerDataType.Adjustment.value);

		// 定額設定
		bean.setCostKbn(OilPriceType.DECIDED_PRICE.value);
		// 定額
		bean.setCost(bean.getFixCost());

		// 数量は使用しない
		BigDecimal suryo = BigDecimal.ZERO;
		bean.setSuryo(suryo);

		bean.setDiff(bean.getDiff());
		bean.setInKin(bean.getDiff());
		bean.setKin(convertKeyAmount(bean.getDiff()));

		// 納品日付
		bean.setNouhinDate(dtl.getDenDate());

		// 消費税額
		ConsumptionTax tax = bean.getTax();

		BigDecimal zeiKin = BigDecimal.ZERO;
		BigDecimal inZeiKin = BigDecimal.ZERO;

		// With a tax, InZeiKin is computed on InKin using the screen currency's decimals, and
		// ZeiKin on Kin using the key currency's decimals. The tax is inclusive when ZeiKbn equals
		// TaxCalcType.IN. Without a tax, both stay zero.
		if (tax != null) {
			param = TCalculatorFactory.createTaxCalculation();
			param.setInside(TaxCalcType.IN.value == bean.getZeiKbn());
			param.setAmount(bean.getInKin());

			param.setTax(tax);

			// 小数点(Currency)
			param.setDigit(mainView.ctrlCurrency.getEntity().getDecimalPoint());
			// 期中仕訳
			param.setReceivingFunction(conf.getReceivingFunction());
			param.setPaymentFunction(conf.getPaymentFunction());
			inZeiKin = calculator.calculateTax(param);

			// 換算金額の消費税額算出
			param = TCalculatorFactory.createTaxCalculation();
			param.setInside(TaxCalcType.IN.value == bean.getZeiKbn());
			param.setAmount(bean.getKin());

			param.setTax(tax);

			// 小数点(Key Currency)
			param.setDigit(conf.getKeyCurrency().getDecimalPoint());
			// 期中仕訳
			param.setReceivingFunction(conf.getReceivingFunction());
			param.setPaymentFunction(conf.getPaymentFunction());

			zeiKin = calculator.calculateTax(param);
		}

		bean.setZeiKin(zeiKin);
		bean.setInZeiKin(inZeiKin);

		// The new row has no slip number and row 0 until getEntityList numbers it. Its Mark comes
		// from the same counter as the unsettled rows, so marks do not repeat until
		// clearComponents resets the counter.
		bean.setDenNo(null);
		bean.setGyoNo(0);

		// 紐づけID
		bean.setMark(getDetailPanel().getController().detailMark++);
		return bean;

	}

	/**
	 * Hederの情報を設定
	 * 
	 * @param hdr
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {

		// After super fills the header, an empty department defaults to the user's department, and
		// an empty SWK_IRAI_DEP_CODE to that department's code.
		super.reflectHeader(hdr);

		if (Util.isNullOrEmpty(hdr.getDepartment())) {
			// 部門
			hdr.setDepartment(getUser().getDepartment());
		}

		if (Util.isNullOrEmpty(hdr.getSWK_IRAI_DEP_CODE())) {
			hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		}
	}
}
