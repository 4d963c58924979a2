/*
 * Runs the ship-ledger output screen by building its panel, reacting to two radio groups and
 * turning the panel inputs into an Excel download. The isTcOut and isAdjustment flags mirror the
 * current contract-type and settle-type selections, so the item listeners can skip events that
 * change nothing. An Excel request goes through these steps in order: check the date ranges, ask
 * for confirmation, build a LedgerOutPutGetterCondition, copy the USD decimal point into it, fetch
 * the report bytes from the manager, and preview them under a name chosen by contract type.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManagerImpl;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutGetterCondition;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutManager;
import jp.co.zaltefen.trans2.tc.model.security.TCExclusiveControlMethod;

/**
 * 船仕訳帳画面Controller
 */
public class TC0020LedgerOutPutPanelCtrl extends TCController {

	/** 明細画面 */
	protected TC0020LedgerOutPutPanel mainView = null;

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.ui.TController#start()
	 */
	public void start() {
		// Any exception while building or showing the panel goes to errorHandler and does not
		// reach the caller.
		try {
			createMainView();
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.ui.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has created the panel.
		return mainView;
	}

	/**
	 * 明細画面 作成
	 */
	protected void createMainView() {
		// The panel must exist before listeners are attached and before initMainView reads its
		// controls, so these three steps have to run in this order.
		mainView = new TC0020LedgerOutPutPanel();
		addMainViewEvent();
		initMainView();
	}

	/**
	 * 明細画面 初期設定
	 */
	protected void initMainView() {
		// 区分フラグ
		isTcOut = false;
		// These seeds are replaced at once, because both changed methods recompute the flags from
		// the actual selections, recolour the radio buttons and set the charterer label.
		isAdjustment = true;

		changedContractType();
		changedSettleType();

		// Hire日付
		mainView.ctrlHireDate.dateFrom.setValue(null);
		// Leaving both ends of each date range empty means isPanelInputCheck skips that range
		// until the user fills in both ends.
		mainView.ctrlHireDate.dateTo.setValue(null);

		// スリップ日付
		mainView.ctrlSlipDate.dateFrom.setValue(null);
		mainView.ctrlSlipDate.dateTo.setValue(null);

	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {
		// Excel
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// btnExcel_Click catches every exception itself, so control always returns here
				// and the default cursor comes back.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 傭船用船区分変化
		mainView.ctrlContractType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Reacts only when the selection disagrees with isTcOut, for example OUT selected
				// while isTcOut is false, so a repeated event for the same selection does nothing.
				if ((!isTcOut && VesselFeeType.CHARTERAGE_OUT.equals(mainView.ctrlContractType.getSelected()))
					|| (isTcOut && VesselFeeType.CHARTERAGE_IN.equals(mainView.ctrlContractType.getSelected()))) {
					changedContractType();
				}
			}
		});

