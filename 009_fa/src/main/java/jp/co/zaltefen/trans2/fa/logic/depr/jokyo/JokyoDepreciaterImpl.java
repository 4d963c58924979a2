/*
 * Runs jokyo depreciation over every book of an asset, can roll it back, and can save it.
 * depreciate sends each book whose JOKYO_USE_KBN is 1 through a CommonJokyoDepreciation that
 * carries the asset's depreciation date. cancelDepreciate zeroes the twelve monthly amounts of
 * details in the current trade's fiscal year and then reapplies setKeijyoAmount. saveDepreciation
 * updates those details and inserts a row when the update touches none. When IFRS is on, the
 * functional-currency lists are handled alongside the key-currency ones.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.jokyo;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.dao.FaJokyoDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaJokyoDtl;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * FA固定資産 -> 償却
 */
public class JokyoDepreciaterImpl extends TModel implements JokyoDepreciater {

	/**
	 * 償却計算
	 * 
	 * @param fa 対象の固定資産
	 * @return fa
	 * @throws Exception
	 */
	@Override
	public Fa depreciate(Fa fa) throws Exception {

		// 資産行ごと
		for (FaBook book : fa.getFaBookList()) {

			// Books with any other flag value are left unchanged.
			if (book.getJOKYO_USE_KBN() == 1) { // 状況償却を使用

				// 台帳単位の範囲で償却計算を実行する
				JokyoDepreciationMethod dm = new CommonJokyoDepreciation(this.getCompany());

				// 資産の償却日を設定
				dm.setAcqDate(fa.getBase().getDEPR_DATE());

				// The call updates this book in place, so the reassignment does not need to reach
				// the list.
				book = dm.depreciate(book);
			}
		}

		// The caller gets back the same fa, with its books updated.
		return fa;
	}

	/**
	 * 償却キャンセル<br>
	 * 償却計算された情報をロールバック
	 * 
	 * @param fa 対象の固定資産
	 */
	@Override
	public void cancelDepreciate(Fa fa) {

		// 資産行ごと
		for (FaBook book : fa.getFaBookList()) {

			// 今年度の分のみ償却金額を0に設定
			int nendo = book.getCurrentTrade().getNENDO();

			// 償却対象行ごと
			for (FaJokyoDtl jokyoDtl : book.getJokyoList()) {

				// Only details for the current trade's NENDO are cleared; other years are kept.
				if (nendo == jokyoDtl.getNENDO()) {

					// 各月ごとの償却額に初期値を設定
					for (int i = 1; i <= 12; i++) {
						jokyoDtl.setJokyoRironCostAt(i, BigDecimal.ZERO);
					}

				}
			}

			// 機能通貨版
			if (this.getCompany().getAccountConfig().isUseIfrs()) {

				for (FaJokyoDtl jokyoDtl : book.getFuncJokyoList()) {

					if (nendo == jokyoDtl.getNENDO()) {

						// 各月ごとの償却額に初期値を設定
						for (int i = 1; i <= 12; i++) {
							jokyoDtl.setJokyoRironCostAt(i, BigDecimal.ZERO);
						}
					}
				}

			}

			// After the zeroing, setKeijyoAmount reworks each list up to TUKIDO_S of the matching
			// currency's trade: the key trade for the key list and the functional trade for the
			// functional list.
			JokyoDepreciationMethod dm = new CommonJokyoDepreciation(getCompany());

			// 償却計算済みの償却明細を現在の月度で打ち返す
			book.setJokyoList(dm.setKeijyoAmount(book.getJokyoList(), nendo, book.getCurrentTrade(CurrencyType.KEY)
				.getTUKIDO_S()));

			// 機能通貨版
			if (this.getCompany().getAccountConfig().isUseIfrs()) {

				book.setFuncJokyoList(dm.setKeijyoAmount(book.getFuncJokyoList(), nendo, book.getCurrentTrade(
					CurrencyType.FUNCTIONAL).getTUKIDO_S()));
			}

		}

	}

	/**
	 * 償却情報保存<br>
	 * 状況償却情報一覧をDB反映する。
	 * 
	 * @param fa 対象の固定資産
	 */
	@Override
	public void saveDepreciation(Fa fa) {

		// 状況償却DTLDao
		FaJokyoDtlDao dao = (FaJokyoDtlDao) getComponent(FaJokyoDtlDao.class);

		// 資産行ごと
		for (FaBook book : fa.getFaBookList()) {

			// 今年度の分
			int nendo = book.getCurrentTrade().getNENDO();

			// 取引年度
			int nendoTrn = getCompany().getFiscalPeriod().getFiscalYear(book.getCurrentTrade().getTRANSACT_DATE());

			// 取引年度より小さい場合
			boolean isDepr = nendo < nendoTrn;

			// 償却対象行ごと
			for (FaJokyoDtl jokyoDtl : book.getJokyoList()) {

				if (nendo == jokyoDtl.getNENDO()) {

					// The input date is stamped as well, because the same object may fall through
					// to insertData.
					jokyoDtl.setINP_DATE(Util.getCurrentDate());
					jokyoDtl.setUPD_DATE(Util.getCurrentDate());
					jokyoDtl.setUSR_ID(getUserCode());
					jokyoDtl.setPRG_ID(getProgramCode());

					int updateCount = dao.updateData(jokyoDtl);

					// A row is inserted only if some month is above zero or isDepr holds. isDepr
					// here is the same nendo < nendoTrn condition that skips calculation, so those
					// trades still get all-zero rows inserted.
					if (updateCount == 0) {
						// updateできなければinsertを実行する
						boolean doInsert = false;

						// i + 1 maps the loop index to months 1 through 12.
						for (int i = 0; i < 12; i++) {
							// 月ごとにループ

							if (jokyoDtl.getJokyoRironCostAt(i + 1).compareTo(BigDecimal.ZERO) > 0) {
								// ０円より大きい場合償却あり
								doInsert = true;
								break;
							}

						}

						if (doInsert || isDepr) {

							// 償却の必要が有った場合、または取引年度より前の場合に登録する
							dao.insertData(jokyoDtl);

						}
					}

				}

			}

			// 機能通貨版
			if (this.getCompany().getAccountConfig().isUseIfrs()) {
				// The functional list follows the same update-then-insert rules and uses the same
				// isDepr value.
				for (FaJokyoDtl jokyoDtl : book.getFuncJokyoList()) {

					if (nendo == jokyoDtl.getNENDO()) {

						jokyoDtl.setINP_DATE(Util.getCurrentDate());
						jokyoDtl.setUPD_DATE(Util.getCurrentDate());
						jokyoDtl.setUSR_ID(getUserCode());
						jokyoDtl.setPRG_ID(getProgramCode());

						int updateCount = dao.updateData(jokyoDtl);

						if (updateCount == 0) {
							// updateできなければinsertを実行する
							boolean doInsert = false;

							for (int i = 0; i < 12; i++) {
								// 月ごとにループ

								if (jokyoDtl.getJokyoRironCostAt(i + 1).compareTo(BigDecimal.ZERO) > 0) {
									// ０円より大きい場合償却あり
									doInsert = true;
									break;
								}

							}

							if (doInsert || isDepr) {

								// 償却の必要が有った場合、または取引年度より前の場合に登録する
								dao.insertData(jokyoDtl);

							}
						}

					}

				}

			}

		}

	}

}
