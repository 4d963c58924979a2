package jp.co.zaltefen.trans2.lm.ui;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

	/** パネル */
	protected LM0010LoanPayableRegPanel panel;

	protected boolean reFlag = false;

	/**
	 * Fetches the header for tab 1, 3 or 5, recalculates, converts to the key currency and sends
	 * an update. A cancelled confirmation or a failed recalculation stops it before anything is
	 * sent.
	 */
	protected void confirmDetail(int scrKbn) {
		try {

			// Cleared on every confirm so that no earlier state carries over.
			reFlag = false;

			LoanInfo info = new LoanInfo();

			// 編集中のセルを確定する
			commitCell(scrKbn);

			// 確認
			if (!showConfirmMessage(panel, "Q00011", new Object[] { "C01019" })) {
				return;
			}

			switch (scrKbn) {
				case 1:
					getPrincipalHeaderData();

					info = panel.getPrincipalInfo();

					if (!reCalculate(scrKbn)) {
						return;
					}

					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					// 邦貨合計
					LoanInfo repayInfoP = panel.getPrincipalInfo();
					// Copies the three repayment totals from the panel's current info into the
					// info being sent.
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoP.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoP.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoP.getBaseLoan().getLMH_HEN_KIN_9());

					info.setBaseLoan(resetLongShortKbn(1, scrKbn, info.getBaseLoan()));

					break;
				case 3:
					getSwapBHeaderData();

					info = panel.getSwapBrowInfo();

					if (!reCalculate(scrKbn)) {
						return;
					}

					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));
					// 邦貨合計
					LoanInfo repayInfoB = panel.getSwapBrowInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoB.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoB.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoB.getBaseLoan().getLMH_HEN_KIN_9());

					info.setBaseLoan(resetLongShortKbn(1, scrKbn, info.getBaseLoan()));

					break;
				case 5:
					getSwapLHeaderData();

					info = panel.getSwapLaonInfo();

					if (!reCalculate(scrKbn)) {
						return;
					}

					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					// ヘッダーを取得しなおす
					getSwapLHeaderData();
					// 邦貨合計
					LoanInfo repayInfoL = panel.getSwapLaonInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoL.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoL.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoL.getBaseLoan().getLMH_HEN_KIN_9());
					info.setBaseLoan(resetLongShortKbn(1, scrKbn, info.getBaseLoan()));

					break;

			}

			// 基軸通貨で再計算する
			setKeyCurrencyData(info);

			// マスタを更新
			updateLoanInfo(info);

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Tab 0 deletes the principal, plus the borrow and loan swaps whose header tab condition is 3,
	 * all in one request. Tabs 2 and 4 delete only their own swap.
	 */
	protected void deleteLoanInfo(int scrkbn) {

		try {
			List<LoanInfo> infoList = new LinkedList<LoanInfo>();
			switch (scrkbn) {
				case 0:

					if (!showConfirmMessage(panel, "Q00007", new Object[] { getWord("C00093") + ","
							+ getWord("C02891") + "," + getWord("C02892") })) {
						return;
					}

					getPrincipalHeaderData();

					LoanInfo info = panel.getPrincipalInfo();

					infoList.add(info);

					// スワップ
					if (panel.getTabCondition().getSwapBHeaderTab() == 3) {
						getSwapBHeaderData();
						LoanInfo infoB = panel.getSwapBrowInfo();
						infoList.add(infoB);
					}

					if (panel.getTabCondition().getSwapLHeaderTab() == 3) {
						getSwapLHeaderData();
						LoanInfo infoL = panel.getSwapLaonInfo();
						infoList.add(infoL);
					}

					// 元データを削除
					if (deleteLoanInfo(infoList)) {

						clearTabControl();
						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);

						clearPrincipalHeader();
						clearSwapBHeader();
						clearSwapLHeader();
						panel.clearSwapMap();
						setWriteMode(true);
						setSwapUseMode(false);

						panel.ctrlFormerBorrowedMoneyNumber.setValue("");
						panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
						panel.ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);
						panel.chkRollOver.setEnabled(false);
					}

					break;
				case 2:
					if (!showConfirmMessage(panel, "Q00007", new Object[] { "C02891" })) {
						return;
					}

					getSwapBHeaderData();
					LoanInfo infoB = panel.getSwapBrowInfo();
					infoList.add(infoB);

					if (deleteLoanInfo(infoList)) {
						// Returns the swap tabs to state 2 and 1 and replaces the stored info with
						// an empty one.
						panel.getTabCondition().setSwapBHeaderTab(2);
						panel.getTabCondition().setSwapBDetailTab(1);

						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);

						clearSwapBHeader();
						panel.setSwapBrowInfo(new LoanInfo());
					}

					break;
				case 4:
					if (!showConfirmMessage(panel, "Q00007", new Object[] { "C02892" })) {
						return;
					}

					getSwapLHeaderData();
					LoanInfo infoL = panel.getSwapLaonInfo();
					infoList.add(infoL);

					if (deleteLoanInfo(infoList)) {
						panel.getTabCondition().setSwapLHeaderTab(2);
						panel.getTabCondition().setSwapLDetailTab(1);

						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);

						clearSwapLHeader();
						panel.setSwapLoanInfo(new LoanInfo());

					}
					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Returns false after reporting a communication error. The "flag" value tells the shared
	 * servlet to delete rather than update.
	 */
	protected boolean deleteLoanInfo(List<LoanInfo> infoList) throws IOException {
		// 削除対象をサーブレットに送信
		addSendValues("flag", "delete");
		addSendValues("prgCode", getProgramCode());
		addSendObject(infoList);

		if (!request("LM0010LoanPayableRegServlet")) {
			// 通信エラー
			errorHandler(panel);
			return false;
		}

		showMessage(panel, "I00013");
		return true;
	}

	protected void updateLoanInfo(LoanInfo info) throws IOException {
		// 更新データをサーブレットに送信
		addSendValues("flag", "update");
		addSendValues("prgCode", getProgramCode());
		addSendObject(info);

		if (!request("LM0010LoanPayableRegServlet")) {
			// 通信エラー
			errorHandler(panel);
			return;
		}

		// Swap use is switched on only after a successful update when the swap type is 1.
		if (getSwapKbn() == 1) {
			setSwapUseMode(true);
		}

		showMessage(panel, "I00008");
	}

	/**
	 * 明細チェック
	 * @return 続行する場合true
	 */
	public boolean detailCheck() {

		// 続行確認
		if (showConfirmMessage(panel, "Q00011", new Object[] { "C00193" })) {
			return true;
		}

		return false;
	}

	protected void setKeyCurrencyData(LoanInfo info) throws TException {

		// 通貨データの取得
		CurrencySearchCondition condition = new CurrencySearchCondition();
		condition.setCompanyCode(info.getBaseLoan().getKAI_CODE());
		condition.setCode(info.getBaseLoan().getLMH_CUR_CODE());

		// Only the first match is used. An empty result throws here, and confirmDetail's catch
		// passes it to errorHandler before anything is sent.
		Currency currency = ((List<Currency>) request(CurrencyManager.class, "get", condition)).get(0);

		// One parameter object is reused for every row, so the rate, power, fraction and digits
		// are the same for all rows; only the foreign amount changes.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		// 会社情報から取得
		param.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
		param.setConvertType(getCompany().getAccountConfig().getConvertType());
		// 通貨小数点以下桁数
		param.setDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		// 通貨レート
		param.setRate(info.getBaseLoan().getLMH_CUR_RATE());
		// 通貨べき乗数
		param.setRatePow(currency.getRatePow());

		// Row index, so that rows after the first can read the previous row's balance.
		int i = 0;

		for (LM_LOAN_DTL dtl : info.getPaticulars()) {
			param.setForeignAmount(dtl.getLMD_KARI_KIN()); // 外貨金額
			dtl.setLMD_KARI_K_KIN(TCalculatorFactory.getCalculator().exchangeKeyAmount(param)); // 基軸金額

			param.setForeignAmount(dtl.getLMD_HEN_KIN()); // 外貨金額
			dtl.setLMD_HEN_K_KIN(TCalculatorFactory.getCalculator().exchangeKeyAmount(param)); // 基軸金額

			// Running key-currency balance: the first row is borrowed minus repaid, and each later
			// row is the previous row's balance minus its own repayment, so later borrowed amounts
			// are not added. Example: row 0 borrows 1000 and repays 100, giving 900; row 1 repays
			// 200, giving 700.
			if (i == 0) {
				dtl.setLMD_ZAN_K_KIN(dtl.getLMD_KARI_K_KIN().subtract(dtl.getLMD_HEN_K_KIN()));
			} else {

				dtl.setLMD_ZAN_K_KIN(info.getPaticulars().get(i - 1).getLMD_ZAN_K_KIN().subtract(
					dtl.getLMD_HEN_K_KIN()));
			}
			i++;
		}
	}

}
