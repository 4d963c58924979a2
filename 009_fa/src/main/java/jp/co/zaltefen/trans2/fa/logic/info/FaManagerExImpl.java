/*
 * Runs each fixed-asset transaction (registration, modification, removal, sale, move, impairment,
 * retirement obligation, package sale) by handing it to a component from getComponent and then
 * recomputing the asset's stored calculations. The shared recompute path is executeDepriciation:
 * it deletes trade details after the current trade's year, reloads the asset, runs depreciation,
 * assyuku, jokyo and interest in that order, and then carries the asset forward year by year in
 * saveToEndOfDeprication. An optional bookMap, keyed by book number as a string, holds the books
 * loaded before a modification. The setupPrev methods move nonzero monthly Jisseki amounts from
 * those old rows onto matching new rows, and adjustmentPrevDetail adds whatever is left to the
 * newest row. Cancel and modify operations first cancel the current trade through TradeManager and
 * then re-enter or recompute.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaAssyukuDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaBookMstDao;
import jp.co.zaltefen.trans2.fa.dao.FaDeprDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaInterestDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaJokyoDtlDao;
import jp.co.zaltefen.trans2.fa.entity.FaBookMst;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaInterestDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaJokyoDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetBroughtForward;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetDelete;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetEntry;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetGetter;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetImpairment;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetMove;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetPackageSell;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetRemove;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetSell;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetTruncate;
import jp.co.zaltefen.trans2.fa.logic.asset.RetirementObligation;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.interest.CalculateInterest;
import jp.co.zaltefen.trans2.fa.logic.depr.jokyo.JokyoDepreciater;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 資産・償却管理クラス機能拡張IF実装クラス
 */
