/*
 * Posts a voluntary reduced-reserve amount for the book's current trade, and only when the trade
 * kind is 0 and the book has no assyuku entry for the trade's fiscal year. It loads estimated
 * details by company, asset, sub number, fiscal year and book number, and takes the first one or
 * an empty detail when none exists. It stamps defaults and the key currency, allocates the detail
 * and merges it into the book's list, then repeats this in the functional currency when IFRS is
 * on. In every other case the book is returned unchanged.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.assyuku;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.fw.TContainerFactory;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaEstimatedAssyukuDtlGetCondition;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaEstimatedAssyukuDtlManager;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaEstmAssyukuDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 縮小積立で任意計上額を採用する場合の償却ロジック.
 */
public class VoluntaryAssyukuDepreciation extends AssyukuDepreciationMethod {

	/**
	 * @param kaiCode
	 */
	public VoluntaryAssyukuDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * @param company
	 */
	public VoluntaryAssyukuDepreciation(Company company) {
		super(company);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciationMethod#depreciate
	 * (jp.co.zaltefen.trans2.fa.entity.asset.FaBook)
	 */
	@Override
	public FaBook depreciate(FaBook book) throws TException {
		FaTradeDtl currentTrade = book.getCurrentTrade();
		FaAssyukuDtl assykDtl = new FaAssyukuDtl();

		// 取引区分が0でない場合は何もしない。
		if (currentTrade.getTRANSACT_KBN() == 0) {

			boolean hasCurrentDepr = false;
			// 既に今回の償却が行われているかチェック
			for (FaAssyukuDtl depr : book.getAssyukuList()) {
				if (depr.getNENDO() == currentTrade.getNENDO()) {
					hasCurrentDepr = true;
				}
			}

			// まだ今回の償却が行われていない場合、その償却額をここで設定する。
			FaEstimatedAssyukuDtlGetCondition condition = new FaEstimatedAssyukuDtlGetCondition();
			condition.setKAI_CODE(currentTrade.getKAI_CODE());
			condition.setASSET_NO(currentTrade.getASSET_NO());
			condition.setASSET_SUB_NO(currentTrade.getASSET_SUB_NO());
			condition.setNENDO(currentTrade.getNENDO());
			condition.setBOOK_NO(currentTrade.getBOOK_NO());

			if (!hasCurrentDepr) {

				// The manager is fetched from the container on each call that needs a lookup.
				FaEstimatedAssyukuDtlManager estMan = (FaEstimatedAssyukuDtlManager) TContainerFactory.getContainer()
						.getComponent(FaEstimatedAssyukuDtlManager.class);
				try {
					List<FaEstmAssyukuDtl> deprList = estMan.get(condition);
					// Only the first matching estimate is used; with no matches an empty detail is
					// posted.
					if (deprList.size() > 0) {
						assykDtl = deprList.get(0).convertToAssyukuDtl();
					} else {
						assykDtl = new FaAssyukuDtl();
					}
				} catch (TException ex) {
					// A lookup failure is passed on to the caller.
					throw ex;
				}

				// Defaults and the key currency are set before allocation, which rounds to the key
				// currency's decimal places.
				setDefaultDeprDtl(currentTrade, assykDtl);
				assykDtl.setCurType(CurrencyType.KEY);
				// 取引帳に記帳する。
				List<FaAssyukuDtl> deprList = super.allocateDepr(currentTrade, assykDtl, keyCurrencyDecimalPoint);

				book.setAssyukuList(super.getMergedDeprList(book.getAssyukuList(), deprList, currentTrade.getNENDO(),
						super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));

				// IFRS処理
				if (getCompany().getAccountConfig().isUseIfrs()) {
					// 今回償却を行う会計月
					int deprFromTukido = super.getDeprStartTukido(book);
					// 今回償却取引への最初の償却を行う会計月
					int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);
					// The functional detail is derived from the key detail using the book's and
					// the trade's start months.
					FaAssyukuDtl funcDtl = getFunctionalDeprDetail(book, assykDtl, deprFromTukido, deprFromTradeTukido);
					List<FaAssyukuDtl> funcList = super.allocateDepr(currentTrade, funcDtl,
							functionalCurrencyDecimalPoint);

					book.setFuncAssyukuList(super.getMergedDeprList(book.getFuncAssyukuList(), funcList, currentTrade
							.getNENDO(), super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));
					return book;
				}
			}
		}
		return book;
	}
}
