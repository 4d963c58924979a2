/*
 * Applies voluntary depreciation, with a memorandum value of zero for either currency type. The
 * work happens only when TRANSACT_KBN is 0 and the book has no depreciation entry for the trade's
 * fiscal year. The detail then comes from the first estimated-depreciation row matching company,
 * asset, sub-number, year and book number. It is defaulted, allocated and merged into the book,
 * and also into the functional-currency list when IFRS is on. In every other case the book is
 * returned unchanged.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.fw.TContainerFactory;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaEstimatedDeprDtlGetCondition;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaEstimatedDeprDtlManager;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaEstmDeprDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 任意償却による償却クラス
 */
public class VoluntaryDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode 会社コード
	 */
	public VoluntaryDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 */
	public VoluntaryDepreciation(Company company) {
		super(company);
	}

	@Override
	public BigDecimal getMemorandumValue() {
		// Zero replaces the inherited memorandum value, so nothing is held back as a remaining
		// book value.
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getMemorandumValue(CurrencyType curType) {
		return BigDecimal.ZERO;
	}

	@Override
	public FaBook depreciate(FaBook book) throws TException {

		// 現時点で最新の取引明細を取得
		FaTradeDtl currentTrade = book.getCurrentTrade();

		FaDeprDtl deprDtl = new FaDeprDtl();
		//任意償却の場合の償却明細の算出　・・・　当期の償却明細がなければ見積償却明細より償却明細を算出する。
		if (currentTrade.getTRANSACT_KBN() == 0) {

			// 当期分の償却明細があるか否かをチェック
			boolean hasCurrentDepr = false;
			// Any entry with the trade's fiscal year marks the year as already depreciated.
			// Scanning on after a match does not change the result.
			for (FaDeprDtl depr : book.getDeprList()) {
				if (depr.getNENDO() == currentTrade.getNENDO()) {
					hasCurrentDepr = true;
				}
			}

			// 検索条件
			FaEstimatedDeprDtlGetCondition condition = new FaEstimatedDeprDtlGetCondition();
			condition.setKAI_CODE(currentTrade.getKAI_CODE());
			condition.setASSET_NO(currentTrade.getASSET_NO());
			condition.setASSET_SUB_NO(currentTrade.getASSET_SUB_NO());
			condition.setNENDO(currentTrade.getNENDO());
			condition.setBOOK_NO(currentTrade.getBOOK_NO());

			// 当期の償却明細がない場合
			if (!hasCurrentDepr) {
				// 見積償却データを取得する。
				FaEstimatedDeprDtlManager estMan = (FaEstimatedDeprDtlManager) TContainerFactory.getContainer().getComponent(FaEstimatedDeprDtlManager.class);
				try {
					List<FaEstmDeprDtl> deprList = estMan.get(condition);
					// Only the first matching estimated row is used. When no row matches, an empty
					// detail is still defaulted, allocated and merged.
					if (deprList.size() > 0) {
						deprDtl = deprList.get(0).convertToDeprDtl();
					} else {
						deprDtl = new FaDeprDtl();
					}
				} catch (TException ex) {
					// A lookup failure is passed on to the caller.
					throw ex;
				}
				// 前期末/期中償却額等が入っていなければセット
				setDefaultDeprDtl(currentTrade, deprDtl);
				deprDtl.setCurType(CurrencyType.KEY);

				List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);
				// The merge start month here is the trade's depreciation start month.
				book.setDeprList(super.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(), super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));

				// 機能通貨の償却明細のリスト配賦
				if (getCompany().getAccountConfig().isUseIfrs()) {
					// The functional-currency detail is derived from the key-currency detail, so
					// it must come after the key-currency merge.
					int deprFromTukido = super.getDeprStartTukido(book);
					int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);
					FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);
					List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

					// Bookクラスに償却明細リストを割り当て
					book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(), funcDeprList, currentTrade.getNENDO(), super.getDeprStartTukido(currentTrade),
							currentTrade.getTUKIDO_S()));
				}
			}
		}
		// The book is modified in place and returned.
		return book;
	}

}