		// 確定見積区分変化
		mainView.ctrlSettleType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Same guard as the contract type: runs for SETTLEMENT while isAdjustment is
				// false, or ESTIMATED while it is true.
				if ((!isAdjustment && TCSlipType.SETTLEMENT.equals(mainView.ctrlSettleType.getSelected()))
					|| (isAdjustment && TCSlipType.ESTIMATED.equals(mainView.ctrlSettleType.getSelected()))) {
					changedSettleType();
				}
			}
		});
	}

	/**
	 * 傭船用船区分変化
	 */
	protected void changedContractType() {

		// Any selection other than CHARTERAGE_OUT, including null, takes the else branch; the
		// chosen button turns blue and the other black.
		VesselFeeType contractType = (VesselFeeType) mainView.ctrlContractType.getSelected();

		// 傭船用船により文言変更
		isTcOut = VesselFeeType.CHARTERAGE_OUT.equals(contractType);

		if (VesselFeeType.CHARTERAGE_OUT.equals(contractType)) {
			// 傭船者
			mainView.ctrlCharterer.btn.setLangMessageID("CTC0058");

			mainView.ctrlContractType.getRadioButton(VesselFeeType.CHARTERAGE_OUT).setForeground(Color.BLUE);
			mainView.ctrlContractType.getRadioButton(VesselFeeType.CHARTERAGE_IN).setForeground(Color.BLACK);

		} else {
			// 用船先
			mainView.ctrlCharterer.btn.setLangMessageID("CTC0059");

			mainView.ctrlContractType.getRadioButton(VesselFeeType.CHARTERAGE_OUT).setForeground(Color.BLACK);
			mainView.ctrlContractType.getRadioButton(VesselFeeType.CHARTERAGE_IN).setForeground(Color.BLUE);

		}

		// 画面表示文言更新
		mainView.refreshMessageID();
	}

	/**
	 * 確定見積区分変化
	 */
	protected void changedSettleType() {
		// No label depends on this choice, so unlike changedContractType it does not refresh the
		// messages.
		TCSlipType slipType = (TCSlipType) mainView.ctrlSettleType.getSelected();

		// 確定見積区分を変更
		isAdjustment = TCSlipType.SETTLEMENT.equals(slipType);

		if (TCSlipType.SETTLEMENT.equals(slipType)) {
			mainView.ctrlSettleType.getRadioButton(TCSlipType.SETTLEMENT).setForeground(Color.BLUE);
			mainView.ctrlSettleType.getRadioButton(TCSlipType.ESTIMATED).setForeground(Color.BLACK);
		} else {
			mainView.ctrlSettleType.getRadioButton(TCSlipType.ESTIMATED).setForeground(Color.BLUE);
			mainView.ctrlSettleType.getRadioButton(TCSlipType.SETTLEMENT).setForeground(Color.BLACK);
		}
	}

	/**
	 * Excel出力ボタン押下時の処理
	 */
	protected void btnExcel_Click() {
		// Each early return leaves the server untouched; a failure at any later step goes to
		// errorHandler.
		try {
			// パネルの入力チェック
			if (!isPanelInputCheck()) {
				return;
			}

			// 印刷確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// エクセル出力
			LedgerOutPutGetterCondition param = getCondition();

			// Looks up the company's USD currency and copies the decimal point of the first result
			// into the condition; an empty result throws at get(0) and is caught below.
			CurrencySearchCondition curParam = new CurrencySearchCondition();
			curParam.setCompanyCode(super.getCompanyCode());
			curParam.setCode("USD");
			@SuppressWarnings("unchecked")
			List<Currency> list = (List<Currency>) request(CurrencyManagerImpl.class, "get", new Object[] { curParam });
			param.setPoint(list.get(0).getDecimalPoint());

			// The manager class comes from an overridable hook, so a subclass can send the same
			// request elsewhere.
			byte[] reportByte = (byte[]) request(getLedgerOutPutManagerClass(), "getExcel", new Object[] { param });

			// A null or zero-length result shows an information message and opens no preview.
			if (reportByte == null || reportByte.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();

			// CHARTERAGE_OUTの場合
			if (param.getShipCharges() == VesselFeeType.CHARTERAGE_OUT.value) {
				// The branch uses the shipCharges value set in getCondition, which is 0 when
				// CHARTERAGE_OUT is selected.
				printer.preview(reportByte, getWord("C11538") + ".xls");
			} else {
				printer.preview(reportByte, getWord("C11521") + ".xls");
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 船仕訳帳Managerクラスを返す
	 * 
	 * @return 船仕訳帳Managerクラス
	 */
	protected Class getLedgerOutPutManagerClass() {
		return LedgerOutPutManager.class;
	}

	/**
	 * 画面入力内容から検索条件を作成
	 * 
	 * @return 検索条件
	 */
	protected LedgerOutPutGetterCondition getCondition() {
		// Every field is read from the panel at the moment of the call, so the condition reflects
		// what the user sees when pressing Excel.
		LedgerOutPutGetterCondition condition = new LedgerOutPutGetterCondition();
		condition.setCompany(getCompany());

		// 傭船者・用船先
		condition.setChtrFrom(mainView.ctrlCharterer.getCode());
		// From and To both receive the single selected code, so the range narrows to one
		// charterer; the vessel range is built the same way.
		condition.setChtrTo(mainView.ctrlCharterer.getCode());

		// 船（自船）
		condition.setVesselFrom(mainView.ctrlOwnerVessel.getCode());
		condition.setVesselTo(mainView.ctrlOwnerVessel.getCode());

		// スリップ日付
		condition.setSlipFrom(mainView.ctrlSlipDate.getValueFrom());
		condition.setSlipTo(mainView.ctrlSlipDate.getValueTo());

		// Hire日付
		condition.setHireFrom(mainView.ctrlHireDate.getValueFrom());
		condition.setHireTo(mainView.ctrlHireDate.getValueTo());

		// 補正データをスリップを含む
		condition.setAdjustment(mainView.cboAdjustment.isSelected());

		// 確定見積区分
		TCSlipType stlType = (TCSlipType) mainView.ctrlSettleType.getSelected();
		// 0 for SETTLEMENT and 1 for anything else, including no selection.
		condition.setCalculate(TCSlipType.SETTLEMENT.equals(stlType) ? 0 : 1);

		// 傭船用船区分
		VesselFeeType contractType = (VesselFeeType) mainView.ctrlContractType.getSelected();
		// 0 for CHARTERAGE_OUT and 1 otherwise.
		condition.setShipCharges(VesselFeeType.CHARTERAGE_OUT.equals(contractType) ? 0 : 1);

		return condition;
	}

	/**
	 * パネル内容チェック
	 * @return true:OK
	 */
	protected boolean isPanelInputCheck() {
		// スリップ日付のチェック
		if (!Util.isNullOrEmpty(mainView.ctrlSlipDate.dateFrom.getValue())
			&& !Util.isNullOrEmpty(mainView.ctrlSlipDate.dateTo.getValue())) {
			// Runs only when both ends are filled and compares by date only.
			if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.dateFrom.getValue(), mainView.ctrlSlipDate.dateTo
				.getValue())) {
				showMessage(mainView, "I00420");
				mainView.ctrlSlipDate.dateFrom.requestTextFocus();
				return false;
			}
		}

		// Hire日付のチェック（時刻まで比較）
		if (!Util.isNullOrEmpty(mainView.ctrlHireDate.dateFrom.getValue())
			&& !Util.isNullOrEmpty(mainView.ctrlHireDate.dateTo.getValue())) {
			// Compares down to the time, so 10:00 to 09:00 on the same day is rejected even though
			// the dates match.
			if (!isSmallerThenByYMDHMS(mainView.ctrlHireDate.dateFrom.getValue(), mainView.ctrlHireDate.dateTo
				.getValue())) {
				showMessage(mainView, "I00419");
				mainView.ctrlHireDate.dateFrom.requestTextFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * 開始日時が終了日時以前かどうか
	 * 
	 * @param begin 開始日時
	 * @param end 終了日時
	 * @return true:開始日時 <= 終了日時
	 */
	public static boolean isSmallerThenByYMDHMS(Date begin, Date end) {
		// Callers check both values for empty first; a null here would fail inside setTime.
		Calendar bcal = Calendar.getInstance();
		bcal.setTime(begin);
		Calendar ecal = Calendar.getInstance();
		ecal.setTime(end);
		// True when begin is earlier than end or equal to it.
		if (bcal.before(ecal) || bcal.equals(ecal)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected String getSelectedCurrencyCode() {
		// This screen has no currency selection, so it reports none.
		return null;
	}

	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Builds the lock method from the current company, user and program codes.
		return new TCExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

	@Override
	public TTable getTable() {
		// This controller exposes no table.
		return null;
	}
}