public class FaManagerExImpl extends TModel implements FaManager {

	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#entryNewFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public Fa entryNewFa(Fa fa) throws Exception {
		// Passes a null bookMap, so no previously recorded Jisseki amounts are carried onto the
		// new detail rows.
		return entryNewFa(fa, null);
	}

	/**
	 * 新規資産登録
	 * 
	 * @param fa 資産エンティティ
	 * @param bookMap
	 * @return 資産エンティティ
	 * @throws Exception
	 */
	public Fa entryNewFa(Fa fa, Map<String, FaBook> bookMap) throws Exception {

		// AssetEntry stores the asset. The entity it returns, not the argument, is what the
		// recompute below starts from.
		AssetEntry logic = (AssetEntry) getComponent(AssetEntry.class);
		Fa rtFa = logic.entryNewFa(fa);

		// Recomputes every detail kind from the entry year onward. A non-null bookMap here comes
		// from modifyFa and lets earlier monthly Jisseki amounts reappear on the rebuilt rows.
		executeDepriciation(rtFa, bookMap);

		return rtFa;
	}

	/**
	 * 対象資産を償却前期まで償却し、償却明細(繰越分)を保存
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#saveToEndOfDeprication(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public Fa saveToEndOfDeprication(Fa fa) throws Exception {
		// A null bookMap skips both the per-year transfers and the final adjustmentPrevDetail
		// step.
		return saveToEndOfDeprication(fa, null);
	}

	/**
	 * 対象資産を償却前期まで償却し、償却明細(繰越分)を保存
	 * 
	 * @param fa 資産エンティティ
	 * @param bookMap
	 * @return Fa 資産エンティティ
	 * @throws Exception
	 */
	public Fa saveToEndOfDeprication(Fa fa, Map<String, FaBook> bookMap) throws Exception {
		// This component is looked up by its simple class name string, while the other components
		// in this class are looked up by Class object.
		AssetBroughtForward broughtForward = (AssetBroughtForward) getComponent(AssetBroughtForward.class.getSimpleName());

		// The first carry-forward point uses year NENDO+1, the fiscal period's beginning month and
		// day 1. For example, a current trade in NENDO n with beginning month 4 starts at year
		// n+1, month 4, day 1.
		Date broughtForwardDate = DateUtil.getDate(fa.getCurrentTradeFromAll().getNENDO() + 1,
				getCompany().getFiscalPeriod().getMonthBeginningOfPeriod(),
				1);

		// Each pass builds the asset as carried forward to the current date, stores its
		// brought-forward details, reruns the four calculations and moves the date on by one year.
		// If the asset already reports finishedDepriciation, the loop body never runs.
		while (!fa.finishedDepriciation()) {
			fa = broughtForward.getBroughtForwardFa(fa, broughtForwardDate);

			// When entryBroughtedDtls returns false, the loop stops at once, even if the asset is
			// not yet finished, and broughtForwardDate stays at that year.
			if (!broughtForward.entryBroughtedDtls(fa)) break;

			// The same bookMap is passed every year, so moved Jisseki amounts land on whichever
			// year's rows match by NENDO.
			fa = depreciate(fa, bookMap);
			fa = depreciateAssyukuResv(fa, bookMap);
			fa = jokyoDepreciate(fa, bookMap);
			fa = calculateInterest(fa, bookMap);
			broughtForwardDate = DateUtil.addYear(broughtForwardDate, 1);
		}

		// One more carry-forward follows the last processed year, so the final balances are also
		// stored as brought-forward details. After a break the date was not advanced, so this call
		// uses the same date as the break.
		fa = broughtForward.getBroughtForwardFa(fa, broughtForwardDate);
		broughtForward.entryBroughtedDtls(fa);

		// On the modification path, the asset is reloaded with year argument 2100 and its books
		// are indexed by book number string, the same keying used in modifyFa. Amounts that no
		// per-year transfer consumed are then added to the latest rows. Both branches return the
		// same fa.
		if (bookMap != null) {
			Fa newFa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO(), 2100);

			Map<String, FaBook> newBookMap = new HashMap<String, FaBook>();
			for (FaBook book : newFa.getFaBookList()) {
				String key = Integer.toString(book.getBookNo());
				newBookMap.put(key, book);
			}

			adjustmentPrevDetail(bookMap, newBookMap);
			return fa;
		}

		return fa;
	}

	/**
	 * 前の償却明細をセット
	 * 
	 * @param fa
	 * @param bookMap
	 */
	protected void setupPrevDeprDetail(Fa fa, Map<String, FaBook> bookMap) {
		// Every single-argument overload arrives here with null, which means there is nothing to
		// carry over.
		if (bookMap == null) {
			return;
		}

		for (FaBook book : fa.getFaBookList()) {
			// The key is the book number as a decimal string, so it matches the maps built in
			// modifyFa and saveToEndOfDeprication. New books with no prior counterpart are
			// skipped.
			String key = Integer.toString(book.getBookNo());
			FaBook preBook = bookMap.get(key);

			if (preBook == null) continue;

			// Both lists must be non-null and non-empty. If either is missing, only this list kind
			// is skipped for the book; the Func lists below are still checked.
			if (preBook.getDeprList() != null && book.getDeprList() != null && //
					!preBook.getDeprList().isEmpty() && !book.getDeprList().isEmpty()) {
				for (FaDeprDtl dtl : book.getDeprList()) {

					// Rows that report fullDepriciated receive nothing, so their amounts stay with
					// the prior row for adjustmentPrevDetail.
					if (dtl.fullDepriciated()) continue;

					for (FaDeprDtl pre : preBook.getDeprList()) {

						// A prior row matches only when NENDO, SWK_BOOK_NO, DEP_CODE and
						// CHARGE_DEP_CODE are all equal.
						if ((dtl.getNENDO() == pre.getNENDO()) && (dtl.getSWK_BOOK_NO() == pre.getSWK_BOOK_NO()) && //
								(Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
								Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE()))) {
							// For each month 1 to 12, a nonzero prior amount replaces (not adds
							// to) the new row's amount, and the prior month is set to zero.
							// Example: prior month 3 holds 500, so the new month 3 becomes 500 and
							// the prior month 3 becomes 0. Zeroing ensures an amount moves only
							// once, and later matching rows and adjustmentPrevDetail do not see it
							// again.
							for (int tukido = 1; tukido <= 12; tukido++) {
								if (!DecimalUtil.isNullOrZero(pre.getJissekiCostAt(tukido))) {
									dtl.setJissekiCostAt(tukido, pre.getJissekiCostAt(tukido));
									pre.setJissekiCostAt(tukido, BigDecimal.ZERO);
								}
							}
						}
					}
				}
			}

			// The same transfer runs over the Func lists. cancelMoveFa handles these as the
			// functional-currency rows when IFRS is in use.
			if (preBook.getFuncDeprList() != null && book.getFuncDeprList() != null && //
					!preBook.getFuncDeprList().isEmpty() && !book.getFuncDeprList().isEmpty()) {
				for (FaDeprDtl dtl : book.getFuncDeprList()) {

					if (dtl.fullDepriciated()) continue;

					for (FaDeprDtl pre : preBook.getFuncDeprList()) {

						if ((dtl.getNENDO() == pre.getNENDO()) && (dtl.getSWK_BOOK_NO() == pre.getSWK_BOOK_NO()) && //
								(Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
								Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE()))) {
							for (int tukido = 1; tukido <= 12; tukido++) {
								if (!DecimalUtil.isNullOrZero(pre.getJissekiCostAt(tukido))) {
									dtl.setJissekiCostAt(tukido, pre.getJissekiCostAt(tukido));
									pre.setJissekiCostAt(tukido, BigDecimal.ZERO);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 前の圧縮積立明細をセット
	 * 
	 * @param fa
	 * @param bookMap
	 */
	protected void setupPrevAssyukuDetail(Fa fa, Map<String, FaBook> bookMap) {
		// Like setupPrevDeprDetail, a null map means nothing to carry.
		if (bookMap == null) {
			return;
		}

		for (FaBook book : fa.getFaBookList()) {
			String key = Integer.toString(book.getBookNo());
			// Old and new books are paired by book number string. A book with no old counterpart
			// keeps its freshly calculated assyuku rows unchanged.
			FaBook preBook = bookMap.get(key);

			if (preBook == null) continue;

			// Only the assyuku list pair is checked here; the FuncAssyuku pair is handled
			// separately below.
			if (preBook.getAssyukuList() != null && book.getAssyukuList() != null && //
					!preBook.getAssyukuList().isEmpty() && !book.getAssyukuList().isEmpty()) {
				for (FaAssyukuDtl dtl : book.getAssyukuList()) {

					// Fully depreciated assyuku rows are skipped, which leaves their old amounts
					// for adjustmentAssyuku.
					if (dtl.fullDepriciated()) continue;

					for (FaAssyukuDtl pre : preBook.getAssyukuList()) {

						// The match keys are the same four used for depreciation rows: NENDO,
						// SWK_BOOK_NO, DEP_CODE and CHARGE_DEP_CODE.
						if ((dtl.getNENDO() == pre.getNENDO()) && (dtl.getSWK_BOOK_NO() == pre.getSWK_BOOK_NO()) && //
								(Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
								Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE()))) {
							// Each nonzero monthly JissekiCost is moved, overwriting the new value
							// and zeroing the old one, so no amount is counted twice.
							for (int tukido = 1; tukido <= 12; tukido++) {
								if (!DecimalUtil.isNullOrZero(pre.getJissekiCostAt(tukido))) {
									dtl.setJissekiCostAt(tukido, pre.getJissekiCostAt(tukido));
									pre.setJissekiCostAt(tukido, BigDecimal.ZERO);
								}
							}
						}
					}
				}
			}

			// The FuncAssyuku rows get the same one-time transfer.
			if (preBook.getFuncAssyukuList() != null && book.getFuncAssyukuList() != null && //
					!preBook.getFuncAssyukuList().isEmpty() && !book.getFuncAssyukuList().isEmpty()) {
				for (FaAssyukuDtl dtl : book.getFuncAssyukuList()) {

					if (dtl.fullDepriciated()) continue;

					for (FaAssyukuDtl pre : preBook.getFuncAssyukuList()) {

						if ((dtl.getNENDO() == pre.getNENDO()) && (dtl.getSWK_BOOK_NO() == pre.getSWK_BOOK_NO()) && //
								(Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
								Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE()))) {
							for (int tukido = 1; tukido <= 12; tukido++) {
								if (!DecimalUtil.isNullOrZero(pre.getJissekiCostAt(tukido))) {
									dtl.setJissekiCostAt(tukido, pre.getJissekiCostAt(tukido));
									pre.setJissekiCostAt(tukido, BigDecimal.ZERO);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 前の除却累計明細をセット
	 * 
	 * @param fa
	 * @param bookMap
	 */
	protected void setupPrevJokyoDetail(Fa fa, Map<String, FaBook> bookMap) {
		// A null bookMap means the asset is not being rebuilt from a prior snapshot.
		if (bookMap == null) {
			return;
		}

		for (FaBook book : fa.getFaBookList()) {
			String key = Integer.toString(book.getBookNo());
			FaBook preBook = bookMap.get(key);

			if (preBook == null) continue;

			// Only the jokyo lists use JokyoJissekiCost instead of JissekiCost. Apart from that,
			// the rules match the other setupPrev methods.
			if (preBook.getJokyoList() != null && book.getJokyoList() != null && //
					!preBook.getJokyoList().isEmpty() && !book.getJokyoList().isEmpty()) {
				for (FaJokyoDtl dtl : book.getJokyoList()) {

					// Rows that report fullDepriciated are skipped and receive no moved amount.
					if (dtl.fullDepriciated()) continue;

					for (FaJokyoDtl pre : preBook.getJokyoList()) {

						if ((dtl.getNENDO() == pre.getNENDO()) && (dtl.getSWK_BOOK_NO() == pre.getSWK_BOOK_NO()) && //
								(Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
								Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE()))) {
							// Example: prior month 7 has JokyoJissekiCost 200, so the new row's
							// month 7 is set to 200 and the prior month 7 to 0.
							for (int tukido = 1; tukido <= 12; tukido++) {
								if (!DecimalUtil.isNullOrZero(pre.getJokyoJissekiCostAt(tukido))) {
									dtl.setJokyoJissekiCostAt(tukido, pre.getJokyoJissekiCostAt(tukido));
									pre.setJokyoJissekiCostAt(tukido, BigDecimal.ZERO);
								}
							}
						}
					}
				}
			}

			// The FuncJokyo rows get the same transfer.
			if (preBook.getFuncJokyoList() != null && book.getFuncJokyoList() != null && //
					!preBook.getFuncJokyoList().isEmpty() && !book.getFuncJokyoList().isEmpty()) {
				for (FaJokyoDtl dtl : book.getFuncJokyoList()) {

					if (dtl.fullDepriciated()) continue;

					for (FaJokyoDtl pre : preBook.getFuncJokyoList()) {

						if ((dtl.getNENDO() == pre.getNENDO()) && (dtl.getSWK_BOOK_NO() == pre.getSWK_BOOK_NO()) && //
								(Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
								Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE()))) {
							for (int tukido = 1; tukido <= 12; tukido++) {
								if (!DecimalUtil.isNullOrZero(pre.getJokyoJissekiCostAt(tukido))) {
									dtl.setJokyoJissekiCostAt(tukido, pre.getJokyoJissekiCostAt(tukido));
									pre.setJokyoJissekiCostAt(tukido, BigDecimal.ZERO);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 前の利息計算明細をセット
	 * 
	 * @param fa
	 * @param bookMap
	 */
	protected void setupPrevInterestDetail(Fa fa, Map<String, FaBook> bookMap) {
		// Does nothing when no prior snapshot was taken.
		if (bookMap == null) {
			return;
		}

		for (FaBook book : fa.getFaBookList()) {
			String key = Integer.toString(book.getBookNo());
			FaBook preBook = bookMap.get(key);

			if (preBook == null) continue;

			// Interest rows move JissekiInterest rather than a cost field. Matching and zeroing
			// follow the same rules as the depreciation rows.
			if (preBook.getInterestList() != null && book.getInterestList() != null && //
					!preBook.getInterestList().isEmpty() && !book.getInterestList().isEmpty()) {
				for (FaInterestDtl dtl : book.getInterestList()) {

					// Rows that report fullDepriciated are skipped.
					if (dtl.fullDepriciated()) continue;

					for (FaInterestDtl pre : preBook.getInterestList()) {

						if ((dtl.getNENDO() == pre.getNENDO()) && (dtl.getSWK_BOOK_NO() == pre.getSWK_BOOK_NO()) && //
								(Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
								Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE()))) {
							// Each nonzero monthly JissekiInterest is moved onto the matching new
							// row and zeroed on the prior row.
							for (int tukido = 1; tukido <= 12; tukido++) {
								if (!DecimalUtil.isNullOrZero(pre.getJissekiInterestAt(tukido))) {
									dtl.setJissekiInterestAt(tukido, pre.getJissekiInterestAt(tukido));
									pre.setJissekiInterestAt(tukido, BigDecimal.ZERO);
								}
							}
						}
					}
				}
			}

			// The FuncInterest rows get the same transfer.
			if (preBook.getFuncInterestList() != null && book.getFuncInterestList() != null && //
					!preBook.getFuncInterestList().isEmpty() && !book.getFuncInterestList().isEmpty()) {
				for (FaInterestDtl dtl : book.getFuncInterestList()) {

					if (dtl.fullDepriciated()) continue;

					for (FaInterestDtl pre : preBook.getFuncInterestList()) {

						if ((dtl.getNENDO() == pre.getNENDO()) && (dtl.getSWK_BOOK_NO() == pre.getSWK_BOOK_NO()) && //
								(Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
								Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE()))) {
							for (int tukido = 1; tukido <= 12; tukido++) {
								if (!DecimalUtil.isNullOrZero(pre.getJissekiInterestAt(tukido))) {
									dtl.setJissekiInterestAt(tukido, pre.getJissekiInterestAt(tukido));
									pre.setJissekiInterestAt(tukido, BigDecimal.ZERO);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 償却前期まで償却した際に、残額をもとに戻して最終明細に持つようにする。
	 * 
	 * @param bookMap 元の資産明細帳
	 * @param newBookMap 前期まで償却した資産明細帳
	 */
	protected void adjustmentPrevDetail(Map<String, FaBook> bookMap, Map<String, FaBook> newBookMap) {

		// Both maps are needed; with either one missing, leftover amounts are simply not moved.
		if (bookMap == null || newBookMap == null) {
			return;
		}

		// Iteration is over the reloaded books. Books that exist only in the old snapshot are
		// never visited.
		for (Map.Entry<String, FaBook> entry : newBookMap.entrySet()) {
			String key = entry.getKey();

			FaBook book = newBookMap.get(key);
			FaBook preBook = bookMap.get(key);

			// Books with no old counterpart have nothing left over to add.
			if (preBook == null) continue;

			// The latest row is the one with the greatest NENDO; on a tie the first one in list
			// order is kept. An empty or null list leaves it null, and then the adjustment for
			// that kind is skipped.
			FaDeprDtl lastDepr = null;
			FaDeprDtl lastFuncDepr = null;
			if (book.getDeprList() != null) {
				for (FaDeprDtl dtl : book.getDeprList()) {
					if (lastDepr == null) {
						lastDepr = dtl;
						continue;
					}

					if (lastDepr.getNENDO() < dtl.getNENDO()) {
						lastDepr = dtl;
					}
				}
			}
			if (book.getFuncDeprList() != null) {
				for (FaDeprDtl dtl : book.getFuncDeprList()) {
					if (lastFuncDepr == null) {
						lastFuncDepr = dtl;
						continue;
					}

					if (lastFuncDepr.getNENDO() < dtl.getNENDO()) {
						lastFuncDepr = dtl;
					}
				}
			}

			// Leftover Jisseki from the old depreciation rows is added to the newest depreciation
			// row.
			if (preBook.getDeprList() != null && lastDepr != null) {
				adjustmentDepr(lastDepr, preBook.getDeprList());
			}

			// The Func depreciation rows are adjusted independently, against the old Func list.
			if (preBook.getFuncDeprList() != null && lastFuncDepr != null) {
				adjustmentDepr(lastFuncDepr, preBook.getFuncDeprList());
			}

			// The same latest-NENDO search is repeated for the assyuku rows.
			FaAssyukuDtl lastAssyuku = null;
			FaAssyukuDtl lastFuncAssyuku = null;
			if (book.getAssyukuList() != null) {
				for (FaAssyukuDtl dtl : book.getAssyukuList()) {
					if (lastAssyuku == null) {
						lastAssyuku = dtl;
						continue;
					}

					if (lastAssyuku.getNENDO() < dtl.getNENDO()) {
						lastAssyuku = dtl;
					}
				}
			}
			if (book.getFuncAssyukuList() != null) {
				for (FaAssyukuDtl dtl : book.getFuncAssyukuList()) {
					if (lastFuncAssyuku == null) {
						lastFuncAssyuku = dtl;
						continue;
					}

					if (lastFuncAssyuku.getNENDO() < dtl.getNENDO()) {
						lastFuncAssyuku = dtl;
					}
				}
			}

			// adjustmentAssyuku runs only when both the old list and a latest row exist.
			if (preBook.getAssyukuList() != null && lastAssyuku != null) {
				adjustmentAssyuku(lastAssyuku, preBook.getAssyukuList());
			}

			if (preBook.getFuncAssyukuList() != null && lastFuncAssyuku != null) {
				adjustmentAssyuku(lastFuncAssyuku, preBook.getFuncAssyukuList());
			}

			// The same latest-NENDO search is repeated for the jokyo rows.
			FaJokyoDtl lastJokyo = null;
			FaJokyoDtl lastFuncJokyo = null;
			if (book.getJokyoList() != null) {
				for (FaJokyoDtl dtl : book.getJokyoList()) {
					if (lastJokyo == null) {
						lastJokyo = dtl;
						continue;
					}

					if (lastJokyo.getNENDO() < dtl.getNENDO()) {
						lastJokyo = dtl;
					}
				}
			}
			if (book.getFuncJokyoList() != null) {
				for (FaJokyoDtl dtl : book.getFuncJokyoList()) {
					if (lastFuncJokyo == null) {
						lastFuncJokyo = dtl;
						continue;
					}

					if (lastFuncJokyo.getNENDO() < dtl.getNENDO()) {
						lastFuncJokyo = dtl;
					}
				}
			}

			// adjustmentJokyo runs only when both the old list and a latest row exist.
			if (preBook.getJokyoList() != null && lastJokyo != null) {
				adjustmentJokyo(lastJokyo, preBook.getJokyoList());
			}

			if (preBook.getFuncJokyoList() != null && lastFuncJokyo != null) {
				adjustmentJokyo(lastFuncJokyo, preBook.getFuncJokyoList());
			}

			// The same latest-NENDO search is repeated for the interest rows.
			FaInterestDtl lastInterest = null;
			FaInterestDtl lastFuncInterest = null;
			if (book.getInterestList() != null) {
				for (FaInterestDtl dtl : book.getInterestList()) {
					if (lastInterest == null) {
						lastInterest = dtl;
						continue;
					}

					if (lastInterest.getNENDO() < dtl.getNENDO()) {
						lastInterest = dtl;
					}
				}
			}
			if (book.getFuncInterestList() != null) {
				for (FaInterestDtl dtl : book.getFuncInterestList()) {
					if (lastFuncInterest == null) {
						lastFuncInterest = dtl;
						continue;
					}

					if (lastFuncInterest.getNENDO() < dtl.getNENDO()) {
						lastFuncInterest = dtl;
					}
				}
			}

			// adjustmentInterest runs only when both the old list and a latest row exist.
			if (preBook.getInterestList() != null && lastInterest != null) {
				adjustmentInterest(lastInterest, preBook.getInterestList());
			}

			if (preBook.getFuncInterestList() != null && lastFuncInterest != null) {
				adjustmentInterest(lastFuncInterest, preBook.getFuncInterestList());
			}

		}
	}

	/**
	 * 償却明細の調整
	 * 
	 * @param dtl 使用中の償却明細
	 * @param list 前の償却明細(雛形)
	 */
	protected void adjustmentDepr(FaDeprDtl dtl, List<FaDeprDtl> list) {
		// Sums every nonzero monthly JissekiCost left on the old rows with the same DEP_CODE and
		// CHARGE_DEP_CODE, whatever their NENDO. Because the setupPrev step zeroed what it moved,
		// this sum is what no new row took.
		BigDecimal total = BigDecimal.ZERO;
		for (FaDeprDtl pre : list) {
			if (Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
					Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE())) {
				for (int tukido = 1; tukido <= 12; tukido++) {
					BigDecimal zan = DecimalUtil.avoidNull(pre.getJissekiCostAt(tukido));
					if (!DecimalUtil.isNullOrZero(zan)) {
						total = total.add(zan);
					}
				}
			}
		}

		// When nothing is left over, the row is neither changed nor written.
		if (DecimalUtil.isNullOrZero(total)) {
			return;
		}

		// Months are scanned from 12 down to 1, so the total lands in the last month with a
		// nonzero RironCost. Example: total 300, months 1 to 9 have RironCost, and month 9
		// JissekiCost is 1000, so month 9 becomes 1300. If no month has RironCost, nothing is
		// saved.
		for (int tukido = 12; tukido >= 1; tukido--) {
			BigDecimal riron = DecimalUtil.avoidNull(dtl.getRironCostAt(tukido));
			BigDecimal num = DecimalUtil.avoidNull(dtl.getJissekiCostAt(tukido));

			if (!DecimalUtil.isNullOrZero(riron)) {
				num = num.add(total);
				dtl.setJissekiCostAt(tukido, num);

				// Only the row that received the total is written. Both INP_DATE and UPD_DATE are
				// set to the current date along with the user and program codes.
				FaDeprDtlDao dao = (FaDeprDtlDao) getComponent(FaDeprDtlDao.class);
				dtl.setINP_DATE(Util.getCurrentDate());
				dtl.setUPD_DATE(Util.getCurrentDate());
				dtl.setUSR_ID(getUserCode());
				dtl.setPRG_ID(getProgramCode());
				dao.updateData(dtl);

				// Returning here ensures the total is added to exactly one month.
				return;
			}
		}
	}

	/**
	 * 圧縮積立明細の調整
	 * 
	 * @param dtl 使用中の圧縮積立明細
	 * @param list 前の圧縮積立明細(雛形)
	 */
	protected void adjustmentAssyuku(FaAssyukuDtl dtl, List<FaAssyukuDtl> list) {
		// Sums leftover assyuku JissekiCost for matching departments. isNullOrZero filters nulls
		// before they are added.
		BigDecimal total = BigDecimal.ZERO;
		for (FaAssyukuDtl pre : list) {
			if (Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
					Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE())) {
				for (int tukido = 1; tukido <= 12; tukido++) {
					BigDecimal zan = pre.getJissekiCostAt(tukido);
					if (!DecimalUtil.isNullOrZero(zan)) {
						total = total.add(zan);
					}
				}
			}
		}

		// No write happens when the total is zero.
		if (DecimalUtil.isNullOrZero(total)) {
			return;
		}

		// The total goes to the last month with a nonzero RironCost. It is lost when no month has
		// one.
		for (int tukido = 12; tukido >= 1; tukido--) {
			BigDecimal riron = DecimalUtil.avoidNull(dtl.getRironCostAt(tukido));
			BigDecimal num = DecimalUtil.avoidNull(dtl.getJissekiCostAt(tukido));

			if (!DecimalUtil.isNullOrZero(riron)) {
				num = num.add(total);
				dtl.setJissekiCostAt(tukido, num);

				// The updated row is saved through its own DAO with audit fields refreshed.
				FaAssyukuDtlDao dao = (FaAssyukuDtlDao) getComponent(FaAssyukuDtlDao.class);
				dtl.setINP_DATE(Util.getCurrentDate());
				dtl.setUPD_DATE(Util.getCurrentDate());
				dtl.setUSR_ID(getUserCode());
				dtl.setPRG_ID(getProgramCode());
				dao.updateData(dtl);

				return;
			}
		}
	}

	/**
	 * 除却累計明細の調整
	 * 
	 * @param dtl 使用中の除却累計明細
	 * @param list 前の除却累計明細(雛形)
	 */
	protected void adjustmentJokyo(FaJokyoDtl dtl, List<FaJokyoDtl> list) {
		// Sums leftover JokyoJissekiCost for rows with the same DEP_CODE and CHARGE_DEP_CODE.
		BigDecimal total = BigDecimal.ZERO;
		for (FaJokyoDtl pre : list) {
			if (Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
					Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE())) {
				for (int tukido = 1; tukido <= 12; tukido++) {
					BigDecimal zan = pre.getJokyoJissekiCostAt(tukido);
					if (!DecimalUtil.isNullOrZero(zan)) {
						total = total.add(zan);
					}
				}
			}
		}

		// No write happens when the total is zero.
		if (DecimalUtil.isNullOrZero(total)) {
			return;
		}

		// The target month is the last one with a nonzero JokyoRironCost, searched from month 12
		// down.
		for (int tukido = 12; tukido >= 1; tukido--) {
			BigDecimal riron = DecimalUtil.avoidNull(dtl.getJokyoRironCostAt(tukido));
			BigDecimal num = DecimalUtil.avoidNull(dtl.getJokyoJissekiCostAt(tukido));

			if (!DecimalUtil.isNullOrZero(riron)) {
				num = num.add(total);
				dtl.setJokyoJissekiCostAt(tukido, num);

				// The jokyo row is saved with refreshed audit fields, and then the method returns.
				FaJokyoDtlDao dao = (FaJokyoDtlDao) getComponent(FaJokyoDtlDao.class);
				dtl.setINP_DATE(Util.getCurrentDate());
				dtl.setUPD_DATE(Util.getCurrentDate());
				dtl.setUSR_ID(getUserCode());
				dtl.setPRG_ID(getProgramCode());
				dao.updateData(dtl);

				return;
			}
		}
	}

	/**
	 * 利息計算明細の調整
	 * 
	 * @param dtl 使用中の利息計算明細
	 * @param list 前の利息計算明細(雛形)
	 */
	protected void adjustmentInterest(FaInterestDtl dtl, List<FaInterestDtl> list) {
		// Sums leftover JissekiInterest for rows with the same DEP_CODE and CHARGE_DEP_CODE.
		BigDecimal total = BigDecimal.ZERO;
		for (FaInterestDtl pre : list) {
			if (Util.equals(dtl.getDEP_CODE(), pre.getDEP_CODE()) && //
					Util.equals(dtl.getCHARGE_DEP_CODE(), pre.getCHARGE_DEP_CODE())) {
				for (int tukido = 1; tukido <= 12; tukido++) {
					BigDecimal zan = pre.getJissekiInterestAt(tukido);
					if (!DecimalUtil.isNullOrZero(zan)) {
						total = total.add(zan);
					}
				}
			}
		}

		// No write happens when the total is zero.
		if (DecimalUtil.isNullOrZero(total)) {
			return;
		}

		// The target month is the last one with a nonzero RironInterest, searched from month 12
		// down.
		for (int tukido = 12; tukido >= 1; tukido--) {
			BigDecimal riron = DecimalUtil.avoidNull(dtl.getRironInterestAt(tukido));
			BigDecimal num = DecimalUtil.avoidNull(dtl.getJissekiInterestAt(tukido));

			if (!DecimalUtil.isNullOrZero(riron)) {
				num = num.add(total);
				dtl.setJissekiInterestAt(tukido, num);

				// The interest row is saved with refreshed audit fields, and then the method
				// returns.
				FaInterestDtlDao dao = (FaInterestDtlDao) getComponent(FaInterestDtlDao.class);
				dtl.setINP_DATE(Util.getCurrentDate());
				dtl.setUPD_DATE(Util.getCurrentDate());
				dtl.setUSR_ID(getUserCode());
				dtl.setPRG_ID(getProgramCode());
				dao.updateData(dtl);

				return;
			}
		}
	}

	/**
	 * 取引修正
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void modifyFa(Fa fa) throws Exception {

		// The snapshot is taken only when the current trade's TRANSACT_KBN is 1. It loads the
		// asset with year argument 2100 and keys its books by book number string. It must run
		// before the deletion below, because afterwards these rows are what the rebuild copies
		// Jisseki amounts from.
		Map<String, FaBook> bookMap = null;
		if (fa.getCurrentTradeFromAll().getTRANSACT_KBN() == 1) {
			Fa preFa = getFa(fa.getBase().getKAI_CODE(),
					fa.getBase().getASSET_NO(),
					fa.getBase().getASSET_SUB_NO(),
					2100);

			bookMap = new HashMap<String, FaBook>();
			for (FaBook book : preFa.getFaBookList()) {
				String key = Integer.toString(book.getBookNo());
				bookMap.put(key, book);
			}
		}

		// When STATUS_KBN is 0, trade details are deleted through TradeManager with a year
		// argument of -1.
		if (fa.getBase().getSTATUS_KBN() == 0) {
			TradeManager tradeMan = (TradeManager) getComponent(TradeManager.class);
			tradeMan.deleteForwardTrdeDtl(
					fa.getBase().getKAI_CODE(),
					fa.getBase().getASSET_NO(),
					fa.getBase().getASSET_SUB_NO(),
					-1);
		}
		else {
			// In the other branch, the stored asset at the trade year is loaded and given the
			// incoming TEK and TEK_CODE before deleteFa removes it.
			Fa preFa = getFa(fa.getBase().getKAI_CODE(),
					fa.getBase().getASSET_NO(),
					fa.getBase().getASSET_SUB_NO(),
					fa.getCurrentTradeFromAll().getNENDO());

			preFa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());
			preFa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
			deleteFa(preFa);
		}

		// The asset is re-registered from the incoming entity. bookMap stays null unless the
		// snapshot branch ran.
		entryNewFa(fa, bookMap);
	}

	/**
	 * 後の償却明細を削除する。
	 * 
	 * @param fa
	 * @throws TException
	 */
	protected void deleteForwardDepriciationData(Fa fa) throws TException {
		// The cutoff passed to deleteForwardTrdeDtl is the current trade's NENDO.
		String kaiCode = fa.getBase().getKAI_CODE();
		String assetNo = fa.getBase().getASSET_NO();
		String assetSubNo = fa.getBase().getASSET_SUB_NO();
		int nendo = fa.getCurrentTradeFromAll().getNENDO();
		TradeManager tradeMan = (TradeManager) getComponent(TradeManager.class);
		tradeMan.deleteForwardTrdeDtl(kaiCode, assetNo, assetSubNo, nendo);
	}

	/**
	 * 資産基本情報の修正
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyFaBaseInfo(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void modifyFaBaseInfo(Fa fa) throws Exception {
		// Only the base row is written, stamped with user, program and update time. No
		// depreciation is rerun.
		FaBaseDtlDao baseDao = (FaBaseDtlDao) getComponent(FaBaseDtlDao.class);

		fa.getBase().setUSR_ID(getUserCode());
		fa.getBase().setPRG_ID(getProgramCode());
		fa.getBase().setUPD_DATE(getNow());

		baseDao.updateData(fa.getBase());
	}

	/**
	 * 資産の削除を実行
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#deleteFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void deleteFa(Fa fa) throws Exception {

		// Forward details are deleted before AssetDelete runs.
		deleteForwardDepriciationData(fa);

		AssetDelete logic = (AssetDelete) getComponent(AssetDelete.class);

		logic.deleteFa(fa);
	}

	/**
	 * 資産のトランケートを実行
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#truncateFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void truncateFa(Fa fa) throws Exception {

		// Delegated as is. Unlike deleteFa, no forward details are deleted and nothing is
		// recomputed here.
		AssetTruncate logic = (AssetTruncate) getComponent(AssetTruncate.class);

		logic.truncateFa(fa);
	}

	/**
	 * 資産の除却取引を登録
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#removeFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void removeFa(Fa fa) throws Exception {
		AssetRemove logic = (AssetRemove) getComponent(AssetRemove.class);
		// AssetRemove's returned entity is the one recomputed.
		fa = logic.removeFa(fa);
		executeDepriciation(fa);
	}

	/**
	 * 償却実行
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#executeDepriciation(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void executeDepriciation(Fa fa) throws Exception {
		// Used by all the trade operations, so recomputes after them never carry prior Jisseki
		// amounts.
		executeDepriciation(fa, null);
	}

	/**
	 * 償却実行
	 * 
	 * @param fa 資産エンティティ
	 * @param bookMap
	 * @throws Exception
	 */
	public void executeDepriciation(Fa fa, Map<String, FaBook> bookMap) throws Exception {
		// Details after the current trade's year are deleted first, so the calculations rebuild
		// them from scratch.
		deleteForwardDepriciationData(fa);

		// The year is read before fa is replaced by the reload.
		int nendo = fa.getCurrentTradeFromAll().getNENDO();

		// Reloading picks up the stored state after the deletion and after whatever the caller's
		// component just wrote.
		fa = getFa(
				fa.getBase().getKAI_CODE(),
				fa.getBase().getASSET_NO(),
				fa.getBase().getASSET_SUB_NO(),
				nendo);

		// The order is depreciation, assyuku, jokyo, then interest. Each step receives the entity
		// returned by the previous one, and the carry-forward then runs from that result.
		// saveToEndOfDeprication's return value is not used.
		fa = depreciate(fa, bookMap);
		fa = depreciateAssyukuResv(fa, bookMap);
		fa = jokyoDepreciate(fa, bookMap);
		fa = calculateInterest(fa, bookMap);
		saveToEndOfDeprication(fa, bookMap);
	}

	/**
	 * 償却実行
	 * 
	 * @param faList
	 * @throws Exception
	 */
	protected void executeDepriciation(List<Fa> faList) throws Exception {
		// Each asset is recomputed on its own, with a null bookMap.
		for (Fa fa : faList) {
			executeDepriciation(fa);
		}
	}

	/**
	 * 除却を取り消す。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelRemoveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void cancelRemoveFa(Fa fa) throws Exception {
		// The last trade is cancelled through TradeManager before the recompute, so the removal no
		// longer affects the rebuilt rows.
		cancelCurrentTrade(fa);
		executeDepriciation(fa);
	}

	/**
	 * 最終の取引を取り消す。
	 * 
	 * @param fa
	 * @throws TException
	 */
	protected void cancelCurrentTrade(Fa fa) throws TException {
		TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
		tradeManager.cancelTrade(fa);
	}

	/**
	 * 除却を修正する。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyRemoveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void modifyRemoveFa(Fa fa) throws Exception {
		// The stored asset at the trade year gets the incoming TEK fields before its trade is
		// cancelled. removeFa then registers the new removal and recomputes.
		Fa modifyfa = getFa(
				fa.getBase().getKAI_CODE(),
				fa.getBase().getASSET_NO(),
				fa.getBase().getASSET_SUB_NO(),
				fa.getCurrentTradeFromAll().getNENDO());

		modifyfa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
		modifyfa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());

		cancelCurrentTrade(modifyfa);
		removeFa(fa);
	}

	/**
	 * 資産の売却取引を登録
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#sellFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void sellFa(Fa fa) throws Exception {
		// The entity returned by AssetSell is the one recomputed.
		AssetSell logic = (AssetSell) getComponent(AssetSell.class);
		fa = logic.sellFa(fa);
		executeDepriciation(fa);
	}

	/**
	 * 資産の売却取引を取り消す。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelSellFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void cancelSellFa(Fa fa) throws Exception {
		// Same as cancelRemoveFa: cancel the last trade, then recompute.
		cancelCurrentTrade(fa);
		executeDepriciation(fa);
	}

	/**
	 * 資産の売却取引を修正する。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifySellFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void modifySellFa(Fa fa) throws Exception {
		// The stored sale is cancelled with the incoming TEK values, and then the incoming sale is
		// entered through sellFa.
		Fa modifyfa = getFa(
				fa.getBase().getKAI_CODE(),
				fa.getBase().getASSET_NO(),
				fa.getBase().getASSET_SUB_NO(),
				fa.getCurrentTradeFromAll().getNENDO());

		modifyfa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
		modifyfa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());

		cancelCurrentTrade(modifyfa);
		sellFa(fa);
	}

	/**
	 * 資産の移動取引を登録
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#moveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void moveFa(Fa fa) throws Exception {
		// 移動元の資産情報を取得
		Fa preFa = getFa(
				fa.getBase().getKAI_CODE(),
				fa.getBase().getASSET_NO(),
				fa.getBase().getASSET_SUB_NO(),
				fa.getCurrentTradeFromAll().getNENDO());

		// isAll is true when the stored current book cost equals the trade's DEC_SYUTOKU_COST.
		// compareTo ignores scale, so 100.0 and 100 count as equal. The value is taken from the
		// asset as loaded before moveFaFrom runs.
		boolean isAll = preFa.getCurrentBook().getCurrentCost().compareTo(
				fa.getCurrentTradeFromAll().getDEC_SYUTOKU_COST()) == 0;

		AssetMove logic = (AssetMove) getComponent(AssetMove.class);
		// The source side is moved and recomputed before the target side is created.
		Fa movedFaFrom = logic.moveFaFrom(fa);
		executeDepriciation(movedFaFrom);

		Fa movedFaTo = logic.moveFaTo(fa, isAll);
		// A null result from moveFaTo leaves only the source side recomputed.
		if (movedFaTo == null) {
			return;
		}

		executeDepriciation(movedFaTo);
	}

	/**
	 * 資産の移動取引を取り消す。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelMoveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void cancelMoveFa(Fa fa) throws Exception {

		// The other side of the move is found by searching trades with the same trade number, book
		// number and currency type.
		TradeManager tm = (TradeManager) getComponent(TradeManager.class);
		FaTradeSearchConditon conditon = new FaTradeSearchConditon();
		conditon.setKaiCode(fa.getBase().getKAI_CODE());
		conditon.setTradeNo(fa.getCurrentTradeFromAll().getTRADE_NO());
		conditon.setBookNo(DecimalUtil.toBigDecimal(fa.getCurrentTradeFromAll().getBOOK_NO()));
		conditon.setCurrencyType(fa.getCurrentTradeFromAll().getCurType());
		List<FaTradeDtl> tradeList = tm.getTrade(conditon);

		List<Fa> cancelFaList = new ArrayList<Fa>();

		for (FaTradeDtl trade : tradeList) {
			// Any row with a different ASSET_SUB_NO belongs to another asset in the move. It is
			// loaded at that row's NENDO before the cancel runs.
			if (!fa.getBase().getASSET_SUB_NO().equals(trade.getASSET_SUB_NO())) {
				Fa moveToFa =
						getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO(), trade.getNENDO());
				cancelFaList.add(moveToFa);
			}
		}

		// 取引取消しに伴って、償却明細の処理
		cancelCurrentTrade(fa);
		// The trade values come from the argument's in-memory current trade, read after
		// cancelCurrentTrade.
		FaTradeDtl cancelTrade = fa.getCurrentTradeFromAll();
		int trnNendo = cancelTrade.getNENDO();
		// Direct row handling applies only when DEPR_METHOD is 15; every other method relies on
		// the recompute below.
		if (cancelTrade.getDEPR_METHOD() == 15) {

			FaDeprDtlDao dao = (FaDeprDtlDao) getComponent(FaDeprDtlDao.class);

			// 取消対象の開始月度
			int tukido = cancelTrade.getTUKIDO_S();

			// 取引年度以降の償却明細を処理する。
			for (FaBook book : fa.getFaBookList()) {

				// 償却明細処理
				List<FaDeprDtl> deprList = book.getDeprList();
				// Only rows whose NENDO is the trade year or later are touched.
				for (FaDeprDtl depr : deprList) {
					if (depr.getNENDO() < trnNendo) {
						continue;
					}

					// A row has a Jisseki amount if any month from 1 to 12 holds a nonzero
					// JissekiCost.
					boolean isJisseki = false;
					for (int i = 0; i < 12; i++) {
						if (!DecimalUtil.isNullOrZero(depr.getJissekiCostAt(i + 1))) {
							isJisseki = true;
							break;
						}
					}

					// Rows with Jisseki amounts keep their earlier months. For example, TUKIDO_S 4
					// runs i from 3 to 11, so KeijyoCost and RironCost are zeroed for months 4 to
					// 12. Rows without any Jisseki amount are deleted.
					if (isJisseki) {

						// 実績があったものは、所定月と所定月より後の計上金額・理論金額を０に変更する。

						for (int i = tukido - 1; i < 12; i++) {
							depr.setKeijyoCostAt(i + 1, BigDecimal.ZERO);
							depr.setRironCostAt(i + 1, BigDecimal.ZERO);
						}
						dao.updateData(depr);
					}
					else {

						// 実績がないものは削除する。
						dao.deleteData(depr);
					}
				}

				// IFRS使用時の機能通貨償却明細処理
				if (getCompany().getAccountConfig().isUseIfrs()) {

					// The Func rows are handled the same way, but only when the company's account
					// config uses IFRS.
					List<FaDeprDtl> funcDeprList = book.getFuncDeprList();
					for (FaDeprDtl depr : funcDeprList) {
						if (depr.getNENDO() < trnNendo) {
							continue;
						}

						boolean isJisseki = false;
						for (int i = 0; i < 12; i++) {
							if (!DecimalUtil.isNullOrZero(depr.getJissekiCostAt(i + 1))) {
								isJisseki = true;
								break;
							}
						}

						if (isJisseki) {

							// 実績があったものは、所定月と所定月より後の計上金額・理論金額を０に変更する。

							for (int i = tukido - 1; i < 12; i++) {
								depr.setKeijyoCostAt(i + 1, BigDecimal.ZERO);
								depr.setRironCostAt(i + 1, BigDecimal.ZERO);
							}
							dao.updateData(depr);
						}
						else {

							// 実績がないものは削除する。
							dao.deleteData(depr);
						}
					}
				}
			}

		}

		// The source asset is recomputed after the row handling above.
		executeDepriciation(fa);

		// Each other-side asset loses its forward details, has all four calculations cancelled,
		// and has each cancellation saved.
		for (Fa cancelFa : cancelFaList) {
			deleteForwardDepriciationData(cancelFa);
			cancelDepreciate(cancelFa);
			cancelAssyukuDepreciate(cancelFa);
			cancelJokyoDepreciate(cancelFa);
			cancelInterest(cancelFa);
		}
	}

	/**
	 * 資産の移動取引を修正する。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyMoveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void modifyMoveFa(Fa fa) throws Exception {
		// Unlike the other modify methods, no TEK fields are copied before the stored move is
		// cancelled. moveFa then enters the incoming move.
		Fa modifyfa = getFa(
				fa.getBase().getKAI_CODE(),
				fa.getBase().getASSET_NO(),
				fa.getBase().getASSET_SUB_NO(),
				fa.getCurrentTradeFromAll().getNENDO());
		cancelMoveFa(modifyfa);
		moveFa(fa);
	}

	/**
	 * 移動先の資産情報を取得する。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getMoveToFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public Fa getMoveToFa(Fa fa) throws Exception {
		// Trades are gathered under both the current trade number and the number of the book's
		// previous trade.
		TradeManager tm = (TradeManager) getComponent(TradeManager.class);
		List<FaTradeDtl> tradeList = tm.getTrade(fa.getBase().getKAI_CODE(), fa.getCurrentTradeFromAll().getTRADE_NO());
		tradeList.addAll(tm.getTrade(fa.getBase().getKAI_CODE(), fa.getCurrentBook()
				.getTradeBefore(fa.getCurrentTradeFromAll())
				.getTRADE_NO()));

		Fa moveToFa = null;
		for (FaTradeDtl trade : tradeList) {
			// The first trade that belongs to another ASSET_SUB_NO decides the result. The method
			// returns null when there is none.
			if (!fa.getBase().getASSET_SUB_NO().equals(trade.getASSET_SUB_NO())) {
				moveToFa =
						getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO(), trade.getNENDO());
				break;
			}
		}
		return moveToFa;
	}

	/**
	 * 資産を減損処理する。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#impaireFa(java.util.List)
	 */
	@Override
	public void impaireFa(List<Fa> faList) throws Exception {
		// AssetImpairment handles the whole list before each asset is recomputed.
		AssetImpairment logic = (AssetImpairment) getComponent(AssetImpairment.class);
		logic.impaireFa(faList);
		executeDepriciation(faList);
	}

	/**
	 * 取引明細から資産を減損処理する。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#impaireFaTrade(java.util.List)
	 */
	@Override
	public void impaireFaTrade(List<FaTradeDtl> faTradeList) throws Exception {
		List<Fa> faList = new ArrayList<Fa>();
		for (FaTradeDtl trade : faTradeList) {
			// Each trade loads its own asset and is attached to the book with its BOOK_NO. Two
			// trades for one asset give two separate list entries.
			Fa fa = getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO(), trade.getNENDO());
			fa.getFaBookByBookNo(trade.getBOOK_NO()).addTrade(trade);
			faList.add(fa);
		}

		impaireFa(faList);
	}

	/**
	 * 資産の減損処理を取り消す。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelImpaireFa(java.util.List)
	 */
	@Override
	public void cancelImpaireFa(List<Fa> faList) throws Exception {
		// Only the first asset's current trade is passed to cancelCurrentTrade, but every asset is
		// recomputed. An empty list fails at get(0).
		cancelCurrentTrade(faList.get(0));
		executeDepriciation(faList);
	}

	/**
	 * 資産の減損処理を編集する。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyImpaireFa(java.util.List)
	 */
	@Override
	public void modifyImpaireFa(List<Fa> faList) throws Exception {
		// Each stored asset is loaded at its trade year and given the incoming TEK fields.
		List<Fa> cancelFalist = new ArrayList<Fa>();
		for (Fa oneFa : faList) {
			Fa modifyfa = getFa(
					oneFa.getBase().getKAI_CODE(),
					oneFa.getBase().getASSET_NO(),
					oneFa.getBase().getASSET_SUB_NO(),
					oneFa.getCurrentTradeFromAll().getNENDO());

			modifyfa.getCurrentTradeFromAll().setTEK_CODE(oneFa.getCurrentTradeFromAll().getTEK_CODE());
			modifyfa.getCurrentTradeFromAll().setTEK(oneFa.getCurrentTradeFromAll().getTEK());
			cancelFalist.add(modifyfa);
		}

		// Only the first stored asset goes to cancelCurrentTrade before the incoming list is
		// impaired again.
		cancelCurrentTrade(cancelFalist.get(0));
		impaireFa(faList);
	}

	/**
	 * 取引明細から資産の減損処理を編集する。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyImpaireFaTrade(java.util.List)
	 */
	@Override
	public void modifyImpaireFaTrade(List<FaTradeDtl> faTradeList) throws Exception {
		// Builds assets from trade rows the same way impaireFaTrade does, then takes the modify
		// path.
		List<Fa> faList = new ArrayList<Fa>();
		for (FaTradeDtl trade : faTradeList) {
			Fa fa = getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO(), trade.getNENDO());
			fa.getFaBookByBookNo(trade.getBOOK_NO()).addTrade(trade);
			faList.add(fa);
		}
		modifyImpaireFa(faList);
	}

	/**
	 * 対象の資産の償却を実行
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#depreciate(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public Fa depreciate(Fa fa) throws Exception {
		// A null bookMap means no prior amounts are moved.
		return depreciate(fa, null);
	}

	/**
	 * 対象の資産の償却を実行
	 * 
	 * @param fa
	 * @param bookMap
	 * @return 償却後の資産。
	 * @throws Exception
	 */
	public Fa depreciate(Fa fa, Map<String, FaBook> bookMap) throws Exception {
		// The steps run in a fixed order: calculate in memory, move prior Jisseki amounts, then
		// save. The transfer must sit between the two so that the moved amounts are part of the
		// saved rows.
		Depreciater depreciater = (Depreciater) getComponent(Depreciater.class);
		// 償却
		fa = depreciater.depreciate(fa);

		// 前回の実績額をセット
		setupPrevDeprDetail(fa, bookMap);

		depreciater.saveDepreciation(fa);

		return fa;
	}

	/**
	 * 対象の資産の圧縮積立計算を実行
	 * 
	 * @param fa
	 * @return 計算後の資産。
	 * @throws Exception
	 */
	public Fa depreciateAssyukuResv(Fa fa) throws Exception {
		// A null bookMap means no prior amounts are moved.
		return depreciateAssyukuResv(fa, null);
	}

	/**
	 * 対象の資産の圧縮積立計算を実行
	 * 
	 * @param fa
	 * @param bookMap
	 * @return 計算後の資産。
	 * @throws Exception
	 */
	public Fa depreciateAssyukuResv(Fa fa, Map<String, FaBook> bookMap) throws Exception {
		// Same calculate, transfer, save order as depreciate, using the assyuku component.
		AssyukuDepreciater depreciater = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);
		fa = depreciater.depreciate(fa);

		// 前回の実績額をセット
		setupPrevAssyukuDetail(fa, bookMap);

		depreciater.saveDepreciation(fa);

		return fa;
	}

	/**
	 * 対象の資産の償却を取り消す。
	 * 
	 * @param fa
	 * @throws Exception
	 */
	public void cancelDepreciate(Fa fa) throws Exception {
		// Cancels and then saves on the same component instance. The same pattern applies to the
		// other cancel methods.
		Depreciater depreciater = (Depreciater) getComponent(Depreciater.class);
		depreciater.cancelDepreciate(fa);
		depreciater.saveDepreciation(fa);
	}

	/**
	 * 対象の資産の圧縮積立額計算を取り消す。
	 * 
	 * @param fa
	 * @throws Exception
	 */
	public void cancelAssyukuDepreciate(Fa fa) throws Exception {
		// Cancels and saves the assyuku calculation for the asset.
		AssyukuDepreciater depreciater = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);
		depreciater.cancelDepreciate(fa);
		depreciater.saveDepreciation(fa);
	}

	/**
	 * 対象の資産の除却累計計算を取り消す。
	 * 
	 * @param fa
	 * @throws Exception
	 */
	public void cancelJokyoDepreciate(Fa fa) throws Exception {
		// Cancels and saves the jokyo calculation for the asset.
		JokyoDepreciater jokyo = (JokyoDepreciater) getComponent(JokyoDepreciater.class);
		jokyo.cancelDepreciate(fa);
		jokyo.saveDepreciation(fa);
	}

	/**
	 * 対象の資産の利息計算を取り消す。
	 * 
	 * @param fa
	 */
	public void cancelInterest(Fa fa) {
		// Declares no checked exception, unlike the other cancel methods.
		CalculateInterest interest = (CalculateInterest) getComponent(CalculateInterest.class);
		interest.cancel(fa);
		interest.saveResult(fa);
	}

	/**
	 * 対象の資産減価償却シミュレート実行
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#simulateDepreciation(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public void simulateDepreciation(Fa fa) throws Exception {
		// Runs all four calculations in memory with no save call and discards their return values.
		// It also does not apply the DEPR_METHOD skip used by jokyoDepreciate and
		// calculateInterest.
		Depreciater depreciater = (Depreciater) getComponent(Depreciater.class);
		depreciater.depreciate(fa);

		AssyukuDepreciater assyuku = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);
		assyuku.depreciate(fa);

		JokyoDepreciater jokyo = (JokyoDepreciater) getComponent(JokyoDepreciater.class);
		jokyo.depreciate(fa);

		CalculateInterest intrest = (CalculateInterest) getComponent(CalculateInterest.class);
		intrest.calculateInterest(fa);
	}

	/**
	 * 条件に合う資産を取得する
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getFa(FaSearchConditon)
	 */
	@Override
	public List<Fa> getFa(FaSearchConditon condition) throws Exception {
		// The unissued-slip check runs only when the condition asks for it; otherwise the list is
		// returned unchecked.
		AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
		List<Fa> list = logic.getFa(condition);
		if (condition.isCheckFa()) {
			// チェック処理
			checkFa(condition, list);
		}
		return list;
	}

	/**
	 * 資産情報のチェック(未起票の取引があればエラー)
	 * 
	 * @param condition
	 * @param list
	 * @throws Exception
	 */
	protected void checkFa(FaSearchConditon condition, List<Fa> list) throws Exception {
		// A null condition or an empty or null list passes without any lookups.
		if (condition == null) {
			return;
		}
		if (list == null || list.isEmpty()) {
			return;
		}

		String kaiCode = condition.getKaiCode();

		// Control information is read per company code, and the check applies only when
		// isIssueSlip is set.
		FaControllInfoManager fcm = (FaControllInfoManager) getComponent(FaControllInfoManager.class);

		// 管理情報取得
		FaControll faControll = fcm.getFaControllInfo(kaiCode);

		TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);

		// 伝票起票するかどうか
		if (faControll.isIssueSlip()) {

			FaBookMstDao dao = (FaBookMstDao) getComponent(FaBookMstDao.class);
			// Every book master for the company is checked against every listed asset.
			List<FaBookMst> bookList = dao.getDataByKaiCode(kaiCode);

			for (Fa fa : list) {

				// Assets without a base row are skipped because they have no asset number to
				// search by.
				if (fa.getBase() == null) {
					continue;
				}

				String assetNo = fa.getBase().getASSET_NO();
				String assetSubNo = fa.getBase().getASSET_SUB_NO();

				for (FaBookMst bookMst : bookList) {

					// 帳簿フラグがゼロ以外の帳簿のみ対象
					if (bookMst.getACCOUNT_BOOK_FLG() == 0) {
						continue;
					}

					// 取引の絞込み
					FaTradeSearchConditon param = new FaTradeSearchConditon();
					param.setKaiCode(kaiCode);
					param.setOnlyNotIssuedSlip(true);
					param.setIncludeSimulation(false);
					param.setBookNo(new BigDecimal(bookMst.getBOOK_NO()));
					param.addTransactKbn(5);
					param.addTransactKbn(4);
					param.addTransactKbn(2);
					param.addTransactKbn(3);
					param.addTransactKbn(6);
					param.setAssetNo(assetNo);
					param.setAssetSubNo(assetSubNo);

					List<FaTradeDtl> trades = tradeManager.getTrade(param);

					// The first match stops the whole check. Its TRANSACT_KBN picks the second
					// message code passed with I00597; for example, kind 3 throws
					// TException("I00597", "C10720").
					if (trades != null && !trades.isEmpty()) {
						// 影響する取引データが見つかる場合はエラーメッセージ
						int transactKbn = trades.get(0).getTRANSACT_KBN();
						String msgId = "I00597";
						switch (transactKbn) {
							case 2:
								throw new TException(msgId, "C10719");
							case 3:
								throw new TException(msgId, "C10720");
							case 4:
								throw new TException(msgId, "C03972");
							case 5:
								throw new TException(msgId, "C03971");
							case 6:
								throw new TException(msgId, "C03973");
							default:
								throw new TException(msgId);
						}
					}

				}

			}
		}
	}

	/**
	 * 基準日以前のものを返す。
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getBeforeFa(FaSearchConditon)
	 */
	@Override
	public List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {
		// Delegates directly to AssetGetter with no unissued-slip check.
		AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
		return logic.getBeforeFa(condition);
	}

	/**
	 * 資産番号、資産枝番から資産を取得する。
	 * 
	 * @deprecated
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getFa(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Deprecated
	@Override
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo) throws Exception {
		// Loads the asset without a year argument.
		AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
		return logic.getFa(kaiCode, assetNo, assetSubNo);
	}

	/**
	 * 資産番号、資産枝番、年度から資産を取得する。
	 * 
	 * @param kaiCode
	 * @param assetNo
	 * @param assetSubNo
	 * @param nendo
	 * @return 資産
	 * @throws Exception
	 */
	@Override
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo, int nendo) throws Exception {
		// Every internal reload in this class goes through this method.
		AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
		return logic.getFa(kaiCode, assetNo, assetSubNo, nendo);
	}

	/**
	 * 資産基本情報
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getBaseDtl(FaSearchConditon)
	 */
	@Override
	public List<FaBaseDtl> getBaseDtl(FaSearchConditon condition) throws Exception {
		// Returns base rows only, with no check.
		AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
		return logic.getBaseDtl(condition);
	}

	/**
	 * 資産除去債務の登録
	 */
	@Override
	public void entryRetirmentObligation(Fa fa) throws Exception {
		// The argument entity is recomputed; the component returns nothing here.
		RetirementObligation logic = (RetirementObligation) getComponent(RetirementObligation.class);
		logic.entryRetirementObligation(fa);
		executeDepriciation(fa);
	}

	/**
	 * 資産除去債務を取り消す。
	 */
	@Override
	public void cancelRetirmentObligation(Fa fa) throws Exception {

		// The last trade is cancelled and the asset is recomputed.
		cancelCurrentTrade(fa);
		executeDepriciation(fa);

	}

	/**
	 * 資産除去債務を修正する。
	 */
	@Override
	public void modifyRetirmentObligation(Fa fa) throws Exception {
		// The stored obligation gets the incoming TEK fields and is cancelled, and then the
		// incoming one is entered and recomputed.
		Fa modifyfa = getFa(
				fa.getBase().getKAI_CODE(),
				fa.getBase().getASSET_NO(),
				fa.getBase().getASSET_SUB_NO(),
				fa.getCurrentTradeFromAll().getNENDO());

		modifyfa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
		modifyfa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());

		cancelCurrentTrade(modifyfa);
		entryRetirmentObligation(fa);
	}

	/**
	 * 対象の資産の除却累計計算を実行
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#jokyoDepreciate(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public Fa jokyoDepreciate(Fa fa) throws Exception {
		// A null bookMap means no prior amounts are moved.
		return jokyoDepreciate(fa, null);
	}

	/**
	 * 対象の資産の除却累計計算を実行
	 * 償却方法が 4, 5, 15, 13, 16 の場合は処理しない。
	 * 
	 * @param fa
	 * @param bookMap
	 * @return 除却累計計算後の資産。
	 * @throws Exception
	 */
	public Fa jokyoDepreciate(Fa fa, Map<String, FaBook> bookMap) throws Exception {

		// The skip uses the current book's DEPR_METHOD. For the listed methods nothing is
		// calculated or saved, and bookMap amounts for jokyo rows are left unmoved.
		int deprMethod = fa.getCurrentBook().getDEPR_METHOD();
		if (4 == deprMethod || //
				5 == deprMethod || //
				15 == deprMethod || //
				13 == deprMethod || //
				16 == deprMethod) {
			return fa;
		}
		// Same calculate, transfer, save order as depreciate, for jokyo rows.
		JokyoDepreciater jDepreciater = (JokyoDepreciater) getComponent(JokyoDepreciater.class);
		fa = jDepreciater.depreciate(fa);
		// 前回の実績額をセット
		setupPrevJokyoDetail(fa, bookMap);
		jDepreciater.saveDepreciation(fa);

		return fa;
	}

	/**
	 * 対象の資産の利息計算を実行
	 * 
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#calculateInterest(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	@Override
	public Fa calculateInterest(Fa fa) throws Exception {
		// A null bookMap means no prior amounts are moved.
		return calculateInterest(fa, null);
	}

	/**
	 * 対象の資産の利息計算を実行
	 * 償却方法が 4, 5, 15, 13, 16 の場合は処理しない。
	 * 
	 * @param fa
	 * @param bookMap
	 * @return 利息計算後の資産。
	 * @throws Exception
	 */
	public Fa calculateInterest(Fa fa, Map<String, FaBook> bookMap) throws Exception {
		// Uses the same DEPR_METHOD skip as jokyoDepreciate, returning fa untouched.
		int deprMethod = fa.getCurrentBook().getDEPR_METHOD();
		if (4 == deprMethod || //
				5 == deprMethod || //
				15 == deprMethod || //
				13 == deprMethod || //
				16 == deprMethod) {
			return fa;
		}

		// Calculates interest, moves prior JissekiInterest amounts, then saves the result.
		CalculateInterest calculator = (CalculateInterest) getComponent(CalculateInterest.class);
		fa = calculator.calculateInterest(fa);

		setupPrevInterestDetail(fa, bookMap);

		calculator.saveResult(fa);
		return fa;
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#packageSell(java.util.List)
	 */
	@Override
	public void packageSell(List<Fa> faList) throws TException {

		// Any exception from the component or the recompute is rethrown wrapped in a TException.
		try {
			AssetPackageSell packSellMan = (AssetPackageSell) getComponent(AssetPackageSell.class);
			packSellMan.packageSellFa(faList);
			executeDepriciation(faList);
		} catch (Exception e) {

			throw new TException(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelPackageSell(java.util.List)
	 */
	@Override
	public void cancelPackageSell(List<Fa> faList) throws TException {
		try {
			// Only the first asset's trade is cancelled, and then every listed asset is
			// recomputed.
			cancelCurrentTrade(faList.get(0));
			executeDepriciation(faList);
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyPackageSell(java.util.List)
	 */
	@Override
	public void modifyPackageSell(List<Fa> faList) throws TException {

		// Stored assets get the incoming TEK fields. Only the first is cancelled before
		// packageSell re-enters the list, and an exception from packageSell is wrapped again here.
		try {
			List<Fa> modifyList = new ArrayList<Fa>();
			for (Fa oneFa : faList) {
				Fa modifyfa = getFa(
						oneFa.getBase().getKAI_CODE(),
						oneFa.getBase().getASSET_NO(),
						oneFa.getBase().getASSET_SUB_NO(),
						oneFa.getCurrentTradeFromAll().getNENDO());

				modifyfa.getCurrentTradeFromAll().setTEK_CODE(oneFa.getCurrentTradeFromAll().getTEK_CODE());
				modifyfa.getCurrentTradeFromAll().setTEK(oneFa.getCurrentTradeFromAll().getTEK());
				modifyList.add(modifyfa);
			}

			cancelCurrentTrade(modifyList.get(0));
			packageSell(faList);
		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

}
