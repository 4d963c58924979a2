/*
 * Drives a dialog where the user picks provisional-price fuel payment lines for one vessel and
 * item, enters a decided unit price, and sends the chosen lines back for settlement. The caller
 * sets slipNo, detailList and paymentList, calls initView to fill the view and attach listeners,
 * then calls show and reads result and getSeisanList once it returns. Search merges server queries
 * with matching on-screen payment lines and drops lines already referenced by adjustment lines in
 * detailList. Calculate rewrites each table row's amount, tax and difference from quantity ×
 * decided price. Settle copies the rows into seisanList, asks the manager to lock them and sets
 * result. The date filter defaults to the fiscal quarter of a base date.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.OilPaymentCurType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSlipManager;
import jp.co.zaltefen.trans2.bm.ui.BM0010OilPaymentListDialog.BMDSC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 燃料油支払一覧ダイアログ コントローラ
 */
public class BM0010OilPaymentListDialogCtrl extends TController {

	/** 画面 */
	protected BM0010OilPaymentListDialog dialog = null;

	/** 伝票種別 */
	protected SlipType slipType = null;

	/**
	 * 伝票番号.
	 */
	protected String slipNo = null;

	/**
	 * 伝票日付.
	 */
	protected Date slipDate = null;

	/**
	 * 明細一覧(実油消費 + 油種帳合).
	 */
	protected List<BM_BUNKER_DTL> detailList = null;

	/**
	 * 支払伝票明細一覧.
	 */
	protected List<BM_BUNKER_DTL> paymentList = null;

	/** キー区切り文字 */
	protected static final String KEY_SEP = "<>";

	/** 会社会計期間 */
	public FiscalPeriod fp = getCompany().getFiscalPeriod();

	/** 計算ロジック */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/**
	 * 確定されたか.<br>
	 * 確定されなかった場合にfalse.
	 */
	protected boolean result = false;

	/**
	 * 決定値伝票No及び決定値伝票行つめ内部コードからなる(ビルの支払毎に)
	 */
	protected Map<String, List<BM_BUNKER_DTL>> detailSeisan = null;

	/** 決定値伝票No及び決定値伝票行つめ内部コードからなるキーの差額合計(差額が無し0) */
	protected Map<String, BigDecimal> diffSeisan = null;

	/** 計上通貨 */
	protected Currency keyCurrency = null;

	/** 選択された精算対象ビルの支払 */
	protected List<BM_BUNKER_DTL> seisanList = null;

	/**
	 * Builds the view through the overridable createView and stores the program info. No listeners
	 * are attached here; initView must run before show, or the buttons do nothing.
	 */
	public BM0010OilPaymentListDialogCtrl(Company company, Frame parent, Boolean mordal,
		TClientProgramInfo programInfo) {
		dialog = createView(company, parent, mordal);
		// プログラム情報の設定
		setProgramInfo(programInfo);
	}

	protected void initDialogView() {
		try {
			// invokeLater defers the focus request until events already queued on the Swing thread
			// have been handled, so it runs after the dialog has been laid out. Any exception from
			// scheduling is ignored.
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					dialog.ctrlVessel.code.requestFocus();
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * 検索画面起動
	 * 
	 * @return boolean 取込されたか否か
	 */
	public boolean show() {
		// 画面中央に表示
		dialog.setLocationRelativeTo(null);
		// Once setVisible returns, result tells whether doSettle got through the lock request.
		// Cancelling through doClose leaves result unchanged.
		dialog.setVisible(true);

		return result;
	}

	/**
	 * @return detailSeisan
	 */
	public Map<String, List<BM_BUNKER_DTL>> getDetailSeisan() {
		return detailSeisan;
	}

	/**
	 * @return diffSeisan
	 */
	public Map<String, BigDecimal> getDiffSeisan() {
		return diffSeisan;
	}

	/**
	 * @return seisanList
	 */
	public List<BM_BUNKER_DTL> getSeisanList() {
		// Holds the rows that doSettle built, and stays null until doSettle has passed its row
		// checks.
		return seisanList;
	}

	/**
	 * 画面初期化
	 * 
	 * @param company
	 * @param parent
	 * @param mordal
	 * @return BM0010OilPaymentListDialog
	 */
	protected BM0010OilPaymentListDialog createView(Company company, Frame parent, Boolean mordal) {
		// Subclasses can override this to supply a different dialog; the constructor uses whatever
		// it returns.
		return new BM0010OilPaymentListDialog(company, parent, mordal);
	}

	/**
	 * ManagerのClassを返す
	 * 
	 * @return Manager
	 */

	protected Class getManagerClass() {
		// Target of every server request in this class: "get", "getFixCostList" and "lockBM".
		return OilPaymentSlipManager.class;
	}

	/**
	 * @param costomer
	 * @param cur
	 * @param date
	 */
	protected void initView(Customer costomer, Currency cur, Date date) {

		// 伝票日付一時ホルダ
		slipDate = date;

		// 計上通貨Model取得
		keyCurrency = getCompany().getAccountConfig().getKeyCurrency();

		// タイトル設定
		dialog.setTitle(getWord("CBM0124"));

		// カラム設定復元
		dialog.tbl.setTableKeyName(getClass().toString());

		// costomer must not be null. The customer code shown here is read back later as a search
		// condition by createSearchCondition and bmDialogChangeDenDate.
		dialog.txtCustomerCode.setValue(costomer.getCode());
		dialog.txtCustomerName.setValue(costomer.getNames());
		// 伝票日付の属する四半期(3ヶ月)を支払日付の範囲に設定
		setDenDatePanelRange(slipDate);

		// 通貨区分設定
		dialog.rdoCurrency.setSelectON(OilPaymentCurType.get(cur.getCode()));

		// The decided-price and difference fields use the decimal places of the passed currency,
		// while doCalculate rounds using the key currency's or USD's decimal places.
		dialog.numDecidedPrice.setDecimalPoint(cur.getDecimalPoint());
		dialog.numDiff.setDecimalPoint(cur.getDecimalPoint());

		// 品目検索窓初期化
		dialog.ctrlBmItem.getSearchCondition().setValidTerm(slipDate);
		// The item search only offers items valid on the slip date, and items past their valid
		// date are refused.
		dialog.ctrlBmItem.setAllowedOverValidDate(false);

		// 港searchhelpの設定
		dialog.ctrlPort.setVerifyCompanyCode(false);
		// イベント追加
		addViewEvent();

		// Runs after the listeners are attached, so the focus request is the last setup step.
		initDialogView();
	}

	/**
	 * イベント追加
	 */
	protected void addViewEvent() {
		// 検索ボタン
		dialog.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// doSearch runs on the event thread and handles its own TException, so the default
				// cursor always comes back once it returns.
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doSearch(); // 検索
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 確定ボタン
		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doSettle(); // 確定
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じるボタン
		dialog.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doClose(); // 閉じる
			}
		});

