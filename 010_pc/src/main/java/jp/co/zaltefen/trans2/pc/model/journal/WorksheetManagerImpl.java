/*
 * Serves the intercompany worksheet by reading period balances, summing existing slips into
 * per-category amounts, and posting new slips from edited amounts. get fetches worksheet-category
 * balances for the fiscal period of the condition date and passes them to matchJournalData.
 * matchJournalData looks up existing slips per category and adds their signed detail amounts to
 * each balance row, split between company 1 and the other company. entry builds one slip per
 * non-erase category from those amount lists, registers them, then runs balanceCheck on the stored
 * totals. getPcCategory is shared by both paths and rejects category masters lacking an erase or a
 * worksheet category.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pc.difine.Category;
import jp.co.zaltefen.trans2.pc.excel.WorksheetExcel;
import jp.co.zaltefen.trans2.pc.model.balance.Balance;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceSearchCondition;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.category.PcCategoryManager;
import jp.co.zaltefen.trans2.pc.model.category.PcCategorySearchCondition;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.slip.PC_SWK_DTL;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlip;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipCondition;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipManager;

/**
 * ワークシート実装クラス
 */
public class WorksheetManagerImpl extends ManagerBase implements WorksheetManager {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.journal.ManagerBase#getPcCategory()
	 */
	@Override
	protected List<PcCategory> getPcCategory() throws TException {

		// The category list is ordered by TEK_KBN, and that order sets the positions of every
		// amount list built later in this class.
		PcCategoryManager categoryManager = (PcCategoryManager) getComponent(PcCategoryManager.class);

		PcCategorySearchCondition ccon = new PcCategorySearchCondition();
		ccon.setCompanyCode(getCompanyCode());
		ccon.setOrder("TEK_KBN");

		List<PcCategory> categoryList = categoryManager.get(ccon);
		// An empty master is rejected before the erase and worksheet checks, so callers get the
		// more specific I00345 message.
		if (categoryList.isEmpty()) {
			// I00345=分類の設定がありません。
			throw new TException("I00345");
		}

		// Both flags are set with |= over the whole list, so a category counts wherever it sits in
		// the order.
		boolean hasErasing = false;
		boolean hasWorksheet = false;

		for (PcCategory pcCategory : categoryList) {
			hasErasing |= pcCategory.getCategory() == Category.ERASE;// 消込
			hasWorksheet |= pcCategory.getCategory() == Category.WORKSHEET;// ワークシート
		}

		// The argument C00219 is a message code passed to fill the {0} placeholder, not a category
		// code.
		if (!hasErasing) {
			// I00346=「{0}」が分類マスタに設定されていません。
			throw new TException("I00346", new Object[] { "C00219" });// 消込
		}

		if (!hasWorksheet) {
			// I00346=「{0}」が分類マスタに設定されていません。
			throw new TException("I00346", new Object[] { "C00317" });// ワークシート
		}

		return categoryList;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.journal.ManagerBase#isLockTarget(jp.co.zaltefen.trans2.pc.model.category.PcCategory)
	 */
	@Override
	protected boolean isLockTarget(PcCategory pcCategory) {
		// Every category except erase is a lock target.
		if (pcCategory.getCategory() != Category.ERASE) {
			return true;
		}
		return false;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.journal.WorksheetManager#get(jp.co.zaltefen.trans2.pc.model.journal.WorksheetGetterCondition)
	 */
	@Override
	public List<Worksheet> get(WorksheetGetterCondition condition) throws TException {

		String compCode = condition.getCompanyCode();

		Date date = condition.getDate();
		// Fiscal year and month come from the condition date through the company's fiscal
		// calendar, so one date picks exactly one balance period.
		int year = BizUtil.getFiscalYear(date, compCode);
		int month = BizUtil.getFiscalMonth(date, compCode);

		BalanceManager manager = (BalanceManager) getComponent(BalanceManager.class);
		BalanceSearchCondition balanceCondition = new BalanceSearchCondition();

		balanceCondition.setCompanyCode(compCode);
		balanceCondition.setCompanyCode1(condition.getCompCode1());
		balanceCondition.setCompanyCode2(condition.getCompCode2());

		balanceCondition.setFiscalYear(year);
		balanceCondition.setFiscalMonth(month);

		balanceCondition.setItemKind(condition.getItemKind().value);
		// The book filter is given AccountBook.BOTH together with the condition's book, so
		// balances recorded for both books can match as well.
		balanceCondition.setAccountBook(AccountBook.BOTH, condition.getAccountBook());
		balanceCondition.setCurrencyType(condition.getCurrencyType());

		// Only balances of the worksheet category are fetched, and each becomes one row of the
		// result.
		balanceCondition.setCategory(Category.WORKSHEET);

		PcAccountConfig config = condition.getAccountConfig();
		// The sub-item and detail-item flags come from the account config, so the balance rows
		// carry only the item levels the company uses.
		balanceCondition.setUseSubItem(config.isUseSubItem());
		balanceCondition.setUseDetailItem(config.isUseDetailItem());

		List<Balance> list = manager.get(balanceCondition);

		return matchJournalData(condition, list);
	}

	/**
	 * 伝票データとのマッチング
	 * コネクションデータと伝票データとのマッチング
	 * 
	 * @param condition
	 * @param list コネクションデータ
	 * @return データ一覧
	 * @throws TException
	 */
	protected List<Worksheet> matchJournalData(WorksheetGetterCondition condition, List<Balance> list)
		throws TException {

		// Two passes follow: first, slip details are grouped by a seven-code item key; then each
		// balance row takes the grouped amounts that share its key.
		PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);

		Date slipDate = condition.getDate();
		String comp1 = condition.getCompCode1();
		String comp2 = condition.getCompCode2();

		// 会計帳簿
		AccountBook accountBook = condition.getAccountBook();

		// 通貨区分
		CurrencyType currencyType = condition.getCurrencyType();

		// 取消以外
		String offsetStasus = "";

		// 分類マスタ
		List<PcCategory> categoryList = getPcCategory();

		// 分類マスタ別の合計金額リストを作成
		List<String> categoryCodeList = new ArrayList(categoryList.size());

		// The zero template lines up with categoryCodeList, so position n holds the total for the
		// n-th category code.
		List<java.math.BigDecimal> tempAmountList = new ArrayList(categoryList.size());
		for (PcCategory pcCategory : categoryList) {
			categoryCodeList.add(pcCategory.getCode());
			tempAmountList.add(BigDecimal.ZERO);
		}

		// 科目情報ごとの合計金額リスト
		Map<String, List<Object[]>> itemAmounts = new TreeMap<String, List<Object[]>>();

		// 伝票検索
		for (PcCategory pcCategory : categoryList) {

			// 伝票条件
			PcSlipCondition slipCondition = new PcSlipCondition();
			// A fresh condition is made for each category, so slip numbers from one category never
			// carry over to the next.
			slipCondition.setCompanyCode(condition.getCompanyCode());
			slipCondition.setSlipDate(slipDate);
			slipCondition.setAccountBook(new AccountBook[] { accountBook });
			slipCondition.setCurrencyType(condition.getCurrencyType());

			// Erase categories search four slip numbers, statuses "0" and "1" in both company
			// directions; other categories search two, using the empty status.
			if (pcCategory.getCategory() == Category.ERASE) {
				// 消込
				String offsetZan1 = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, "0");
				String offsetDtl1 = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, "1");

				String offsetZan2 = getSlipNo(comp2, comp1, pcCategory, accountBook, currencyType, "0");
				String offsetDtl2 = getSlipNo(comp2, comp1, pcCategory, accountBook, currencyType, "1");

				slipCondition.setSlipNoList(new String[] { offsetZan1, offsetDtl1, offsetZan2, offsetDtl2 });

			} else {
				String offset1 = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, offsetStasus);
				String offset2 = getSlipNo(comp2, comp1, pcCategory, accountBook, currencyType, offsetStasus);

				slipCondition.setSlipNoList(new String[] { offset1, offset2 });
			}

