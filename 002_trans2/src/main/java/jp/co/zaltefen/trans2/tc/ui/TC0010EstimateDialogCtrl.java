/*
 * Runs the estimate slip picker opened from the time-charter slip entry screen and copies the
 * chosen slip into that screen. The constructor builds the modal dialog, fills its charterer and
 * vessel from the entry screen and attaches the button listeners. 検索 validates the date filters
 * and builds a SettlementSlipCondition. It asks SettlementSlipManager for header rows and lists
 * them, with each TC_HDR in the last column. 決定 loads the full slip for the selected header and
 * clears links on its detail rows. It fills and sums the entry screen through mainCtrl, locks
 * charterer and vessel, and sets option to 1, which show() returns.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.tc.define.TCCurrencyType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipManager;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_CMMN;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;

/**
 * 概算伝票一覧ダイアログ コントローラ
 */
public class TC0010EstimateDialogCtrl extends TTableController {

	/** オプション(0...キャンセル、1...OK) */
	protected int option = 0;

	/** 定期傭船概算伝票選択ダイアログ */
	public TC0010EstimateDialog dialog = null;

	/** 定期傭船伝票入力画面のコントローラ */
	public TC0010SettlementSlipPanelCtrl mainCtrl = null;

	/** 定期傭船伝票入力画面 */
	public TC0010SettlementSlipPanel mainView = null;

	/**
	 * コンストラクタ
	 * 
	 * @param mainCtrl
	 */
	public TC0010EstimateDialogCtrl(TC0010SettlementSlipPanelCtrl mainCtrl) {

		this.mainCtrl = mainCtrl;

		// mainView must be set before createEstimateDialog and initDialog, which both read it;
		// initDialog and addEvent in turn use the dialog's components, so the three steps keep
		// this order.
		this.mainView = mainCtrl.mainView;

		// 画面作成
		this.dialog = createEstimateDialog();

		// 初期化
		initDialog();

		// イベントの追加
		addEvent();

	}

	/**
	 * 定期傭船概算伝票選択ダイアログ作成
	 * 
	 * @return 定期傭船概算伝票選択ダイアログ
	 */
	public TC0010EstimateDialog createEstimateDialog() {
		// Passing true makes the dialog modal, so setVisible(true) in show() blocks until a button
		// hides it.
		return new TC0010EstimateDialog(mainView.getParentFrame(), true);
	}

	/**
	 * 定期傭船概算伝票選択ダイアログを初期化する。
	 */
	protected void initDialog() {

		dialog.txtCharterer.setValue(mainView.ctrlCharterer.code.getValue());
		dialog.txtVessel.setValue(mainView.ctrlCompanyVessel.ctrlVessel.getCode());

		// 決定 stays off until a search returns at least one row, so it cannot fire with nothing to
		// select.
		dialog.btnEnter.setEnabled(false);
	}

