/*
 * Implements a depreciation method that books nothing. It writes zero for every month from the
 * book start month to 12, zeroes the trade's rate and related amounts, then allocates and merges
 * the result like the other methods. When IFRS is enabled it repeats the allocation and merge for
 * the functional currency.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * DepreciationMethod No Depreciation method
 */
public class NoDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode
	 */
	public NoDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 */
	public NoDepreciation(Company company) {
		super(company);
	}

	/**
	 * The trade start month is used both as the computation start and as the merge month passed to
	 * getMergedDeprList.
	 */
	@Override
	public FaBook depreciate(FaBook book) throws TException {

		FaTradeDtl currentTrade = book.getCurrentTrade();

		int deprFromTukido = super.getDeprStartTukido(book);
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		FaDeprDtl deprDtl = depreciate(currentTrade, deprFromTukido, deprFromTradeTukido);
		setDefaultDeprDtl(currentTrade, deprDtl);

		List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);
		book.setDeprList(super.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(),
			super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));

		// IFRS機能通貨対応
		if (getCompany().getAccountConfig().isUseIfrs()) {

			// 機能通貨の償却を計算
			FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);
			List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

			// 機能通貨の償却Listの記帳
			book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(), funcDeprList, currentTrade.getNENDO(),
				super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));
		}
		return book;
	}

	/**
	 * 償却計算
	 * 
	 * @param currentTrade 取引
	 * @param deprFromTukido 償却開始月度
	 * @param deprFromTradeTukido
	 * @return 償却明細
	 */
	public FaDeprDtl depreciate(FaTradeDtl currentTrade, int deprFromTukido, int deprFromTradeTukido) {
		FaDeprDtl deprDtl = new FaDeprDtl();
		deprDtl.setCurType(CurrencyType.KEY);

		// Months before deprFromTukido are left unset rather than zero.
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {
			deprDtl.setRironCostAt(fromTukido, BigDecimal.ZERO);
		}

		// Changes the caller's trade in place, so its rate, salvage and limit fields read as zero
		// after this call.
		currentTrade.setREV_COST(BigDecimal.ZERO);
		currentTrade.setDEPR_RATE(BigDecimal.ZERO);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		currentTrade.setDEPR_LIM_AMOUNT(BigDecimal.ZERO);

		return deprDtl;
	}
}