		dialog.ctrlVessel.addCallBackListener(new TCallBackListener() {

			// flag false means the lookup did not select a vessel, so the date range is left
			// alone.
			public void after(boolean flag) {

				if (!flag) {
					return;
				}
				// 支払日付の範囲を設定する
				bmDialogChangeDenDate();
			}
		});
		// A confirmed item selection refreshes the oil-kind text and recomputes the payment date
		// range.
		dialog.ctrlBmItem.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {

				if (!flag) {
					return;
				}
				bmDialogchangeItem();
			}
		});
		// 計算ボタンを設定する
		dialog.btnCalculation.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// doCalculate only changes table values and makes no server request, so no wait
				// cursor is set.
				doCalculate();
			}
		});

	}

	/**
	 * 品目を変更した場合名称を更新する
	 */
	protected void bmDialogchangeItem() {

		// Both code and name must be filled, which shows the lookup resolved an entity; getEntity
		// is called right after and used without a null check.
		if (Util.isNullOrEmpty(dialog.ctrlBmItem.getCode()) || Util.isNullOrEmpty(dialog.ctrlBmItem.getNames())) {
			return;
		}
		BMItem bmItem = dialog.ctrlBmItem.getEntity();
		// 品目の油種を取得して入れる
		dialog.txtOilKind.setValue(bmItem.getOilType() + " ： " + bmItem.getOilTypeName());

		// 品目コードが無い場合
		if (Util.isNullOrEmpty(dialog.ctrlBmItem.getCode())) {

			dialog.txtOilKind.clear();

		}
		// 支払日付の範囲を設定する
		bmDialogChangeDenDate();

	}

	/**
	 * 検索
	 */
	protected void doSearch() {
		// 船コードが無い場合
		if (Util.isNullOrEmpty(dialog.ctrlVessel.getCode())) {
			// 入力していません。\r\n「【％】」
			showMessage(dialog, "I00037", "CBM0014");// 船
			// Search needs both vessel and item, because createSearchCondition reads the entities
			// of both controls.
			dialog.ctrlVessel.requestTextFocus();
			return;
		}
		// 品目コードが無い場合
		if (Util.isNullOrEmpty(dialog.ctrlBmItem.getCode())) {
			// 入力していません。\r\n「【％】」
			showMessage(dialog, "I00037", "CBM0040");// 品目
			dialog.ctrlBmItem.requestTextFocus();
			return;
		}
		try {
			// テーブル表示項目を全てクリアする
			dialog.tbl.removeRow();
			// Totals from an earlier search are cleared so they cannot be taken for this result
			// set.
			dialog.numDiff.clear();
			dialog.numDecidedPrice.clear();

			// 検索条件の作成(Detail)
			OilPaymentSearchCondition oilPayCondition = createSearchCondition(false);
			// First query: unsettled payment lines in issued state at provisional price for the
			// chosen vessel, item, customer, dates, currency and port.
			oilPayCondition.setUpdKbn(SlipState.UPDATE.value);// 起票
			oilPayCondition.setBmDataType(BunkerDataType.Payment.value);// 支払
			oilPayCondition.setCostKbn(OilPriceType.PROVISIONAL_PRICE.value);// 仮単価
			oilPayCondition.setNonSeisan(true);// 未精算のものを対象とする
			// getOilPayList returns null instead of an empty list, so every later use checks for
			// null first.
			List<BM_BUNKER_DTL> oilPayList = getOilPayList(oilPayCondition);

			// Stays null for a new slip (slipNo empty); the block below runs only when an existing
			// slip is being edited.
			List<BM_BUNKER_DTL> modifyOilPayList = null;
			// 修正
			if (!Util.isNullOrEmpty(slipNo)) {
				// 検索条件作成(Slip)
				oilPayCondition.setUpdKbn(null);
				oilPayCondition.setBmDataType(BunkerDataType.Payment.value);// 支払
				oilPayCondition.setCostKbn(OilPriceType.PROVISIONAL_PRICE.value);// 仮単価
				oilPayCondition.setNonSeisan(false);
				oilPayCondition.setSeisannSlipNo(slipNo);
				modifyOilPayList = getOilPayList(oilPayCondition);
				if (modifyOilPayList == null || modifyOilPayList.isEmpty()) {
					modifyOilPayList = new ArrayList<BM_BUNKER_DTL>();
				}
				// 編集中の伝票で精算済みの他伝票の行を対象に追加
				for (int k = 0; k < modifyOilPayList.size(); k++) {
					// Keeps only lines from other slips that already carry a settlement line
					// number (not 0); those were settled into this slip and must be offered again.
					if (!slipNo.equals(modifyOilPayList.get(k).getDenNo())
						&& modifyOilPayList.get(k).getSeisanGyoNo() != 0) {
						// The first query may have returned null, so the list is created before
						// adding.
						if (oilPayList == null || oilPayList.isEmpty()) {
							oilPayList = new ArrayList<BM_BUNKER_DTL>();
						}
						oilPayList.add(modifyOilPayList.get(k));
					}
				}
			}
			// 検索結果より、既に精算データ上に存在する精算済みデータは省く
			for (BM_BUNKER_DTL oilDtl : detailList) {
				// 精算明細以外はスキップ
				if (BunkerDataType.Adjustment.value != oilDtl.getDataKbn()) {
					// Only adjustment lines carry source payment lists (getMotoList).
					continue;
				}
				// 検索結果リストが空のときは省略。
				if (Util.isNullOrEmpty(oilPayList)) {
					// Once every search result has been removed, no further matching is needed.
					break;
				}
				List<BM_BUNKER_DTL> motoPayList = oilDtl.getMotoList();
				// モト支払リストがないときは省く
				if (motoPayList == null) {
					continue;
				}
				for (int j = 0; j < motoPayList.size(); j++) {
					// 精算伝票Noの無いデータは処理しない
					if (Util.isNullOrEmpty(motoPayList.get(j).getSeisanDenNo())) {
						// A source line without a settlement slip number does not mark any payment
						// as already settled.
						continue;
					}
					// 検索結果すべてと照合処理
					for (int i = 0; i < oilPayList.size(); i++) {
						// A result is removed when its slip number (Util.avoidNull on both sides)
						// and its line number both equal those of a source line that has a
						// settlement slip number.
						if (Util.avoidNull(motoPayList.get(j).getDenNo()).equals(
							Util.avoidNull(oilPayList.get(i).getDenNo()))
							&& motoPayList.get(j).getGyoNo() == oilPayList.get(i).getGyoNo()) {
							oilPayList.remove(oilPayList.get(i));
						}
					}
				}
			}
			// 画面上の支払伝票明細のうち、選択条件と一致するものを追加
			for (BM_BUNKER_DTL paySlipdetail : paymentList) {
				// 当該明細の船が選択条件と一致
				if (!paySlipdetail.getVesselCode().equals(dialog.ctrlVessel.getCode())) {
					// On-screen payment lines are filtered to the chosen vessel, item and
					// provisional cost type, the same conditions the server query used.
					continue;
				}
				// 当該明細の品目が選択条件と一致
				if (!paySlipdetail.getBmItemCode().equals(dialog.ctrlBmItem.getCode())) {
					continue;
				}
				// 仮単価の伝票
				if (paySlipdetail.getCostKbn() != OilPriceType.PROVISIONAL_PRICE.value) {
					continue;
				}
				// Creates a list to add to when the queries and removals left null or nothing.
				if (Util.isNullOrEmpty(oilPayList) || oilPayList.size() == 0) {
					oilPayList = new ArrayList<BM_BUNKER_DTL>();
				}
				// 伝票日付には編集中の伝票日付を入れる
				// 港が無い場合はそのまま追加する、港が有る場合は港が一致する場合のみ追加
				if (Util.isNullOrEmpty(dialog.ctrlPort.getCode())) {
					// The element of paymentList itself gets slipDate as its slip date; a clone of
					// it is what goes into the result list.
					paySlipdetail.setDenDate(slipDate);
					oilPayList.add(paySlipdetail.clone());
				} else {
					// With a port chosen, a line is added only when its port code equals it;
					// getPortCode is used without a null check.
					if (paySlipdetail.getPortCode().equals(dialog.ctrlPort.getCode())) {
						paySlipdetail.setDenDate(slipDate);
						oilPayList.add(paySlipdetail.clone());
					}
				}
			}
			// 明細リストがある場合のみテーブルに表示。存在しない場合はメッセージ表示。
			if (oilPayList != null && !oilPayList.isEmpty()) {
				// 取得した値をテーブル内に設定
				for (BM_BUNKER_DTL beanData : oilPayList) {
					// 伝票付け替えデータの精算先の伝票No・日付等を見ないようにする
					beanData.setSeisanDenNo(null);
					// Each displayed row has its settlement slip number and date cleared; doSettle
					// later fills them with the row's own values.
					beanData.setSeisanDenDate(null);
					// getData puts the bean itself in column 0, so the table rows and oilPayList
					// share the same objects.
					dialog.tbl.addRow(getData(beanData));
				}
				// The decided price can be typed only after at least one row is shown.
				dialog.numDecidedPrice.setEditable(true);
			} else {
				// I00184 = 検索条件に該当する支払データがありません。
				showMessage(dialog, "I00184");
			}

		} catch (TException e) {
			// Errors from either request are passed to errorHandler; rows already added stay in
			// the table.
			errorHandler(e);
		}
	}

	/**
	 * 決定値を検索する<br>
	 * 既に登録されている伝票から決定値を検索する<br>
	 * 見つからない場合は明細一覧の同船・同一油種の決定値で補完する<br>
	 * 
	 * @param detail 対象明細
	 * @return 決定値
	 * @throws TException
	 */

	protected BigDecimal searchDecidedPrice(BM_BUNKER_DTL detail) throws TException {
		// 検索条件の作成(Slip)
		OilPaymentSearchCondition oilPayCondition = createSearchCondition(true);
		// Looks for adjustment lines at decided price. createSearchCondition(true) filters by oil
		// type rather than item or customer.
		oilPayCondition.setBmDataType(BunkerDataType.Adjustment.value);
		oilPayCondition.setCostKbn(OilPriceType.DECIDED_PRICE.value);

		// Returns null rather than an empty list when nothing matches.
		List<BM_BUNKER_DTL> dicideOilPayList = getDicidedPriceList(oilPayCondition);
		if (dicideOilPayList != null && !dicideOilPayList.isEmpty()) {
			// 現在編集中の自分の伝票のものは省く
			// ただし付け替えされた場合は、精算先の伝票Noを利用する
			for (int i = dicideOilPayList.size() - 1; i >= 0; i--) {
				// The loop walks from the end, so removing the current element never shifts
				// elements it has yet to visit.
				BM_BUNKER_DTL dicidedBean = dicideOilPayList.get(i);
				String selectedSlipNo = null;
				// A payment row names the slip it was settled into through seisanDenNo, while an
				// adjustment row is itself that slip.
				if (BunkerDataType.Payment.value == dicidedBean.getDataKbn()) {
					// 支払伝票の場合は、既に精算済みであるため、精算伝票Noを使用
					selectedSlipNo = dicidedBean.getSeisanDenNo();
				} else {
					// 精算伝票の場合は、伝票Noを使用
					selectedSlipNo = dicidedBean.getDenNo();
				}
				// Rows belonging to the slip being edited are dropped, so its own earlier value is
				// not offered back to it.
				if (selectedSlipNo != null && selectedSlipNo.equals(slipNo)) {
					dicideOilPayList.remove(dicidedBean);
				}

			}
			// 先頭の単価を返す
			if (dicideOilPayList.size() != 0) {
				// Uses the cost of the first remaining row in the order the manager returned them.
				return dicideOilPayList.get(0).getCost();
			}
		}

		// 値が無くても当該伝票外で同船・同一油種の決定値の設定が試行中の決定値伝票にあるかも
		if (detailList == null || detailList.isEmpty()) {
			// With no local details there is nothing to fall back on, and the caller gets null.
			return null;
		}
		// 当該「船・油種」と同じ伝票が存在する場合、決定値仮伝票での値で補完
		for (BM_BUNKER_DTL oilPayment : detailList) {
			// 精算明細
			if (BunkerDataType.Adjustment.value != oilPayment.getDataKbn()) {
				continue;
			}
			// 決定値
			if (OilPriceType.DECIDED_PRICE.value != oilPayment.getCostKbn()) {
				continue;
			}
			// 当該明細の「船・油種」が選択条件と一致
			if (!detail.getVesselCode().equals(oilPayment.getVesselCode())) {
				continue;
			}
			if (!detail.getOilTypeKbn().equals(oilPayment.getOilTypeKbn())) {
				continue;
			}
			// Fallback: the fixCost of the first local adjustment line at decided price with the
			// same vessel code and oil type.
			return oilPayment.getFixCost();
		}
		return null;
	}

	/**
	 * 起票した支払伝票から決定値を検索する
	 * 
	 * @param oilPayCondition
	 * @return 起票した支払伝票の決定値リスト
	 */
	protected List<BM_BUNKER_DTL> getDicidedPriceList(OilPaymentSearchCondition oilPayCondition) throws TException {
		// Typed by unchecked cast; the manager returns a list of detail rows for "getFixCostList".
		List<BM_BUNKER_DTL> dicidePriceList = (List<BM_BUNKER_DTL>) request(getManagerClass(), "getFixCostList",
			oilPayCondition);
		if ((dicidePriceList == null) || (dicidePriceList.isEmpty())) {
			return null;
		}
		return dicidePriceList;
	}

	/**
	 * 条件設定
	 * 
	 * @return 条件
	 */
	protected OilPaymentSearchCondition createSearchCondition(boolean isSearchFixCost) {
		// true gives a condition for a decided-price lookup by oil type only, so other items of
		// that oil type and other customers count too. false filters by item and customer instead.
		// Both set vessel, date range, currency and port.
		OilPaymentSearchCondition oilPayCondition = new OilPaymentSearchCondition();

		// 会社コード
		oilPayCondition.setCompanyCode(getCompanyCode());

		// 船
		oilPayCondition.setVessel(dialog.ctrlVessel.getEntity());

		// 決定値検索の場合は油種コード、それ以外は品目・相手先コード
		if (isSearchFixCost) {
			// 当該画面の品目から油種コードを受け取る
			oilPayCondition.setOilKbn(dialog.ctrlBmItem.getEntity().getOilType());
		} else {
			// 選択画面の検索条件
			// 品目
			oilPayCondition.setBmItem(dialog.ctrlBmItem.getEntity());
			// 相手先
			oilPayCondition.setCustomerCode(dialog.txtCustomerCode.getValue());
		}
		// 伝票日付MIN
		oilPayCondition.setSlipDateFrom(dialog.ctrlSlipDateRange.getValueFrom());
		// 伝票日付MAX
		oilPayCondition.setSlipDateTo(dialog.ctrlSlipDateRange.getValueTo());

		// 通貨コード
		oilPayCondition.setCurrencyCode(((OilPaymentCurType) dialog.rdoCurrency.getSelected()).code);
		// 港
		oilPayCondition.setPortCode(dialog.ctrlPort.getCode());
		// The currency code comes from the selected radio value, which must be an
		// OilPaymentCurType.
		return oilPayCondition;
	}

	/**
	 * 支払伝票を取得する
	 * 
	 * @param oilPayCondition
	 * @return 起票した支払伝票リスト
	 */
	protected List<BM_BUNKER_DTL> getOilPayList(OilPaymentSearchCondition oilPayCondition) throws TException {
		// A null or empty answer is turned into null, which doSearch and bmDialogChangeDenDate
		// both check for.
		List<BM_BUNKER_DTL> payList = (List<BM_BUNKER_DTL>) request(getManagerClass(), "get", oilPayCondition);
		if ((payList == null) || (payList.isEmpty())) {
			return null;
		}
		return payList;
	}

	/**
	 * 確定
	 */
	protected void doSettle() {
		// Any TException from the lock request goes to errorHandler, and the dialog stays open
		// with result false.
		try {

			// 1件もない場合
			if (dialog.tbl.getRowCount() == 0) {
				// 検索結果0件な場合 条件を変え、再検索してください
				showMessage(dialog, "I00481");
				// 焦点は「検索」ボタンへ
				dialog.btnSearch.requestFocus();
				// Focus goes to Search, since an empty table can only be filled by searching
				// again.
				return;
			}
			// 最終精算額(実績額)が計算されていない場合
			if (Util.isNullOrEmpty(dialog.tbl.getRowValueAt(0, BMDSC.reJpyAmount))) {
				// 入力していません。\r\n「【％】」
				showMessage(dialog, "I00037", "CBM0125");// 最終精算額(実績額)
				// Only row 0 is checked, because doCalculate fills the recalculated columns of
				// every row in one pass.
				dialog.numDecidedPrice.requestTextFocus();
				return;
			}
			// テーブル内の各明細に決定値・差額を設定して精算リストに詰め込む
			List<BM_BUNKER_DTL> paymentData = new ArrayList<BM_BUNKER_DTL>();
			for (int i = 0; i < dialog.tbl.getRowCount(); i++) {
				BM_BUNKER_DTL bean = new BM_BUNKER_DTL();
				// The object taken from the table is the row's bean, so these changes also show up
				// in the table's column 0.
				bean = (BM_BUNKER_DTL) dialog.tbl.getRowValueAt(i, BMDSC.bean);
				// 決定値
				bean.setFixCost(dialog.numDecidedPrice.getBigDecimal());
				// 差額
				bean.setDiff(DecimalUtil.toBigDecimalNVL(dialog.tbl.getRowValueAt(i, BMDSC.diff)));
				// 精算伝票情報に当レコードの伝票日付・伝票No・行Noを設定
				bean.setSeisanDenDate(bean.getDenDate());
				// Each row is settled into itself: its settlement slip date, number and line
				// become its own date, number and line.
				bean.setSeisanDenNo(bean.getDenNo());
				bean.setSeisanGyoNo(bean.getGyoNo());
				paymentData.add(bean);
			}

			// 戻り値設定
			seisanList = paymentData;

			int maxRow = paymentData.size() - 1;

			List<BM_BUNKER_DTL> dtls = new ArrayList<BM_BUNKER_DTL>();

			BM_BUNKER_DTL dtl = new BM_BUNKER_DTL();

			for (int i = maxRow; i >= 0; i--) {

				if (Util.isNullOrEmpty(paymentData.get(i).getDenNo())) {
					// 発生元伝票No
					dtl.setDenNo(paymentData.get(i).getDenNo());
					// 発生元伝票行
					dtl.setGyoNo(paymentData.get(i).getGyoNo());
					dtls.add(dtl);
				}
			}

			// ロック
			request(getManagerClass(), "lockBM", paymentData);

			// seisanList is assigned before the lock, so it holds the rows even if lockBM throws,
			// though result then stays false.
			result = true;

			doClose();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面を閉じる
	 */
	protected void doClose() {
		// Only hides the dialog, which lets show return; the controller's state and the table
		// remain.
		dialog.setVisible(false);
	}

	/**
	 * 計算ボタン押下時処理　テーブル内の各行の最終精算額(実績額)・消費税を再計算する 差額も自動再計算する
	 */
	protected void doCalculate() {
		// 1件もない場合
		if (dialog.tbl.getRowCount() == 0) {
			// 検索結果0件な場合 条件を変え、再検索してください
			showMessage(dialog, "I00481");
			// 焦点は「検索」ボタンへ
			dialog.btnSearch.requestFocus();
			// Calculate needs rows to work on, the same rule doSettle applies.
			return;
		}
		// 決定値が設定されていない場合
		if (BigDecimal.ZERO.compareTo(dialog.numDecidedPrice.getBigDecimalValue()) == 0) {
			// 入力していません。\r\n「【％】」
			showMessage(dialog, "I00037", "CBM0009");// 決定値
			// A decided price of zero counts as not entered.
			dialog.numDecidedPrice.requestTextFocus();
			return;
		}
		BigDecimal totalDiff = BigDecimal.ZERO;
		// Starts from the key currency's decimal places and switches to USD's for a row whose
		// currency code differs from the key currency.
		int dec = keyCurrency.getDecimalPoint();
		AccountConfig kconf = getCompany().getAccountConfig();

		// 数量 × 決定値で各行を再計算する
		for (int i = 0; i < dialog.tbl.getRowCount(); i++) {
			// The row's bean is updated in place along with the displayed columns.
			BM_BUNKER_DTL dtl = (BM_BUNKER_DTL) dialog.tbl.getRowValueAt(i, BMDSC.bean);
			if (!dtl.getCurCode().equals(keyCurrency.getCode())) {
				// USD
				dec = getCompany().getUSD().getDecimalPoint();
			}
			// Example with dec 0: quantity 12.345 × price 500 = 6172.5, which calculateDecimal
			// rounds to 6173.
			BigDecimal suryo = dtl.getSuryo();
			// 最終精算の本体額
			BigDecimal cost = calculateDecimal(suryo.multiply(dialog.numDecidedPrice.getBigDecimal()), dec);

			// 消費税
			ConsumptionTax tax = dtl.getTax();
			/** 最終精算の消費税額 */
			BigDecimal taxKin = BigDecimal.ZERO;
			// 差額
			BigDecimal diff = BigDecimal.ZERO;
			// A row without a tax model gets zero tax.
			if (tax == null) {
				taxKin = BigDecimal.ZERO;
			} else {
				TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
				// setInside is true when the row's tax category equals TaxCalcType.IN; the
				// company's receiving and payment settings go to the calculator unchanged.
				param.setInside(TaxCalcType.IN.value == dtl.getZeiKbn());
				param.setAmount(cost);
				param.setTax(tax);
				param.setDigit(dec);
				param.setReceivingFunction(kconf.getReceivingFunction());
				param.setPaymentFunction(kconf.getPaymentFunction());
				taxKin = calculator.calculateTax(param);
			}
			// 差額:再計算本体額-明細の本体額
			diff = cost.subtract(dtl.getInKin());
			// 再計算結果を設定
			dialog.tbl.setValueAt(NumberFormatUtil.formatNumber(cost, dec), i, BMDSC.reJpyAmount);
			dialog.tbl.setValueAt(NumberFormatUtil.formatNumber(taxKin, dec), i, BMDSC.reTaxAmount);
			dialog.tbl.setValueAt(NumberFormatUtil.formatNumber(diff, dec), i, BMDSC.diff);

			// doSettle reads the difference again from the formatted table column, not from this
			// field.
			dtl.setDiff(diff);
			// 合計を出す
			totalDiff = totalDiff.add(diff);

		}
		// The total shown is the sum of every row's unrounded-again difference, e.g. 173 + (−20) =
		// 153.
		dialog.numDiff.setNumberValue(totalDiff);
	}

	/**
	 * 端数処理を指定された位までで処理を行う(四捨五入)
	 * 
	 * @param num 対象値
	 * @param dec 小数点以下桁数
	 * @return 処理結果
	 */
	protected BigDecimal calculateDecimal(BigDecimal num, int dec) {
		// null and zero return zero at once; any other value is rounded to dec places, with
		// HALF_UP passed as the mode, e.g. 2.345 with dec 2 gives 2.35.
		if ((num == null) || BigDecimal.ZERO.compareTo(num) == 0) {
			return BigDecimal.ZERO;
		}

		RoundingMode mode = RoundingMode.HALF_UP;
		return DecimalUtil.getEvenNum(num, dec, mode);
	}

	/**
	 * データ受け渡し用フォーマット
	 * 
	 * @param beanData
	 * @return データ受け渡し用リスト
	 */
	protected List<Object> getData(BM_BUNKER_DTL beanData) {

		List<Object> list = new ArrayList<Object>();
		// Amounts and unit cost show 0 decimal places unless the row's currency is the company's
		// USD, which uses USD's decimal places.
		int digit = 0;
		if (getCompany().getUSD().getCode().equals(beanData.getCurCode())) {
			digit = getCompany().getUSD().getDecimalPoint();
		}
		// The bean goes in column 0 so that BMDSC.bean can find it later; the column order must
		// match the BMDSC indices.
		list.add(beanData);
		// 0 Model
		list.add(DateUtil.toYMDString(beanData.getDenDate()));// 1 伝票日付
		list.add(DateUtil.toYMDString(beanData.getNouhinDate()));// 2 出荷日付
		list.add(beanData.getPortCode());// 3 港コード
		list.add(beanData.getPortNames());// 4 港名称
		list.add(beanData.getCurCode());// 5 通貨コード
		// Rate is always shown with 4 decimal places and quantity with 3.
		list.add(NumberFormatUtil.formatNumber(beanData.getCurRate(), 4));// 6 為替レート
		list.add(NumberFormatUtil.formatNumber(beanData.getCost(), digit));// 7 単価
		list.add(NumberFormatUtil.formatNumber(beanData.getSuryo(), 3));// 8 数量
		list.add(NumberFormatUtil.formatNumber(beanData.getInKin(), digit));// 9 本体額
		list.add(NumberFormatUtil.formatNumber(beanData.getInZeiKin(), digit));// 10 消費税額
		// The three recalculated columns stay empty until doCalculate, and doSettle treats an
		// empty amount in row 0 as not calculated.
		list.add(null);// 11 再計算実額
		list.add(null);// 12 再計算消費税
		list.add(null);// 13 差額
		return list;
	}

	/**
	 * @param slipNo 伝票番号
	 */
	public void setSlipNo(String slipNo) {
		// Empty or null marks a new slip; doSearch then skips the query for lines settled into
		// this slip.
		this.slipNo = slipNo;
	}

	/**
	 * @param slipType 伝票種別情報を設定する
	 */
	public void setSlipType(SlipType slipType) {
		this.slipType = slipType;
	}

	/**
	 * 明細一覧の設定
	 * 
	 * @param list
	 */
	public void setDetailList(List<BM_BUNKER_DTL> list) {
		// Must be set before a search or a vessel or item change, because detailList is iterated
		// without a null check.
		this.detailList = list;
	}

	/**
	 * 支払伝票明細一覧の設定
	 * 
	 * @param list
	 */
	public void setPaymentList(List<BM_BUNKER_DTL> list) {
		// Must be set before searching, because doSearch iterates it without a null check.
		this.paymentList = list;
	}

	/**
	 * Finds a base date and sets the payment date range to that date's fiscal quarter. It first
	 * looks for the earliest delivery date among local adjustment lines for the chosen vessel and
	 * oil type. Without one, it asks the server for the earliest slip date of matching provisional
	 * payments. If neither gives a date, the range stays as it was.
	 */
	private void bmDialogChangeDenDate() {
		// 1.船コード・品目コードが選択されていない場合なにもしない
		if (Util.isNullOrEmpty(dialog.ctrlVessel.getCode())) {
			return;
		}
		if (Util.isNullOrEmpty(dialog.ctrlBmItem.getCode())) {
			return;
		}
		// The condition is filled only when no local adjustment line matched.
		OilPaymentSearchCondition condition = new OilPaymentSearchCondition();

		Date minDate = null;
		Date tempDate = null;
		// 支払伝票明細でなく、明細一覧の精算明細より日付を設定する
		for (BM_BUNKER_DTL detail : detailList) {
			// 精算明細でない・・スキップ
			if (BunkerDataType.Adjustment.value != detail.getDataKbn()) {
				continue;
			}
			// 選択された船でない・・スキップ
			if (!dialog.ctrlVessel.getEntity().getCode().equals(detail.getVesselCode())) {
				continue;
			}
			// 選択された油種でない・・スキップ
			if (!dialog.ctrlBmItem.getEntity().getOilType().equals(detail.getOilTypeKbn())) {
				continue;
			}
			// 1個目のデータは無条件代入するが、2個目以降は比較
			if (Util.isNullOrEmpty(tempDate)) {
				// 代入
				tempDate = detail.getNouhinDate();
			} else {
				// 代入済の日付と
				// 明細の出荷日付を比較
				if (Util.isSmallerThenByYMD(detail.getNouhinDate(), tempDate)) {
					// 明細の方が早い場合
					// 代入
					tempDate = detail.getNouhinDate();
				}
			}
		}
		// 該当する精算明細が無い場合
		if (Util.isNullOrEmpty(tempDate)) {
			// Unlike doSearch's query, there are no date or port conditions here, so payments
			// outside the current range can move it.
			condition.setCompanyCode(getCompanyCode());
			// 船
			condition.setVessel(dialog.ctrlVessel.getEntity());
			// 油種コード
			condition.setOilKbn(dialog.ctrlBmItem.getEntity().getOilType());
			// 品目
			condition.setBmItem(dialog.ctrlBmItem.getEntity());
			// 相手先
			condition.setCustomerCode(dialog.txtCustomerCode.getValue());

			// 通貨コード
			condition.setCurrencyCode(((OilPaymentCurType) dialog.rdoCurrency.getSelected()).code);

			// 2.同条件の支払があるかチェック
			// 起票
			condition.setUpdKbn(SlipState.UPDATE.value);
			// 支払
			condition.setBmDataType(BunkerDataType.Payment.value);
			// 仮単価
			condition.setCostKbn(OilPriceType.PROVISIONAL_PRICE.value);
			// 自分以外の支払も条件に加えるため、画面PKは条件にいれない

			List<BM_BUNKER_DTL> oilPayList = new ArrayList<BM_BUNKER_DTL>();
			try {
				oilPayList = getOilPayList(condition);
				if (!Util.isNullOrEmpty(oilPayList)) {
					// 一致するデータのなかの最小のものをセットする
					for (BM_BUNKER_DTL beanData : oilPayList) {
						// Only payments that are unsettled or settled into the slip being edited
						// count toward the minimum.
						if (Util.isNullOrEmpty(beanData.getSeisanDenNo()) || beanData.getSeisanDenNo().equals(slipNo)) {
							if (!Util.isNullOrEmpty(beanData.getDenDate())) {
								// 空か判別
								if (Util.isNullOrEmpty(minDate)) {
									// 空の場合そのまま代入
									minDate = beanData.getDenDate();
								} else {
									// 1行がすでに存在する場合
									// 登録しているものより、現在のデータが若い場合minDateに現在のデータの伝票日付を代入する
									if (Util.isSmallerThenByYMD(beanData.getDenDate(), minDate)) {
										minDate = beanData.getDenDate();
									}
								}
							}
						}
					}
					// When matches exist but none has a slip date, the range is not changed.
					if (!Util.isNullOrEmpty(minDate)) {
						// 一致した場合、一致日付を設定
						setDenDatePanelRange(minDate);
					}
					// Returns whether or not a date was found; nothing after the try is left to
					// run anyway.
					return;
				}
			} catch (TException e) {
				// A failed request is only printed, and the existing range stays.
				e.printStackTrace();
			}

		} else {
			// 一致する場合一致日付を設定
			setDenDatePanelRange(tempDate);
		}
	}

	/**
	 * 支払日付の範囲に、指定日付の属する四半期を設定する
	 * 
	 * @param date
	 */
	private void setDenDatePanelRange(Date date) {
		// Fiscal months 1–3, 4–6, 7–9 and 10–12 start at the period start plus 0, 3, 6 and 9
		// months, and the range runs from the first day of that month to the last day two months
		// later. Example: period beginning April 1 and getFiscalMonth giving 5 → start July →
		// range July 1 to September 30.
		Date strDate = null;
		Date endDate = null;
		FiscalPeriod period = getCompany().getFiscalPeriod();
		// 期首日を取得
		Date beginningPeriod = period.getDateBeginningOfPeriod(DateUtil.toDateNE(date));
		// 月度を取得１月～１２月
		int tukido = period.getFiscalMonth(DateUtil.toDateNE(date));
		switch (tukido) {
			case 1:
				strDate = beginningPeriod;
				break;
			case 2:
				strDate = beginningPeriod;
				break;
			case 3:
				strDate = beginningPeriod;
				break;
			case 4:
				strDate = DateUtil.addMonth(beginningPeriod, 3);
				break;
			case 5:
				strDate = DateUtil.addMonth(beginningPeriod, 3);
				break;
			case 6:
				strDate = DateUtil.addMonth(beginningPeriod, 3);
				break;
			case 7:
				strDate = DateUtil.addMonth(beginningPeriod, 6);
				break;
			case 8:
				strDate = DateUtil.addMonth(beginningPeriod, 6);
				break;
			case 9:
				strDate = DateUtil.addMonth(beginningPeriod, 6);
				break;
			case 10:
				strDate = DateUtil.addMonth(beginningPeriod, 9);
				break;
			case 11:
				strDate = DateUtil.addMonth(beginningPeriod, 9);
				break;
			case 12:
				strDate = DateUtil.addMonth(beginningPeriod, 9);
				break;
		}

		// Two months after the quarter's first month is its last month; getLastDate then gives
		// that month's final day.
		endDate = DateUtil.addMonth(strDate, 2);
		dialog.ctrlSlipDateRange.dateFrom.setValue(DateUtil.getFirstDate(strDate));
		dialog.ctrlSlipDateRange.dateTo.setValue(DateUtil.getLastDate(endDate));
	}

}
