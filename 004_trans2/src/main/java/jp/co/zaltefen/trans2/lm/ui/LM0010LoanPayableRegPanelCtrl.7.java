package jp.co.zaltefen.trans2.lm.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * (借入金)借入金申請画面 PanelController
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

	/** パネル */
	protected LM0010LoanPayableRegPanel panel;

	/** 利払計算時、再計算するか */
	protected boolean reFlag = false;

	/**
	 * 計算開始
	 * 
	 */
	public void calculate(int selectedTab) {
		try {
			LoanInfo info = new LoanInfo();

			// Only tabs 1, 3 and 5 fill info. Any other value sends an empty LoanInfo to the
			// servlet. Each tab's panel check index is one below the tab number.
			switch (selectedTab) {
			case 1:// 元金タブで利息計算ボタン実行時
				if (!checkPanel(0)) {
					return;
				}

				// Must run before panel.getPrincipalInfo, because it builds the header and passes
				// it to panel.setPrincipalHeaderInfo.
				getPrincipalHeaderData();
				info = panel.getPrincipalInfo();
				break;

			case 3:// ｽﾜｯﾌﾟ借入金
				if (!checkPanel(2)) {
					return;
				}

				getSwapBHeaderData();
				info = panel.getSwapBrowInfo();
				break;

			case 5:// ｽﾜｯﾌﾟ貸出金
				if (!checkPanel(4)) {
					return;
				}

				getSwapLHeaderData();
				info = panel.getSwapLaonInfo();
				break;

			}

			addSendValues("flag", "calculate");
			addSendObject(info);

			if (!request("LM0010LoanPayableRegServlet")) {
				errorHandler(panel);
				return;
			}

			// The servlet's resulting rows replace the table of the tab that started the
			// calculation.
			setTableDs(((LoanInfo) getResultObject()).getPaticulars(), selectedTab);

		} catch (IOException e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 保存以外
	 * 
	 */
	public void reCalFromPanel(int selectedTab) {
		// Set before the confirmation, so it stays true even if the user declines. It makes the
		// server get reCalc=1 and makes particularCheck skip the total match.
		reFlag = true;
		// Runs before the confirmation dialog, so it happens whether or not the user goes on.
		commitCell(selectedTab);

		// 再計算を実行しますが、よろしいですか？
		if (!showConfirmMessage(panel, "Q00032")) {
			return;
		}
		reCalculate(selectedTab);

	}

	/**
	 * 保存以外
	 * 
	 * @param selectedTab
	 * @return true :再計算実行可能
	 */
	public boolean reCalculate(int selectedTab) {
		try {
			LoanInfo info = new LoanInfo();
			switch (selectedTab) {
			case 1:// 元金タブで再計算ボタン実行時
				if (!checkPanel(0)) {
					return false;
				}

				getPrincipalHeaderData();
				info = panel.getPrincipalInfo();
				// Unlike calculate, recalculation also sends the rows now in the tab's table, not
				// just the header.
				info.setPaticulars(getTableDs(1));
				break;

			case 3:// ｽﾜｯﾌﾟ借入金
				if (!checkPanel(2)) {
					return false;
				}

				getSwapBHeaderData();
				info = panel.getSwapBrowInfo();
				info.setPaticulars(getTableDs(3));
				break;

			case 5:// ｽﾜｯﾌﾟ貸出金
				if (!checkPanel(4)) {
					return false;
				}

				getSwapLHeaderData();
				info = panel.getSwapLaonInfo();
				info.setPaticulars(getTableDs(5));
				break;
			}

			// Tells the servlet whether this is a recalculation started from the panel.
			if (reFlag) {
				addSendValues("reCalc", "1");
			} else {
				addSendValues("reCalc", "0");
			}

			addSendValues("flag", "reCalculate");
			addSendObject(info);

			if (!request("LM0010LoanPayableRegServlet")) {
				errorHandler(panel);
				return false;
			}

			// The same result object supplies both the rows and the header passed to setRepaySum.
			info = (LoanInfo) getResultObject();
			setTableDs(info.getPaticulars(), selectedTab);

			// The table is filled before this check, so rows that fail it still appear on screen.
			if (info.getPaticulars() != null && !particularCheck(info.getPaticulars())) {
				return false;
			} else if (info.getPaticulars().size() == 0) {
				return true;
			}

			setRepaySum(info.getBaseLoan(), selectedTab);

			return true;

		} catch (Exception e) {
			errorHandler(panel, e);
			return false;
		}
	}

	/**
	 * 明細が正しく計算されているかチェックを行う。
	 * 
	 * @param list 明細情報
	 * @return true:正しく計算されている false:正しく計算されていない
	 */
	protected boolean particularCheck(List<LM_LOAN_DTL> list) {

		BigDecimal loanSum = BigDecimal.ZERO;
		BigDecimal repaySum = BigDecimal.ZERO;

		// 借入金額と各明細の出金区分が1の返済金の合計は同じでなければならない。
		for (int i = 0; i < list.size(); i++) {
			// 出金区分が1の箇所の返済金をすべて足す
			if (list.get(i).getLMD_OUT_KBN() == 1) {
				repaySum = repaySum.add(list.get(i).getLMD_HEN_KIN());
			}

			if (list.get(i).getLMD_INT_KBN() == 1) {
				// This is an assignment, not a sum, so the last row with INT_KBN 1 sets the loan
				// amount.
				loanSum = list.get(i).getLMD_KARI_KIN();
			}

			// 残高がマイナスとなる場合
			if (list.get(i).getLMD_ZAN_KIN().compareTo(new BigDecimal("0")) == -1) {
				// W01125=返済の設定が正しくありません。
				showMessage(panel, "W01125");
				return false;
			}
		}

		// The loan-versus-repayment total check runs only when reFlag is false. reCalFromPanel
		// sets it true and nothing here sets it back.
		if (!reFlag) {
			// 借入金額と各明細の出金区分が1の返済金の合計が一致していない場合
			if (!loanSum.equals(repaySum)) {
				// W01020=返済金額の合計が借入金額とあいません。
				showMessage(panel, "W01020");
				return false;
			}
		}

		return true;

	}

	/**
	 * 返済金
	 * 
	 * @param hdr ヘッダ情報
	 * @param scrKbn 1:元金タブ 3:ｽﾜｯﾌﾟ借入金 5:ｽﾜｯﾌﾟ貸出金
	 */
	protected void setRepaySum(LM_LOAN_HDR hdr, int scrKbn) {
		// Values of scrKbn other than 1, 3 and 5 leave every field unchanged. Null amounts go
		// through DecimalUtil.avoidNull before display.
		switch (scrKbn) {
		case 1:
			// 1回目返済金
			panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
			// ２回目以降返済金
			panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
			// 最終回返済金
			panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
			break;
		case 3:
			// 1回目返済金
			panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
			// ２回目以降返済金
			panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
			// 最終回返済金
			panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
			break;
		case 5:
			// 1回目返済金
			panel.ctrlSwapLoanNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
			// ２回目以降返済金
			panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
			// 最終回返済金
			panel.ctrlSwapLoanLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
			break;
		}
	}

	/**
	 * デフォルトのDB状態にするためのデータを作成して、リストを更新するメソッド
	 * 
	 * @param list リスト
	 * @param updateFlag アップデートフラグ(true:更新,false:登録)
	 * @return 処理済みリスト
	 */
	protected List<LM_LOAN_DTL> setUpdateData(List<LM_LOAN_DTL> list, boolean updateFlag) {

		List<LM_LOAN_DTL> reList = list;
		// Changes the given list's elements in place and returns that same list.
		for (LM_LOAN_DTL dtl : reList) {

			// An update stamps only UPD_DATE and an insert stamps only INP_DATE. Program and user
			// IDs are set in both cases.
			if (updateFlag) {
				dtl.setUPD_DATE(Util.getCurrentDate());
			} else {
				dtl.setINP_DATE(Util.getCurrentDate());
			}

			dtl.setPRG_ID(getProgramCode());
			dtl.setUSR_ID(getLoginUserID());
		}
		return reList;
	}

	/**
	 * パネルからヘッダ情報を取得する
	 * 
	 */
	protected void getPrincipalHeaderData() {
		// A fresh header is built on every call, so fields not set below keep the entity's
		// defaults.
		LM_LOAN_HDR hd = new LM_LOAN_HDR();
		// シミュレーション区分
		hd.setSIMULATION_KBN(getSimulation());

		// 会社コード
		hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

		// 借り入れ番号
		hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());

		// 管理番号
		hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());

		// 借り換え区分
		hd.setLMH_ROLL_KBN(getRollOver());

		// 摘要
		hd.setLMH_TEK(panel.ctrlOutLine.getValue());

		// スワップ区分
		hd.setLMH_SWAP_KBN(getSwapKbn());

		// 決済区分によって元借入金番号
		if (getRollOver() == 1) {
			// The former loan number is copied only when the rollover setting is 1. Otherwise it
			// stays unset.
			hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
		}

		// 借入先取引先(Object)
		Customer customerBean = panel.ctrBorrowingCustomer.getEntity();

		// The customer, purpose, account and department objects copy the entity's names, while the
		// plain code fields further down come from the code inputs through Util.avoidNull.
		TRI_MST triMst = new TRI_MST();

		triMst.setTRI_CODE(customerBean.getCode()); // コード
		triMst.setTRI_NAME(customerBean.getName()); // 名称
		triMst.setTRI_NAME_K(customerBean.getNamek()); // 名称カナ
		triMst.setTRI_NAME_S(customerBean.getNames()); // 略称

		hd.setLMH_TRI_OBJ(triMst);

		// 資金使途(Object)
		Purpose purposeBean = panel.ctrlPurpose.getEntity();

		LM_USE_MST use = new LM_USE_MST();
		use.setUSE_CODE(purposeBean.getCode()); // コード
		use.setUSE_NAME(purposeBean.getName()); // 名称
		use.setUSE_NAME_K(purposeBean.getNamek()); // 名称カナ
		use.setUSE_NAME_S(purposeBean.getNames()); // 略称

		hd.setLMH_USE_OBJ(use);

		// 振込先銀行口座(Object)
		AP_CBK_MST cbk = new AP_CBK_MST();
		BankAccount bankBean = panel.ctrlBankAccount.getEntity();
		cbk.setCBK_CBK_CODE(bankBean.getCode()); // コード
		cbk.setBNK_NAME_S(bankBean.getBankName()); // 金融機関略称
		cbk.setBNK_STN_NAME_S(bankBean.getBranchName());// 支店略称

		hd.setLMH_CBK_OBJ(cbk);

		// 配賦部門(Object)
		BMN_MST bmn = new BMN_MST();
		Department depart = panel.ctrlAppropriatingDepartment.getEntity();
		bmn.setDEP_CODE(depart.getCode()); // コード
		bmn.setDEP_NAME(depart.getName()); // 名称
		bmn.setDEP_NAME_K(depart.getNamek()); // 名称カナ
		bmn.setDEP_NAME_S(depart.getNames());// 略称

		hd.setLMH_BMN_OBJ(bmn);

		// 借入先コード
		hd.setLMH_TRI_CODE(Util.avoidNull(panel.ctrBorrowingCustomer.code.getValue()));

		// 資金使途コード
		hd.setLMH_USE_CODE(Util.avoidNull(panel.ctrlPurpose.code.getValue()));

		// 振込先銀行口座コード
		hd.setLMH_KOZA_CODE(Util.avoidNull(panel.ctrlBankAccount.code.getValue()));

		// 配賦部門コード
		hd.setLMH_BMN_CODE(Util.avoidNull(panel.ctrlAppropriatingDepartment.code.getValue()));

		// 借入日
		hd.setLMH_KARI_DATE(panel.dtBorrowedMoneyDay.getValue());

		// 休日区分
		hd.setLMH_BNK_KBN(getBankHolidayKbn(1));

		// 残り計算区分
		hd.setLMH_BLN_KBN(getBalloonKbn(1));

		// 担保区分
		hd.setLM_TANPO_KBN(getSecurityKbn(1));

		// 通貨コード
		hd.setLMH_CUR_CODE(panel.ctrlExchange.getCurrencyField().getValue());

		// レート
		hd.setLMH_CUR_RATE(panel.ctrlExchange.getNumRate().getBigDecimalValue());

		// 外貨
		hd.setLMH_IN_KIN(panel.ctrlExchange.getNumInputAmount().getBigDecimalValue());

		// 金額
		hd.setLMH_KIN(panel.ctrlExchange.getNumBaseCurrencyAmount().getBigDecimalValue());

		// 利率
		hd.setLMH_RATE(panel.ctrlInterest.getBigDecimalValue());

		// キーレート区分
		hd.setLM_KEY_RATE_KBN(Util.avoidNullAsInt(panel.ctrlKeyRateDivision.getSelectedItemValue()));

		// 利率区分
		hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(1));

		// 計算方法区分
		hd.setLMH_CALC_KBN(getInterestCalKbn(1));

		// 基準
		hd.setLMH_BASE_DAY(getYearsKbn(1));

		// 端数処理
		hd.setLMH_FRACTION(getFractionKbn(1));

		// 利率条件
		hd.setLMH_INT_CON(getRateCondition(1));

		// 管理名称1(Object)
		if (ctl.isLM_KNR_KBN_1()) {
			// Management fields 1 to 6 are filled only when the matching ctl flag is on. Otherwise
			// both the object and the code stay unset.
			KNR1_MST knr = new KNR1_MST();

			Management1 management = panel.ctrlManagement1Code.getEntity();

			knr.setKNR_CODE_1(management.getCode());// コード
			knr.setKNR_NAME_1(management.getName());// 名称
			knr.setKNR_NAME_K_1(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_1(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_1(knr);

			// 管理名称1コード
			hd.setLMH_KNR_CODE_1(Util.avoidNull(panel.ctrlManagement1Code.code.getValue()));
		}

		// 管理名称2(Object)
		if (ctl.isLM_KNR_KBN_2()) {

			KNR2_MST knr = new KNR2_MST();

			Management2 management = panel.ctrlManagement2Code.getEntity();

			knr.setKNR_CODE_2(management.getCode());// コード
			knr.setKNR_NAME_2(management.getName());// 名称
			knr.setKNR_NAME_K_2(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_2(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_2(knr);

			// 管理名称2コード
			hd.setLMH_KNR_CODE_2(Util.avoidNull(panel.ctrlManagement2Code.code.getValue()));
		}

		// 管理名称3(Object)
		if (ctl.isLM_KNR_KBN_3()) {

			KNR3_MST knr = new KNR3_MST();

			Management3 management = panel.ctrlManagement3Code.getEntity();

			knr.setKNR_CODE_3(management.getCode());// コード
			knr.setKNR_NAME_3(management.getName());// 名称
			knr.setKNR_NAME_K_3(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_3(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_3(knr);

			// 管理名称3コード
			hd.setLMH_KNR_CODE_3(Util.avoidNull(panel.ctrlManagement3Code.code.getValue()));
		}

		// 管理名称4(Object)
		if (ctl.isLM_KNR_KBN_4()) {
			KNR4_MST knr = new KNR4_MST();

			Management4 management = panel.ctrlManagement4Code.getEntity();

			knr.setKNR_CODE_4(management.getCode());// コード
			knr.setKNR_NAME_4(management.getName());// 名称
			knr.setKNR_NAME_K_4(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_4(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_4(knr);

			// 管理名称4コード
			hd.setLMH_KNR_CODE_4(Util.avoidNull(panel.ctrlManagement4Code.code.getValue()));
		}

		// 管理名称5(Object)
		if (ctl.isLM_KNR_KBN_5()) {
			KNR5_MST knr = new KNR5_MST();

			Management5 management = panel.ctrlManagement5Code.getEntity();

			knr.setKNR_CODE_5(management.getCode());// コード
			knr.setKNR_NAME_5(management.getName());// 名称
			knr.setKNR_NAME_K_5(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_5(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_5(knr);

			// 管理名称5コード
			hd.setLMH_KNR_CODE_5(Util.avoidNull(panel.ctrlManagement5Code.code.getValue()));
		}

		// 管理名称6(Object)
		if (ctl.isLM_KNR_KBN_6()) {
			KNR6_MST knr = new KNR6_MST();

			Management6 management = panel.ctrlManagement6Code.getEntity();

			knr.setKNR_CODE_6(management.getCode());// コード
			knr.setKNR_NAME_6(management.getName());// 名称
			knr.setKNR_NAME_K_6(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_6(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_6(knr);

			// 管理名称6コード
			hd.setLMH_KNR_CODE_6(Util.avoidNull(panel.ctrlManagement6Code.code.getValue()));
		}

		// 返済方法
		hd.setLMH_HEN_HOH(getPrincipalKbn(1));

		// 返済金区分
		hd.setLMH_HEN_KBN(getRepayPrincipalKbn(1));

		// 返済期間(FROM)
		hd.setLMH_STR_DATE(panel.dtReturnPeriodBegin.getValue());

		// 返済期間(TO)
		hd.setLMH_END_DATE(panel.dtReturnPeriodEnd.getValue());

		// 利息計算期間(FROM)
		hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtInterestPeriodBegin.getValue()));

		// 利息計算期間(TO)
		hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtInterestPeriodEnd.getValue()));

		// 利息単位区分
		hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(1));

		// 返済期間(回)
		hd.setLMH_CYCLE(panel.ctrlReturnCycle.getIntValue());

		// 利息計算期間(回)
		hd.setLMH_INTEREST_CYCLE(panel.ctrlInterestCycle.getIntValue());

		// 元金額区分
		hd.setLMH_CAPITAL_KBN(1);

		// 1回目返済金
		hd.setLMH_HEN_KIN_1(panel.ctrlNo1Refundment.getBigDecimalValue());

		// 2回目以降返済金
		hd.setLMH_HEN_KIN_2(panel.ctrlAfter2TimesRefundment.getBigDecimalValue());

		// 最終回返済金
		hd.setLMH_HEN_KIN_9(panel.ctrlLastInningRefundment.getBigDecimalValue());

		// 伝票日付
		hd.setLMH_DEN_DATE(panel.DenDate.getValue());

		// 伝票番号
		hd.setLMH_DEN_NO(panel.DenNo.getText());

		// 返済方法が3の場合、利息単位区分と利息計算期間を返済側の値で上書きする。
		if (getPrincipalKbn(1) == 3) {
			// Must come after the interest fields set above, because it overwrites them with the
			// repayment-side unit, cycle and period when the repayment method is 3.
			hd.setLMH_INTEREST_UNIT_KBN(getRepayPrincipalKbn(1));
			hd.setLMH_INTEREST_CYCLE(panel.ctrlReturnCycle.getIntValue());
			hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtReturnPeriodBegin.getValue()));
			hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtReturnPeriodEnd.getValue()));
		}

		// calculate and reCalculate call panel.getPrincipalInfo right after this, so this must be
		// the last step.
		panel.setPrincipalHeaderInfo(hd);

	}

}