	/**
	 * イベントを追加する。
	 */
	protected void addEvent() {

		// 07.定期傭船概算伝票検索ボタン
		dialog.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_onClick();

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 08.定期傭船概算伝票決定ボタン
		dialog.btnEnter.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnEnter_onClick();

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 09.定期傭船概算伝票取消ボタン
		dialog.btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// カーソルを待機にする
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Cancel only hides the dialog and leaves option untouched, so show() returns
				// whatever value option already holds.
				dialog.setVisible(false);

				// カーソルを元に戻す
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});
	}

	/**
	 * 定期傭船概算伝票一覧の検索処理を行う。
	 */
	protected void btnSearch_onClick() {
		try {

			// 入力チェック
			if (!checkRoughEstimateInput()) {
				return;
			}

			// The table is cleared before the query, so a search with no hits or a TException
			// leaves an empty list rather than stale rows.
			getTable().removeRow();

			// 条件作成
			SettlementSlipCondition condition = getCondition();

			// 検索
			@SuppressWarnings("unchecked")
			List<TC_HDR> hrdDataList = (List<TC_HDR>) request(getManagerClass(), "getHdrDataList",
				new Object[] { condition });

			// An empty result switches 決定 off again, so an earlier successful search cannot leave
			// it enabled with no rows.
			if (hrdDataList.size() == 0) {
				dialog.btnEnter.setEnabled(false);
				showMessage(dialog, "I00022");// 対象のデータは存在しません。
				return;
			}

			// データセット
			setDataList(hrdDataList);

			dialog.btnEnter.setEnabled(true);
		} catch (TException e) {
			errorHandler(dialog, e);
		}
	}

	/**
	 * 定期傭船概算伝票検索条件を取得
	 * 
	 * @return 定期傭船概算伝票検索条件
	 */
	protected SettlementSlipCondition getCondition() {

		SettlementSlipCondition condition = new SettlementSlipCondition();

		// 伝票番号
		condition.setVoucherNo(Util.avoidNull(dialog.txtSlipNumber.getValue()));

		// 伝票日付
		if (!Util.isNullOrEmpty(dialog.txtSlipDate.getValue())) {
			condition.setVoucherDateFrom(dialog.txtSlipDate.getStartDate());
			condition.setVoucherDateTo(dialog.txtSlipDate.getEndDate());
		}

		// CP DD
		if (!Util.isNullOrEmpty(dialog.txtCpdd.getValue())) {
			condition.setContractDateFrom(dialog.txtCpdd.getStartDate());
			condition.setContractDateTo(dialog.txtCpdd.getEndDate());
		}

		// Date of Delivery
		if (!Util.isNullOrEmpty(dialog.txtDeliveryDate.getValue())) {
			condition.setDeliveryDateFrom(dialog.txtDeliveryDate.getStartDate());

			// 日付フォーマットによって処理を分ける
			if (dialog.txtDeliveryDate.getValue().toString().length() == 10) {
				// 10桁の場合は終了日の翌日までを検索対象とする
				condition.setDeliveryDateTo(DateUtil.addDay(dialog.txtDeliveryDate.getEndDate(), 1));
			} else {
				// The delivery filter is one day wider than the slip date and CP DD filters only
				// when exactly 10 characters were entered.
				condition.setDeliveryDateTo(dialog.txtDeliveryDate.getEndDate());
			}
		}

		// 傭船者
		condition.setChartererCode(Util.avoidNull(dialog.txtCharterer.getValue()));

		// 船舶
		condition.setVesselCode(Util.avoidNull(dialog.txtVessel.getValue()));

		// 伝票摘要
		condition.setRemark(Util.avoidNull(dialog.txtSlipApplicable.getValue()));

		// 船費区分 イン/アウト
		if (mainCtrl.isTcOut) {
			condition.setVesselFeeType(VesselFeeType.CHARTERAGE_OUT);
		} else {
			condition.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		}

		// 会社コード
		condition.setCompanyCode(mainCtrl.getCompanyCode());

		// 定期傭船　伝票種別　＝　概算伝票
		condition.setTcSlipType(TCSlipType.ESTIMATED.value);

		// 指定したデン№
		condition.setDenNo(mainView.ctrlSlipNo.getValue());

		// Text filters pass through Util.avoidNull, while company, the estimated slip type and the
		// entry screen's slip number are set on every call regardless of the inputs.
		return condition;
	}

	/**
	 * 定期傭船概算伝票一覧データをセットする。
	 * 
	 * @param list 定期傭船概算伝票リスト
	 */
	protected void setDataList(List<TC_HDR> list) {

		// テーブルクリア
		getTable().removeRow();

		// テーブルに表示
		for (TC_HDR bean : list) {

			// Values are added in CHAR_SC order, one per column, so adding, removing or moving a
			// column in the dialog needs the same change here.
			List<Object> objList = new ArrayList<Object>();

			// 伝票番号
			objList.add(bean.getVOUCHER_NO());

			// 伝票日付
			objList.add(DateUtil.toYMDString(bean.getVOUCHER_DATE()));

			// 傭船者
			objList.add(bean.getCHARTERER_CODE());

			// 船舶コード
			objList.add(bean.getVESSEL_CODE());

			// CP DD
			objList.add(DateUtil.toYMDString(bean.getCP_DATE()));

			// Date of Delivery
			objList.add(DateUtil.toYMDHMString(bean.getDEL_DATE()));

			// 伝票摘要
			objList.add(bean.getREMARK());

			objList.add(bean);

			getTable().addRow(objList);
		}

		// setDataList is only called from btnSearch_onClick with a non-empty list, so row 0 exists
		// to select.
		getTable().setRowSelection(0);
	}

	/**
	 * 「決定」ボタンアクション
	 */
	protected void btnEnter_onClick() {
		try {

			// The selected row's TC_HDR supplies the key of the slip to load (company, voucher
			// date and voucher number) plus its fee type and slip type.
			TC_HDR bean = (TC_HDR) getTable().getSelectedRowValueAt(TC0010EstimateDialog.CHAR_SC.bean);

			SettlementSlipCondition condition = new SettlementSlipCondition();
			condition.setCompanyCode(bean.getKAI_CODE());
			condition.setVoucherDate(bean.getVOUCHER_DATE());
			condition.setVoucherNo(bean.getVOUCHER_NO());
			condition.setProgramId(getProgramCode());
			condition.setUserId(getUserCode());

			// 船費区分・伝票種別
			condition.setVesselFeeType(VesselFeeType.get(bean.getBR_KBN()));
			condition.setTcSlipType(bean.getSA_KBN());

			// getUnlockCondition() is null on the first pick and otherwise carries the previously
			// chosen estimate number, passed together with the new slip's key to the manager's get
			// method.
			SettlementSlip slip = (SettlementSlip) request(getManagerClass(), "get", new Object[] { getUnlockCondition(),
					condition, true });

			// estimateSlipNo is only overwritten after the load and fill succeed, so the unlock
			// condition above still named the previous estimate; on a TException the old number
			// stays.
			fillComponents(slip);

			// 選択した概算伝票番号を保持
			mainCtrl.estimateSlipNo = slip.getHeader().getVOUCHER_NO();

			// 合計セット
			mainCtrl.sumTotalHireAmount();
			mainCtrl.sumTotalCommission();
			mainCtrl.sumTotalOtherAmount();
			mainCtrl.sumTotalBunkerAmount();

			// 概算伝票出力ボタン
			mainView.btnSaOutPut.setEnabled(false);

			// 伝票入力画面の「傭船者」項目を変更不可にする
			mainView.ctrlCharterer.setEditable(false);

			// 伝票入力画面の「船舶」項目を変更不可にする
			mainView.ctrlCompanyVessel.ctrlVessel.setEditable(false);

			// Hiding the dialog and setting option to 1 come last, so on a TException the dialog
			// stays open and option is unchanged.
			dialog.setVisible(false);

			option = 1;

		} catch (TException e) {
			errorHandler(dialog, e);
		}
	}

	/**
	 * 定期傭船伝票ロック解除用の処理条件を作成する。
	 * 
	 * @return 処理条件
	 */
	protected SettlementSlipCondition getUnlockCondition() {

		SettlementSlipCondition condition = new SettlementSlipCondition();

		// Null when mainCtrl has no estimate number yet; the condition object built above is then
		// discarded.
		if (mainCtrl.estimateSlipNo == null) {
			return null;
		}

		condition.setCompanyCode(mainCtrl.getCompanyCode());
		condition.setVoucherNo(mainCtrl.estimateSlipNo);
		condition.setProgramId(getProgramCode());
		condition.setUserId(getUserCode());

		return condition;
	}

	/**
	 * 概算伝票選択の入力チェック
	 * 
	 * @return true..正常、false..異常
	 */
	protected boolean checkRoughEstimateInput() {

		// 伝票日付
		if (!dialog.txtSlipDate.isEmpty() && !dialog.txtSlipDate.isDateFormat()) {
			// Fields are checked in screen order and only when non-empty; the first badly
			// formatted one gets the message and the focus, and the search stops there.
			showMessage(dialog, "I00058"); // 日付入力エラーです。
			dialog.txtSlipDate.requestFocus();
			return false;
		}

		// CP DD
		if (!dialog.txtCpdd.isEmpty() && !dialog.txtCpdd.isDateFormat()) {
			showMessage(dialog, "I00058"); // 日付入力エラーです。
			dialog.txtCpdd.requestFocus();
			return false;
		}

		// Date of Delivery
		if (!dialog.txtDeliveryDate.isEmpty() && !dialog.txtDeliveryDate.isDateFormat()) {
			showMessage(dialog, "I00058"); // 日付入力エラーです。
			dialog.txtDeliveryDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * ダイアログを表示する
	 * 
	 * @return 選択結果(0:キャンセル、1:OK)
	 */
	public int show() {
		dialog.setVisible(true);
		// Reached only after the modal dialog is hidden; 1 means 決定 completed, and nothing here
		// resets option, so a later show() starts from the value the previous one left.
		return option;
	}

	/**
	 * 定期傭船伝票情報を画面に反映する。
	 * 
	 * @param slip 定期傭船伝票情報
	 * @throws TException
	 */
	protected void fillComponents(SettlementSlip slip) throws TException {

		// ========================================
		// ヘッダから切り離された明細をクリアし、
		// 使えるようにする
		// ========================================
		if (!Util.isNullOrEmpty(slip.getOffHireList())) {
			// Before display, each non-empty detail list drops references carried over from the
			// loaded slip: off-hire beans on every list type, and the schedule on commissions. On
			// others, ArZan and ApZan are nulled, the KES_ fields are cleared (KES_DTL_NO to -1,
			// KESI_DEN_SYU to 0) and the BS detail becomes an empty SWK_DTL.
			for (TC_DTL_OFF_HIRE bean : slip.getOffHireList()) {

				bean.setOffHireBean(null);
			}
		}

		if (!Util.isNullOrEmpty(slip.getCmmnList())) {
			for (TC_DTL_CMMN bean : slip.getCmmnList()) {

				bean.setSCHEDULE(null);

				bean.setOffHireLossBean(null);
			}
		}

		if (!Util.isNullOrEmpty(slip.getOthersList())) {
			for (TC_DTL_OTHERS bean : slip.getOthersList()) {

				bean.setArZan(null);
				bean.setApZan(null);

				bean.setBsDetail(new SWK_DTL());

				bean.setKES_KAI_CODE(null);
				bean.setKES_VOUCHER_DATE(null);
				bean.setKES_VOUCHER_NO(null);
				bean.setKES_DTL_NO(-1);
				bean.setKESI_DEN_SYU(0);

				bean.setOffHireOtherBean(null);
			}
		}

		if (!Util.isNullOrEmpty(slip.getBunkerList())) {
			for (TC_DTL_BUNKER bean : slip.getBunkerList()) {

				bean.setOffHireBunkerBean(null);
			}
		}

		// ========================================
		// タブをヘッダに設定
		// コード類にフォーカス
		// ========================================
		mainView.tbPnl.setSelectedIndex(0);
		mainView.ctrlCharterer.code.requestFocus();

		// ========================================
		// 定期傭船概算伝票ヘッダ
		// ========================================
		TC_HDR header = slip.getHeader();

		// ヘッダタブ＞基本条件
		// 決済条件
		mainView.ctrlPs.setCode(header.getTJK_CODE());
		mainView.ctrlPs.refleshAndShowEntity();

		// 決済条件を変更
		mainCtrl.changedPaymentSetting();

		// 前提の通貨を設定
		mainCtrl.isUSD = true; // 初期設定

		// isUSD is true unless the header's currency maps to JPY; any other currency leaves it
		// true.
		TCCurrencyType currency = TCCurrencyType.get(header.getCUR_CODE());
		// 「JPY」の場合
		if (TCCurrencyType.JPY.equals(currency)) {
			mainCtrl.isUSD = false;
		}

		// 通貨
		mainView.ctrlCurrency.setSelectedItemValue(currency);

		// changedCurrency runs after isUSD and the currency selection are set, and before
		// fillHeaderData and the detail fills.
		mainCtrl.changedCurrency();

		// 定期傭船概算伝票のヘッダ部を画面にセット
		mainCtrl.fillHeaderData(slip.getHeader());

		// 定期傭船概算伝票のヘッダ部用明細（Hire）を画面にセット
		mainCtrl.fillHireData(slip.getHireList());

		// 定期傭船概算伝票のヘッダ部用明細（OffHire）を画面にセット
		mainCtrl.fillOffHireData(slip.getOffHireList());

		// 定期傭船概算伝票のヘッダ部用明細（Commission）を画面にセット
		mainCtrl.fillCmmnData(slip.getCmmnList());

		// 定期傭船概算伝票のヘッダ部用明細（Brokerage）を画面にセット
		mainCtrl.fillBrokerage(slip.getBrokerageList());

		// 定期傭船概算伝票のヘッダ部用明細（Others）を画面にセット
		mainCtrl.fillOthers(slip.getOthersList());

		// 定期傭船概算伝票のヘッダ部用明細（Bunker）を画面にセット
		mainCtrl.fillBunker(slip.getBunkerList());

	}

	/**
	 * マネージャークラスを取得する。
	 * 
	 * @return マネージャークラスのClassインスタンス
	 */
	public Class getManagerClass() {
		return SettlementSlipManager.class;
	}

	/**
	 * テーブルクラスを返します。
	 * 
	 * @return テーブルクラス
	 */
	@Override
	public TTable getTable() {
		// The table lives in the dialog, so getTable() works only after the constructor has
		// created the dialog.
		return dialog.tbl;
	}
}