			// 伝票検索
			List<PcSlip> slipList = manager.getSlip(slipCondition);

			// A category with no slip adds nothing, and its positions stay zero in every row.
			if (slipList.isEmpty()) {
				continue;
			}

			// 1件だけ
			PcSlip slip = slipList.get(0);
			// Only the first slip found is read; any further slips in the result are ignored.
			List<SWK_DTL> details = slip.getDetails();
			for (SWK_DTL slipDetail : details) {
				PC_SWK_DTL detail = (PC_SWK_DTL) slipDetail;

				// Null codes become non-null through avoidNull, so details without a sub item or
				// segment still form a stable key that can match a balance row built the same way.
				String key = StringUtil.toDelimitString(//
					Util.avoidNull(detail.getSWK_KMK_CODE()),//
					Util.avoidNull(detail.getSWK_HKM_CODE()),//
					Util.avoidNull(detail.getSWK_UKM_CODE()),//
					Util.avoidNull(detail.getSWK_TRI_CODE()), //
					Util.avoidNull(detail.getSWK_KNR_CODE_1()),//
					Util.avoidNull(detail.getSWK_KNR_CODE_2()),//
					Util.avoidNull(detail.getSWK_KNR_CODE_3()));

				// The TreeMap keeps one list per key, and every detail sharing that key is
				// appended to it.
				List<Object[]> tekAndAmounts = itemAmounts.get(key);
				if (tekAndAmounts == null) {
					tekAndAmounts = new LinkedList<Object[]>();
					itemAmounts.put(key, tekAndAmounts);
				}

				// Each entry is {category code, department code, signed amount}, read back by
				// position in the second pass.
				Object[] tekAndAmount = new Object[3];

				// 分類コード（索引用）
				tekAndAmount[0] = pcCategory.getCode();

				// 部門コード
				tekAndAmount[1] = detail.getSWK_DEP_CODE();

				// 金額
				BigDecimal kin = detail.getSWK_KIN();
				// The amount keeps its sign when the item's normal side equals the detail's side
				// and is negated otherwise, e.g. 100 on the item's opposite side is stored as
				// -100.
				tekAndAmount[2] = detail.getKMK_DC_KBN() == detail.getDC().value ? kin : kin.negate();

				tekAndAmounts.add(tekAndAmount);
			}
		}

		// コネクションデータごとに、伝票の発生額・戻額を加える
		List<Worksheet> returnList = new ArrayList<Worksheet>(list.size());
		// Every balance row yields one worksheet row, even when no slip matched it.
		for (Balance balance : list) {
			Worksheet data = new Worksheet();
			// Each row gets its own copies of the code and zero lists, so adding to one row's
			// totals never changes another row; sharing the BigDecimal zeros is harmless because
			// they are immutable.
			data.reflectFromConnectionBalance(balance);

			// 分類コード
			data.setTekList(new LinkedList<String>(categoryCodeList));

			// 発生額
			data.setTek1AmountList(new LinkedList<BigDecimal>(tempAmountList));

			// 戻額
			data.setTek2AmountList(new LinkedList<BigDecimal>(tempAmountList));

			// The key is built from the same seven codes, in the same order, as the slip-detail
			// key.
			String key = StringUtil.toDelimitString(//
				Util.avoidNull(data.getConsItemCode()),//
				Util.avoidNull(data.getConsSubItemCode()),//
				Util.avoidNull(data.getConsBdItemCode()),//
				Util.avoidNull(data.getCustomerCode()), //
				Util.avoidNull(data.getSegment1Code()),//
				Util.avoidNull(data.getSegment2Code()), //
				Util.avoidNull(data.getSegment3Code()));

			// 伝票データがあった場合のみ
			if (itemAmounts.containsKey(key)) {
				// The department code picks the column: amounts whose department equals company 1
				// go to the tek1 list, and all others go to tek2. comp1 must not be null here.
				List<Object[]> tekAndAmounts = itemAmounts.get(key);

				for (Object[] tekAndAmount : tekAndAmounts) {
					// The position is found by category code; if two categories shared a code,
					// both would add into the first position.
					int index = categoryCodeList.indexOf((String) tekAndAmount[0]);
					String depCode = (String) tekAndAmount[1];

					// 部門1ならば発生額側に
					List<BigDecimal> targetList = comp1.equals(depCode) ? data.getTek1AmountList()
							: data.getTek2AmountList();

					// Entries from the same category are summed, e.g. 100 and -30 give 70 at that
					// position.
					BigDecimal addDec = targetList.get(index).add((BigDecimal) tekAndAmount[2]);

					targetList.set(index, addDec);
				}
			}

			returnList.add(data);

		}

		return returnList;

	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.journal.WorksheetManager#entry(jp.co.zaltefen.trans2.pc.model.journal.PcJournalCondition,
	 *      java.util.List)
	 */
	@Override
	public void entry(PcJournalCondition condition, List<Worksheet> dataList) throws TException {

		// entry mirrors the matching path: one slip per non-erase category, numbered by getSlipNo
		// from the same company pair, book and empty status.
		String companyCode = condition.getCompanyCode();
		Date slipDate = condition.getDate();
		String comp1 = condition.getCompCode1();
		String comp2 = condition.getCompCode2();

		// 会計帳簿
		AccountBook accountBook = condition.getAccountBook();

		// 通貨区分
		CurrencyType currencyType = condition.getCurrencyType();

		// 取消以外
		String offsetStasus = "";

		// 分類マスタ
		List<PcCategory> categoryList = getPcCategory();

		// Slips are made and listed before any details exist, so a slip whose rows are all zero is
		// still passed to manager.entry with no details.
		List<PcSlip> list = new LinkedList<PcSlip>();
		for (PcCategory pcCategory : categoryList) {
			if (pcCategory.getCategory() == Category.ERASE) {
				// 消込は作成しない
				continue;
			}

			// The slip is added to the list straight away, and its list order follows categoryList
			// order minus the erase entries.
			PcSlip slip = new PcSlip();
			list.add(slip);

			slip.setCompanyCode(getCompanyCode());
			slip.setSlipDate(slipDate);

			// The slip number and date must be set here, because createDetail copies both onto
			// every detail.
			slip.setSlipNo(getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, offsetStasus));
			slip.setRemarksCode(pcCategory.getCode());

			// 分類
			slip.setCategory(pcCategory.getCategory());

			// 分類マスタコード
			slip.setCategory(pcCategory.getCategory());

			slip.setRemarksCode(pcCategory.getCode());

			slip.setIndividualCompanyCode(companyCode);

			// 作成・更新者
			slip.getHeader().setUSR_ID(getUserCode());
			slip.getHeader().setPRG_ID(getProgramCode());

			slip.setAccountBook(accountBook);
		}

		for (Worksheet bean : dataList) {
			// 金額を取得
			List<java.math.BigDecimal> tek1List = bean.getTek1AmountList();// 発生額
			List<java.math.BigDecimal> tek2List = bean.getTek2AmountList();// 戻額

			// The counter starts at 1, so the first slip reads position 1 of each amount list and
			// position 0 is never read.
			int i = 1;
			for (PcSlip slip : list) {
				// A zero amount creates no detail; compareTo is used so that 0 and 0.00 both count
				// as zero.
				BigDecimal dec1 = tek1List.get(i);
				if (dec1.compareTo(BigDecimal.ZERO) != 0) {
					PC_SWK_DTL detail1 = createDetail(slip, bean);
					detail1.setSWK_DEP_CODE(bean.getCompany1Code());

					// A negative amount flips the row's side: CREDIT becomes DEBIT and any other
					// side becomes CREDIT. The detail then carries the absolute value, e.g. DEBIT
					// with -50 posts CREDIT 50.
					if (dec1.compareTo(BigDecimal.ZERO) < 0) {
						detail1.setDC(bean.getDc() == Dc.CREDIT ? Dc.DEBIT : Dc.CREDIT);
					} else {
						detail1.setDC(bean.getDc());
					}

					// The tek2 amount below follows the same rule but is booked under company 2.
					detail1.setSWK_KIN(dec1.abs());

					// 通貨区分
					detail1.setSWK_BOOK_NO(currencyType.value);

					// 帳簿区分
					detail1.setSWK_ADJ_KBN(accountBook.value);

					// 会計コード
					detail1.setSWK_KAI_CODE(bean.getCompany1Code());

					slip.addDetail(detail1);
				}

				BigDecimal dec2 = tek2List.get(i);
				if (dec2.compareTo(BigDecimal.ZERO) != 0) {
					PC_SWK_DTL detail2 = createDetail(slip, bean);
					detail2.setSWK_DEP_CODE(bean.getCompany2Code());

					if (dec2.compareTo(BigDecimal.ZERO) < 0) {
						detail2.setDC(bean.getDc() == Dc.CREDIT ? Dc.DEBIT : Dc.CREDIT);
					} else {
						detail2.setDC(bean.getDc());
					}

					detail2.setSWK_KIN(dec2.abs());

					// 通貨区分
					detail2.setSWK_BOOK_NO(currencyType.value);

					// 帳簿区分
					detail2.setSWK_ADJ_KBN(accountBook.value);

					// 会計コード
					detail2.setSWK_KAI_CODE(bean.getCompany2Code());

					slip.addDetail(detail2);
				}

				i++;
			}
		}

		// 伝票出力
		PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);
		// The balance check comes after registration because it reads debit and credit totals by
		// slip number through the DAO.
		manager.entry(list);

		// 残高チェック
		balanceCheck(list);

	}

	/**
	 * コネクション個別内容を伝票明細にセットし、作成した伝票明細を返す
	 * 
	 * @param slip
	 * @param bean
	 * @return 作成した伝票明細を返す
	 */
	protected PC_SWK_DTL createDetail(PcSlip slip, Worksheet bean) {

		// Copies the row's company and seven item codes onto the detail, plus the slip's date and
		// number; the slip must already have those set.
		PC_SWK_DTL detail = new PC_SWK_DTL();
		detail.setKAI_CODE(bean.getCompanyCode());
		detail.setSWK_DEN_DATE(slip.getSlipDate());
		detail.setSWK_DEN_NO(slip.getSlipNo());
		detail.setSWK_KMK_CODE(bean.getConsItemCode());
		detail.setSWK_HKM_CODE(bean.getConsSubItemCode());
		detail.setSWK_UKM_CODE(bean.getConsBdItemCode());
		detail.setSWK_CUR_CODE(bean.getCurrencyCode());
		detail.setSWK_TRI_CODE(bean.getCustomerCode());
		detail.setSWK_KNR_CODE_1(bean.getSegment1Code());
		detail.setSWK_KNR_CODE_2(bean.getSegment2Code());
		detail.setSWK_KNR_CODE_3(bean.getSegment3Code());

		// 登録区分
		detail.setSWK_UPD_KBN(1);

		// 込消区分
		detail.setSWK_KSN_KBN(1);

		// 作成・更新者
		detail.setPRG_ID(getProgramCode());
		// The upd and ksn flags are fixed at 1 for every detail made here.
		detail.setUSR_ID(getUserCode());

		return detail;
	}

	/**
	 * 残高チェック
	 * 
	 * @param journalList
	 * @throws TException
	 */
	protected void balanceCheck(List<PcSlip> journalList) throws TException {
		// The company code comes from the session, not from the slips being checked.
		String compCode = getCompanyCode();

		BalanceCheckDao balanceCheckDao = (BalanceCheckDao) getComponent(BalanceCheckDao.class);

		for (PcSlip journal : journalList) {
			// Slips with no details were given no rows and are skipped.
			if (journal.getDetails().isEmpty()) {
				continue;
			}

			List<BalanceCheckDao.BalanceCheck> list = balanceCheckDao.getDCTotalAmount(compCode, journal.getSlipNo());

			for (BalanceCheckDao.BalanceCheck bean : list) {
				// The first unbalanced total stops the check with I00136; slips later in the list
				// are not checked.
				if (!bean.isBalance()) {
					// I00136=貸借が一致していません。
					throw new TException("I00136");
				}
			}
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.journal.WorksheetManager#getExcel(jp.co.zaltefen.trans2.pc.model.journal.WorkSheetBook)
	 */
	@Override
	public byte[] getExcel(WorkSheetBook book) throws TException {
		// The workbook is built in the session user's language and returned as bytes.
		WorksheetExcel excel = new WorksheetExcel(getUser().getLanguage());

		return excel.getExcel(book);
	}

}
