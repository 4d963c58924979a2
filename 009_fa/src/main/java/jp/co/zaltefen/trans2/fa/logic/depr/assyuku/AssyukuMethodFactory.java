/*
 * Chooses the concrete depreciation subclass from the current trade's DEPR_METHOD. For methods 1
 * and 14, it also checks whether the date is on or after FaConst.LAW_DATE_20070401. The chosen
 * instance receives that date as its acquisition date.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.assyuku;

import java.util.Date;

import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 償却計算クラスファクトリ
 */
public class AssyukuMethodFactory {

	/**
	 * 償却計算クラスファクトリ
	 * 
	 * @param book 資産台帳
	 * @param date 計算するタイミング
	 * @param company 会社
	 * @return 償却計算クラス
	 */
	public AssyukuDepreciationMethod getMethod(FaBook book, Date date, Company company) {

		AssyukuDepreciationMethod dm;
		// The book must have a current trade.
		int deprMethod = book.getCurrentTrade().getDEPR_METHOD();

		if (1 == deprMethod) {

			// 基準日以降は新しい償却クラス
			if (date.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
				dm = new FixedAmountAssyukuDepreciation(company);
			} else {
				dm = new OldFixedAmountAssyukuDepreciation(company);
			}

		} else if (14 == deprMethod) {

			// 基準日以降は新しい償却クラス
			if (date.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
				dm = new FixedAmountDailyAssyukuDepreciation(company);
			} else {
				dm = new OldFixedAmountDailyAssyukuDepreciation(company);
			}

		} else if (6 == deprMethod) {

			dm = new OldFixedAmountAssyukuDepreciation(company);

		} else if (10 == deprMethod) {

			dm = new FixedAmountAssyukuDepreciation(company);

		} else if (8 == deprMethod
			|| 9 == deprMethod) {

			dm = new VoluntaryAssyukuDepreciation(company);

		} else {

			// Any code not listed falls through to the common class.
			dm = new CommonAssyukuDepreciation(company);// 共通
		}

		// This date later drives the exchange-rate lookup in getFunctionalDeprDetail.
		dm.setAcqDate(date);

		return dm;
	}

}
