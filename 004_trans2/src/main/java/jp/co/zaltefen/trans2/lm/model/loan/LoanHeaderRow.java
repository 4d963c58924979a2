/*
 * Wraps one loan header and turns it into Object[] table rows, each cell addressed by the ordinal
 * of a column enum, with the header itself placed in the final Bean cell. toRow builds the full
 * row for the loan search dialog, with a localized simulation label, formatted balances, the
 * combined rate and dates. toSummaryRow builds the short row for the registry panel, holding only
 * the loan number and the input-currency balance. Both return null when no header is set.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.lm.define.loan.SimulationType;
import jp.co.zaltefen.trans2.lm.ui.LM0011LoanRegistryPanel;
import jp.co.zaltefen.trans2.lm.ui.LM0011LoanSearchDialog;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * ヘッダのListに使用するクラス
 */
public class LoanHeaderRow extends TransferBase {

	/** ヘッダ情報 */
	public LoanHeader bean;

	/**
	 * コンストラクタ
	 */
	public LoanHeaderRow() {
		// 処理なし
	}

	/**
	 * コンストラクタ
	 * 
	 * @param searchResult 検索情報
	 */
	public LoanHeaderRow(LoanHeader searchResult) {
		// The header is kept by reference, so later changes to it show up in rows built
		// afterwards.
		this.bean = searchResult;
	}

	/**
	 * 行表示
	 * 
	 * @param lang 言語
	 * @return 行表示
	 */
	public Object[] toRow(String lang) {

		// Returning null instead of an empty row leaves the caller to skip headers that are not
		// set.
		if (bean == null) return null;

		// The company comes from the login info, not from the header, and supplies the key
		// currency's decimal places.
		Company company = TLoginInfo.getCompany();

		int keyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();

		// The simulation class is first mapped to a word key and then looked up in the given
		// language.
		String sim = MessageUtil.getWord(lang, SimulationType.getName(bean.getSIMULATION_KBN()));

		// 各種レートを作成
		BigDecimal baseInterestRate = DecimalUtil.avoidNull(bean.getLMH_RATE());
		BigDecimal spreadRate = DecimalUtil.avoidNull(bean.getLMH_SPRD_RATE());
		// Null rates count as zero, so base 0.8 and spread 0.2 give 1.0.
		BigDecimal interestRate = baseInterestRate.add(spreadRate);

		// One cell per SEARCH_SC constant, so the enum's order fixes the search dialog's columns.
		Object[] list = new Object[LM0011LoanSearchDialog.SEARCH_SC.values().length];

		list[LM0011LoanSearchDialog.SEARCH_SC.Simulation.ordinal()] = sim;// シミュレーション
		list[LM0011LoanSearchDialog.SEARCH_SC.LoanNo.ordinal()] = bean.getLMH_KARI_NO();// ローン番号
		list[LM0011LoanSearchDialog.SEARCH_SC.Customer.ordinal()] = bean.getCustomerNameS();// 取引先
		list[LM0011LoanSearchDialog.SEARCH_SC.Purpose.ordinal()] = bean.getPurposeNameS();// 借入目的
		list[LM0011LoanSearchDialog.SEARCH_SC.Department.ordinal()] = bean.getDepartmentNameS();// 部門
		list[LM0011LoanSearchDialog.SEARCH_SC.Management1.ordinal()] = bean.getManagement1NameS();	// 管理1
		list[LM0011LoanSearchDialog.SEARCH_SC.Management2.ordinal()] = bean.getManagement2NameS();// 管理2
		list[LM0011LoanSearchDialog.SEARCH_SC.Management3.ordinal()] = bean.getManagement3NameS();// 管理3
		list[LM0011LoanSearchDialog.SEARCH_SC.Management4.ordinal()] = bean.getManagement4NameS();// 管理4
		list[LM0011LoanSearchDialog.SEARCH_SC.Management5.ordinal()] = bean.getManagement5NameS();// 管理5
		list[LM0011LoanSearchDialog.SEARCH_SC.Management6.ordinal()] = bean.getManagement6NameS();// 管理6
		list[LM0011LoanSearchDialog.SEARCH_SC.Remark.ordinal()] = bean.getLMH_TEK();// 摘要
		list[LM0011LoanSearchDialog.SEARCH_SC.Currency.ordinal()] = bean.getLMH_CUR_CODE();// 通貨
		// The key balance is formatted with the key currency's digits, while the input balance
		// uses the header's own decimal point.
		list[LM0011LoanSearchDialog.SEARCH_SC.LoanKeyBalance.ordinal()] = NumberFormatUtil.formatNumber(bean
			.getLoanKeyBalance(), keyDecimalPoint);// 残高（基軸）
		list[LM0011LoanSearchDialog.SEARCH_SC.LoanInputBalance.ordinal()] = NumberFormatUtil.formatNumber(bean
			.getLoanInputBalance(), bean.getDecimalPoint());// 残高（入力）
		// The combined rate is formatted with 6 as its digit count.
		list[LM0011LoanSearchDialog.SEARCH_SC.InterestRate.ordinal()] = NumberFormatUtil.formatNumber(interestRate, 6);// 利率
		list[LM0011LoanSearchDialog.SEARCH_SC.LoanDate.ordinal()] = DateUtil.toYMDString(bean.getLMH_KARI_DATE());// 借入日
		list[LM0011LoanSearchDialog.SEARCH_SC.RepaymentTermDate.ordinal()] = DateUtil.toYMDString(bean
			.getLMH_HEN_TERM_DATE());// 返済期日
		// Keeping the header in the row lets a selected row be mapped back to its LoanHeader.
		list[LM0011LoanSearchDialog.SEARCH_SC.Bean.ordinal()] = bean;// ローンヘッダ

		return list;
	}

	/**
	 * 行表示(サマリ)
	 * 
	 * @return 行表示
	 */
	public Object[] toSummaryRow() {

		if (bean == null) return null;

		// Sized by HEADER_SC, a different column enum from the one toRow uses.
		Object[] list = new Object[LM0011LoanRegistryPanel.HEADER_SC.values().length];

		list[LM0011LoanRegistryPanel.HEADER_SC.OriginLoanNo.ordinal()] = bean.getLMH_KARI_NO();
		// The balance uses the header's own decimal point, the same as the input balance in toRow.
		list[LM0011LoanRegistryPanel.HEADER_SC.LoanInputBalance.ordinal()] = NumberFormatUtil.formatNumber(bean
			.getLoanInputBalance(), bean.getDecimalPoint());

		list[LM0011LoanRegistryPanel.HEADER_SC.Bean.ordinal()] = bean;// ローンヘッダ

		return list;
	}

}
