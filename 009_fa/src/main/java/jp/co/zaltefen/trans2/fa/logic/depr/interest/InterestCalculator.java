/*
 * Computes one year of monthly theoretical interest for a book. The principal times the discount
 * cash flow rate gives the annual interest, which is spread cumulatively from the yearly start
 * month to month 12 and capped so the principal never passes the estimated amount. The
 * key-currency detail is split across charge departments and merged into the book's interest list.
 * With IFRS on, a functional-currency copy goes through the same split and merge.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.interest;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaInterestDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 利息計算
 */
public class InterestCalculator extends InterestMethod {

	/**
	 * コンストラクタ
	 * @param kaiCode
	 */
	public InterestCalculator(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ
	 * @param company
	 */
	public InterestCalculator(Company company) {
		super(company);
	}

	/**
	 * 年度毎の利息計算
	 * 
	 */
	public FaBook calculate(FaBook currentBook) throws TException{
		
		// 現在有効な履歴を取得
		FaTradeDtl currentTrade = currentBook.getCurrentTrade();

		// deprNendo is the fiscal year of the trade's TRANSACT_DATE; when the trade's NENDO is
		// earlier, isDepr turns false and the annual interest is forced to 0, so every month
		// stores 0.
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), currentTrade.getKAI_CODE());
		
		boolean isDepr = true;
		if(currentTrade.getNENDO()< deprNendo){//処理年度が償却年度より前の場合
			isDepr = false;
		}

		// 年間償却開始月度を取得
		int deprFromTukido = super.getDeprStartTukido(currentBook);
		// 当履歴の償却開始月度を取得
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);
		// 償却限度額を取得
		BigDecimal estimated = currentBook.getCurrentEstimatedJokyo();
		
		BigDecimal rate;
		if (currentTrade.getDISCOUNT_CASH_FLOW_RATE() == null) {
			rate = BigDecimal.ZERO;
		} else {
			// The rate is held as a percent, so 5 becomes 0.05; a null rate gives zero interest.
			rate = currentTrade.getDISCOUNT_CASH_FLOW_RATE().divide(new BigDecimal("100"));
		}

		BigDecimal currentZan = currentBook.getCurrentJokyoPrincipal();
		// Rounded to key-currency digits, e.g. principal 1,200,000 at 0.05 gives 60,000.
		BigDecimal annInterest = DecimalUtil.roundNum(currentZan.multiply(rate), keyCurrencyDecimalPoint);

		FaInterestDtl InterestDtl = new FaInterestDtl(); 
		InterestDtl.setCurType(CurrencyType.KEY);
		BigDecimal deprAmount = BigDecimal.ZERO;
		
		//償却年度ではない場合、年間利息は０円にする
		if(!isDepr){
			annInterest = BigDecimal.ZERO;
		}

		// 月度毎の利息
		for (int i = deprFromTukido ; i <= 12 ; i ++) {
			// 償却限度を超えない範囲で、按分計算
			BigDecimal amount = annInterest.multiply(new BigDecimal(Integer.toString(i - deprFromTukido + 1)))
					.divide(new BigDecimal("12"), keyCurrencyDecimalPoint, BigDecimal.ROUND_HALF_UP);

			// 月度毎の利息を出す
			amount = amount.subtract(deprAmount);

			// 未来月にデータを作らない
			BigDecimal rironCost = BigDecimal.ZERO;
			// amount is the rounded cumulative share minus what earlier months took, so rounding
			// does not pile up: annual 1,000 from month 1 gives 83, then 167 - 83 = 84, then 250 -
			// 167 = 83. Months before the trade's own start month store 0 but still advance the
			// cumulative tracker.
			if (i >= deprFromTradeTukido) {
				// Cap: once the balance reaches the estimate nothing is added; if this month would
				// overshoot, only the gap is stored, e.g. balance 990, estimate 1,000 and amount
				// 84 give 10.
				if (currentZan.compareTo(estimated) >= 0) {
					rironCost = BigDecimal.ZERO;
				}
				else if (currentZan.add(amount).compareTo(estimated) > 0) {
					rironCost = estimated.subtract(currentZan);
				}
				else {
					rironCost = amount;
				}
			}

			InterestDtl.setRironInterestAt(i, rironCost);

			// 次月のために残高増
			currentZan = currentZan.add(rironCost);

			// 償却した金額分は引いておく
			deprAmount = deprAmount.add(amount);
		}
		
		// 償却データのKEY項目を作成
		setDefaultDeprDtl(currentTrade, InterestDtl);
		// 根拠ベースで償却額を按分
		List<FaInterestDtl> intList = super.allocateDepr(currentTrade, InterestDtl, keyCurrencyDecimalPoint);
		// 月度毎の償却を現在保持している償却データと合成
		currentBook.setInterestList(super.getMergedDeprList(
				currentBook.getInterestList(),
				intList,
				currentTrade.getNENDO(),
				super.getDeprStartTukido(currentTrade),
				currentTrade.getTUKIDO_S())
		);
		
		// The key list is already merged from the trade's start month; the functional detail is
		// converted from InterestDtl, then split with functional digits and merged into the
		// functional list the same way.
		if (getCompany().getAccountConfig().isUseIfrs()) {
			// 機能通貨償却額の作成
			FaInterestDtl funcDtl = getFunctionalDeprDetail(currentBook, InterestDtl, deprFromTukido, deprFromTradeTukido);
			
			// 根拠ベースで償却額を按分
			List<FaInterestDtl> funcList = super.allocateDepr(currentTrade, funcDtl, functionalCurrencyDecimalPoint);

			// 月度毎の償却を現在保持している償却データと合成
			currentBook.setFuncInterestList(super.getMergedDeprList(
					currentBook.getFuncInterestList(),
					funcList,
					currentTrade.getNENDO(),
					super.getDeprStartTukido(currentTrade),
					currentTrade.getTUKIDO_S())
			);
		}
		
		// The same book instance comes back with its lists replaced.
		return currentBook;
	}
}
