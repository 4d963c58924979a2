/*
 * Builds a multi-company worksheet for display and spreadsheet export, and turns edited worksheet
 * amounts into slips, one per input category. get puts one slip number per non-ERASE category into
 * the condition, loads the rows into the shared worksheetMap field through the DAO, and then
 * builds three sections from that map in a fixed order: balance-sheet rows with debit and credit
 * subtotals, profit-and-loss rows, and surplus rows. entry and entryWorksheet each clear
 * pcCompanyMap, build one slip per non-ERASE category with one detail per row amount, and pass the
 * slip list to the slip manager. getExcel reuses get and convertBook.
 */
package jp.co.zaltefen.trans2.pc.model.ws;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ItemSumType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.pc.difine.Category;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.excel.MultiCompanyWorksheetExcel;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;
import jp.co.zaltefen.trans2.pc.model.slip.PC_SWK_DTL;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlip;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipManager;
import jp.co.zaltefen.trans2.pc.model.slip.SlipNoCondition;
import jp.co.zaltefen.trans2.pc.model.ws.Worksheet.RowType;

/**
 * 個別値ワークシート
 */
public class WorksheetManagerImpl extends TModel implements WorksheetManager {

	/** 会社コード MAP (キー:得意先コード、値:会社コード) */
	protected Map<String, String> pcCompanyMap = new TreeMap<String, String>();

	/** ワークシートデータMap */
	protected WorksheetMap worksheetMap = null;

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ws.WorksheetManager#get(jp.co.zaltefen.trans2.pc.model.ws.WorksheetCondition)
	 */
	@Override
	public List<Worksheet> get(WorksheetCondition condition) throws TException {

		// 伝票番号を条件に設定する
		condition.setSlipNoList(getSlipNoList(condition));

		// 個別値ワークシートの行データを取得
		getRows(condition);

		// 資産負債勘定科目の取得・集計
		List<Worksheet> list = getDCRows();

		// 損益勘定科目の取得・集計
		list.addAll(getPLRows());

		// 剰余勘定科目の取得・集計
		list.addAll(getRERows());

		// The list holds the DC section first, then the PL section, then the RE section, and each
		// section begins with its own TITLE row.
		return list;
	}

	/**
	 * 個別値ワークシートの明細データ取得
	 * 
	 * @param condition
	 * @throws TException
	 */
	protected void getRows(WorksheetCondition condition) throws TException {

		// getRows replaces worksheetMap on every call, and getDCRows, getPLRows and getRERows read
		// only that field. They must run after getRows, because the field starts as null.
		WorksheetDao dao = (WorksheetDao) getComponent(WorksheetDao.class);
		this.worksheetMap = dao.get(condition);
	}

	/**
	 * 資産負債勘定科目の取得・集計
	 */
	protected List<Worksheet> getDCRows() {
		// Because worksheetMap is a TreeMap, its values come out in ascending key order, and the
		// debit and credit lists keep that order.
		List<Worksheet> drList = new LinkedList<Worksheet>();
		List<Worksheet> crList = new LinkedList<Worksheet>();
		Worksheet drTotal = new Worksheet(RowType.DR_TOTAL, "<" + getWord("C01899") + ">");
		Worksheet crTotal = new Worksheet(RowType.CR_TOTAL, "<" + getWord("C01899") + ">");

		drTotal.setDc(Dc.DEBIT);
		crTotal.setDc(Dc.CREDIT);

		// Summary rows are listed but not added to a subtotal, because they already hold the sums
		// of their input items and adding them would count those amounts twice. A row whose Dc is
		// neither DEBIT nor CREDIT is not listed at all.
		for (Worksheet entity : worksheetMap.values()) {

			// 資産負債勘定科目のみ
			if (!entity.getItemKind().equals(ItemKind.DC)) {
				continue;
			}

			switch (entity.getDc()) {
				case DEBIT:
					drList.add(entity);

					// 入力項目の場合、合計値に加算
					if (entity.getSumType().equals(ItemSumType.INPUT)) {
						drTotal.addAmounts(entity);
					}
					break;

				case CREDIT:
					crList.add(entity);

					// 入力項目の場合、合計値に加算
					if (entity.getSumType().equals(ItemSumType.INPUT)) {
						crTotal.addAmounts(entity);
					}
					break;

				default:
					break;
			}
		}

		// 結果まとめ
		List<Worksheet> resultList = new LinkedList<Worksheet>();

		// The list is still empty, so inserting at index 0 has the same effect as appending.
		Worksheet ws = new Worksheet(RowType.TITLE, "【" + getWord("C00559") + "】");
		resultList.add(0, ws);

		resultList.addAll(drList);
		resultList.add(drTotal);

		resultList.addAll(crList);
		resultList.add(crTotal);

		// The grand total adds the two subtotals as they are stored, because addAmounts returns
		// the row it was called on. With subtotals of 300 and 200, the row shows 500.
		Worksheet total = new Worksheet(RowType.DC_TOTAL, "<" + getWord("C02681") + ">");
		total.addAmounts(drTotal).addAmounts(crTotal);

		resultList.add(total);

		return resultList;
	}

	/**
	 * 損益勘定科目の取得・集計
	 */
	protected List<Worksheet> getPLRows() {
		List<Worksheet> list = new ArrayList<Worksheet>();

		Worksheet ws = new Worksheet(RowType.TITLE, "【" + getWord("C02554") + "】");
		list.add(0, ws);

		Worksheet total = new Worksheet(RowType.PL_TOTAL, "<" + getWord("C02681") + ">");

		// Input rows are added to the total before the PL filter runs, so DC input rows also count
		// toward PL_TOTAL even though they are not listed here. The PL_TOTAL row therefore carries
		// the running total of DC and PL together.
		for (Worksheet entity : worksheetMap.values()) {

			// 入力項目のみ
			if (entity.getSumType().equals(ItemSumType.INPUT)) {
				// 資産負債勘定科目、損益勘定科目のみ合計する
				if (entity.getItemKind().equals(ItemKind.DC) || entity.getItemKind().equals(ItemKind.PL)) {
					total.addAmounts(entity);
				}
			}

			// 損益勘定科目のみ
			if (!entity.getItemKind().equals(ItemKind.PL)) {
				continue;
			}

			list.add(entity);
		}

		list.add(total);

		return list;
	}

	/**
	 * 剰余勘定科目の取得・集計
	 */
	protected List<Worksheet> getRERows() {
		List<Worksheet> list = new ArrayList<Worksheet>();

		Worksheet ws = new Worksheet(RowType.TITLE, "【" + getWord("C02555") + "】");
		list.add(0, ws);

		Worksheet total = new Worksheet(RowType.RE_TOTAL, "<" + getWord("C02681") + ">");

		// Every input row is totalled whatever its kind, so RE_TOTAL is a grand total of all input
		// items, while only RE rows are listed.
		for (Worksheet entity : worksheetMap.values()) {

			// 入力項目のみ
			if (entity.getSumType().equals(ItemSumType.INPUT)) {
				// 全勘定科目合計する
				total.addAmounts(entity);
			}

			// 剰余勘定科目のみ
			if (!entity.getItemKind().equals(ItemKind.RE)) {
				continue;
			}

			list.add(entity);
		}

		list.add(total);

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ws.WorksheetManager#entry(jp.co.zaltefen.trans2.pc.model.ws.WorksheetCondition,
	 *      java.util.List)
	 */
	@Override
	public void entry(WorksheetCondition condition, List<Worksheet> dataList) throws TException {

		// For the FUNCTIONAL currency type the company's functional currency is used, and for any
		// other type its key currency. The same choice is made in entryWorksheet and in
		// convertBook.
		String currencyCode = "";

		pcCompanyMap.clear(); // クリア

		String companyCode = condition.getCompanyCode();
		Date slipDate = DateUtil.getLastDate(condition.getDate());
		AccountBook accountBook = condition.getAccountBook();
		CurrencyType currencyType = condition.getCurrencyType();

		switch (currencyType) {
			case FUNCTIONAL:
				currencyCode = getCompany().getAccountConfig().getFunctionalCurrency().getCode();
				break;

			default:
				currencyCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
				break;
		}

		// 伝票のリスト
		List<PcSlip> slipList = new LinkedList<PcSlip>();

		// ERASE categories are skipped here, just as in getSlipNoList. Each slip therefore gets
		// the same number that get put into the condition.
		for (PcCategory category : condition.getCategoryList()) {

			// 消すは処理せず
			if (category.getCategory() == Category.ERASE) {
				continue;
			}

			String cateCode = category.getCode();

			// 親となる伝票
			PcSlip slip = new PcSlip();
			slip.setCompanyCode(companyCode);
			slip.setSlipDate(slipDate);
			// getSlipNo looks the number up from the company, the date given by getLastDate, the
			// category, the account book and the currency type.
			slip.setSlipNo(getSlipNo(condition, cateCode));
			slip.setRemarksCode(cateCode);
			slip.setCategory(Category.WORKSHEET); // 個別値ワークシート
			slip.setIndividualCompanyCode(companyCode);
			slip.setAccountBook(accountBook);

			for (Worksheet bean : dataList) {

				Map<String, BigDecimal> map = bean.getCategoryAmounts();
				// A row with no amount, or a zero amount, for this category adds no detail. A slip
				// whose rows are all empty is still synchronised and registered.
				BigDecimal kin = map.get(cateCode);

				if (DecimalUtil.isNullOrZero(kin)) {
					continue;
				}

				// 行伝票を作成する
				PC_SWK_DTL detail = createDetail(slip, bean);
				// The department code is the company mapped from the row's customer code. It falls
				// back to the condition's company code when the customer code is empty or has no
				// mapping.
				detail.setSWK_DEP_CODE(getPcCompanyCode(companyCode, bean.getCustomerCode()));

				// The sign picks the side, and the stored amount is the absolute value. For
				// example, -1200 becomes a CREDIT detail of 1200, and 450 becomes a DEBIT detail
				// of 450.
				detail.setDC(kin.signum() >= 0 ? Dc.DEBIT : Dc.CREDIT);
				detail.setSWK_CUR_CODE(currencyCode);
				detail.setSWK_IN_KIN(BigDecimal.ZERO);
				detail.setSWK_CUR_RATE(null);

				detail.setSWK_KIN(kin.abs());

				detail.setSWK_KAI_CODE(companyCode);
				detail.setSWK_BOOK_NO(currencyType.value);
				detail.setSWK_ADJ_KBN(accountBook.value);

				slip.addDetail(detail);
			}

			// synchDetails runs once, after every detail for this category has been added.
			slip.synchDetails();

			slipList.add(slip);
		}

		// 伝票を登録
		entrySlip(slipList);

	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ws.WorksheetManager#entryWorksheet(jp.co.zaltefen.trans2.pc.model.ws.WorksheetCondition,
	 *      java.util.List)
	 */
	@Override
	public void entryWorksheet(WorksheetCondition condition, List<Worksheet> dataList) throws TException {
		// Works like entry, with three differences. The department code is always the company
		// code. Rows are skipped only when both the old and the new amount are unchanged zeros.
		// Details with a non-zero old amount are checked through the DAO before the new amount is
		// set.
		String currencyCode = "";

		pcCompanyMap.clear(); // クリア

		String companyCode = condition.getCompanyCode();
		Date slipDate = DateUtil.getLastDate(condition.getDate());
		AccountBook accountBook = condition.getAccountBook();
		CurrencyType currencyType = condition.getCurrencyType();

		switch (currencyType) {
			case FUNCTIONAL:
				currencyCode = getCompany().getAccountConfig().getFunctionalCurrency().getCode();
				break;

			default:
				currencyCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
				break;
		}
		WorksheetDao dao = (WorksheetDao) getComponent(WorksheetDao.class);

		// 伝票のリスト
		List<PcSlip> slipList = new LinkedList<PcSlip>();

		for (PcCategory category : condition.getCategoryList()) {

			// 消すは処理せず
			if (category.getCategory() == Category.ERASE) {
				continue;
			}

			String cateCode = category.getCode();

			// 親となる伝票
			PcSlip slip = new PcSlip();
			slip.setCompanyCode(companyCode);
			slip.setSlipDate(slipDate);
			slip.setSlipNo(getSlipNo(condition, cateCode));
			slip.setRemarksCode(cateCode);
			slip.setCategory(Category.WORKSHEET); // 個別値ワークシート
			slip.setIndividualCompanyCode(companyCode);
			slip.setAccountBook(accountBook);

			for (Worksheet bean : dataList) {

				Map<String, BigDecimal> map = bean.getCategoryAmounts();
				Map<String, BigDecimal> beforemap = bean.getCategoryBeforeAmounts();
				BigDecimal kin = map.get(cateCode);
				BigDecimal beforekin = beforemap.get(cateCode);

				// BigDecimal.equals also compares scale, so 1.0 and 1.00 count as changed. A row
				// is skipped only when it is unchanged and its new amount is zero.
				if (DecimalUtil.toBigDecimalNVL(kin).equals(DecimalUtil.toBigDecimalNVL(beforekin))
					&& DecimalUtil.isZero(kin)) {
					continue;
				}

				// 行伝票を作成する,削除ようの情報はbeforekinつかう
				PC_SWK_DTL detail = createDetail(slip, bean);
				detail.setSWK_DEP_CODE(companyCode);

				// The side always follows the new amount's sign, even though the amount set next
				// is the old one. This is because the detail is checked first with its pre-change
				// value.
				detail.setDC(DecimalUtil.toBigDecimalNVL(kin).signum() >= 0 ? Dc.DEBIT : Dc.CREDIT);
				detail.setSWK_CUR_CODE(currencyCode);
				detail.setSWK_IN_KIN(BigDecimal.ZERO);
				detail.setSWK_CUR_RATE(null);

				// This amount is set before checkDetail runs, so the check sees the old value.
				// Setting the new amount first would change what is checked.
				detail.setSWK_KIN(DecimalUtil.toBigDecimalNVL(beforekin).abs());

				detail.setSWK_KAI_CODE(companyCode);
				detail.setSWK_BOOK_NO(currencyType.value);

				detail.setSWK_ADJ_KBN(accountBook.value);

				// 変更前の金額がnull・ゼロ以外のときのみ、明細をチェックする。
				if (!DecimalUtil.isNullOrZero(beforekin)) {
					// With an old amount of 500 and a new amount of 0, the check runs with 500 and
					// the detail is then left out. With an old amount of 0 and a new amount of
					// 300, there is no check, and a DEBIT detail of 300 is added.
					dao.checkDetail(detail, cateCode);
				}
				// 登録用kinの値をセットする。
				detail.setSWK_KIN(DecimalUtil.toBigDecimalNVL(kin).abs());

				// Only non-zero new amounts become details, so a cleared amount leaves no line on
				// the new slip.
				if (!DecimalUtil.isNullOrZero(kin)) {
					slip.addDetail(detail);
				}
			}

			slip.synchDetails();

			slipList.add(slip);
		}

		// 伝票を登録
		entryWorksheetSlip(slipList);
	}

	/**
	 * 伝票番号の設定
	 * 
	 * @param condition
	 * @param categoryCode
	 * @return 伝票番号
	 */
	protected String getSlipNo(WorksheetCondition condition, String categoryCode) {

		// Every call fetches the manager and asks for the number again. getSlipNoList and entry
		// both make one call per non-ERASE category.
		PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);

		SlipNoCondition slipNoCondition = new SlipNoCondition();
		slipNoCondition.setCompanyCode(condition.getCompanyCode());
		slipNoCondition.setSlipDate(DateUtil.getLastDate(condition.getDate()));
		slipNoCondition.setCategoryCode(categoryCode);
		slipNoCondition.setAccountBook(condition.getAccountBook());
		slipNoCondition.setCurrencyType(condition.getCurrencyType());

		return manager.getSlipNoByMultiCompany(slipNoCondition);
	}

	/**
	 * 区分毎の伝票番号リスト取得
	 * 
	 * @param condition
	 * @return 伝票番号リスト
	 */
	protected List<String> getSlipNoList(WorksheetCondition condition) {

		// The numbers follow the order of the condition's category list, with ERASE categories
		// left out.
		List<String> slipNoList = new LinkedList<String>();

		for (PcCategory category : condition.getCategoryList()) {

			// 消すは処理せず
			if (category.getCategory() == Category.ERASE) {
				continue;
			}

			String cateCode = category.getCode();

			slipNoList.add(getSlipNo(condition, cateCode));
		}

		return slipNoList;
	}

	/**
	 * 伝票明細を作成する。
	 * 
	 * @param slip
	 * @param bean
	 * @return 伝票明細
	 */
	protected PC_SWK_DTL createDetail(PcSlip slip, Worksheet bean) {

		// The detail comes from the slip and copies the row's company, item, sub-item,
		// detail-item, customer and segment codes along with the slip's date and number. The side,
		// currency, amounts and department are left for the caller to set.
		PC_SWK_DTL detail = slip.createDetail();
		detail.setKAI_CODE(bean.getCompanyCode());
		detail.setSWK_DEN_DATE(slip.getSlipDate());
		detail.setSWK_DEN_NO(slip.getSlipNo());
		detail.setSWK_KMK_CODE(bean.getItemCode());
		detail.setSWK_HKM_CODE(bean.getSubItemCode());
		detail.setSWK_UKM_CODE(bean.getDetailItemCode());
		detail.setSWK_TRI_CODE(bean.getCustomerCode());
		detail.setSWK_KNR_CODE_1(bean.getSegment1Code());
		detail.setSWK_KNR_CODE_2(bean.getSegment2Code());
		detail.setSWK_KNR_CODE_3(bean.getSegment3Code());

		return detail;
	}

	/**
	 * 得意先コードから会社コードを取得
	 * 
	 * @param companyCode
	 * @param pcCustomerCode
	 * @return 会社コード
	 * @throws TException
	 */
	protected String getPcCompanyCode(String companyCode, String pcCustomerCode) throws TException {

		// An empty customer code needs no lookup and maps directly to the given company.
		if (Util.isNullOrEmpty(pcCustomerCode)) {
			return companyCode;
		}

		// The map is filled on first use after entry clears it. If the search finds no companies,
		// it stays empty and is queried again on the next call. If two companies share a customer
		// code, the later one wins.
		if (this.pcCompanyMap.isEmpty()) {
			PcCompanyManager pcCompanyManager = (PcCompanyManager) this.getComponent(PcCompanyManager.class);
			PcCompanySearchCondition condition = new PcCompanySearchCondition();
			condition.setCompanyCode(companyCode);
			List<PcCompany> pcCompList = pcCompanyManager.get(condition);

			for (PcCompany pcCompany : pcCompList) {
				String key = pcCompany.getCustomerCode();
				this.pcCompanyMap.put(key, pcCompany.getCode());
			}
		}

		String pcCompanyCode = this.pcCompanyMap.get(pcCustomerCode);
		return Util.isNullOrEmpty(pcCompanyCode) ? companyCode : pcCompanyCode;
	}

	/**
	 * 伝票を登録する
	 * 
	 * @param slipList
	 */
	protected void entrySlip(List<PcSlip> slipList) {
		// Registration goes through the PcSlipManager component in a single entry call with the
		// whole list.
		PcSlipManager pcSlipManager = (PcSlipManager) this.getComponent(PcSlipManager.class);
		pcSlipManager.entry(slipList);
	}

	/**
	 * 伝票を登録する
	 * 
	 * @param slipList
	 * @throws TException
	 */
	protected void entryWorksheetSlip(List<PcSlip> slipList) throws TException {
		PcSlipManager pcSlipManager = (PcSlipManager) this.getComponent(PcSlipManager.class);
		pcSlipManager.entryWorksheet(slipList);
	}

	@Override
	public byte[] getExcel(WorksheetCondition condition) throws TException {
		
		// get runs again here, so worksheetMap and the condition's slip numbers are reloaded
		// before the book is built.
		List<Worksheet> list = get(condition);
		
		MultiCompanyWorksheetExcel excel = new MultiCompanyWorksheetExcel(getUser().getLanguage());
		WorksheetBook book = convertBook(condition, list);
		
		return excel.getExcel(book);
	}
	
	/**
	 * @param condition
	 * @param list
	 * @return WorksheetBook
	 */
	public WorksheetBook convertBook(WorksheetCondition condition, List<Worksheet> list) {
		WorksheetBook book = new WorksheetBook();
		book.setCondition(condition);

		// タイトル
		book.setTitle(getWord("C11095"));
		
		// 小数点桁数
		AccountConfig conf = getCompany().getAccountConfig();
		// The number of decimal places follows the same currency choice as the slip entry methods.
		switch (condition.getCurrencyType()) {
			case FUNCTIONAL:
				book.setDecimalPoint(conf.getFunctionalCurrency().getDecimalPoint());
				break;
			default:
				book.setDecimalPoint(conf.getKeyCurrency().getDecimalPoint());
				break;
		}
		
		// 列定義
		setColumns(book, condition);
		
		// データ
		book.setRowList(list);
		return book;
	}
	
	/**
	 * @param book
	 * @param condition
	 */
	protected void setColumns(WorksheetBook book, WorksheetCondition condition) {

		// The columns come in this order: item code and name, optional code/name pairs, one per
		// company, a total, one per category, and a final column. The category loop here does not
		// skip ERASE categories.
		PcAccountConfig config = condition.getPcAccountConfig();
		List<PcCompany> pcCompanyList = condition.getPcCompanyList();
		List<PcCategory> categoryList = condition.getCategoryList();

		// 科目コード/科目名称
		// 科目
		book.addColumnTitle(getWord("C10279"));
		// 科目名称
		book.addColumnTitle(getWord("C10066"));

		// 補助
		if (condition.isOutputSubItem()) {
			// Each optional pair puts the configured name followed by word C00174 first, then the
			// name alone. The detail-item pair appears only when sub-items are also output.
			book.addColumnTitle(config.getSubItemName() + getWord("C00174"));
			book.addColumnTitle(config.getSubItemName());

			// 内訳
			if (condition.isOutputDetailItem()) {
				book.addColumnTitle(config.getDetailItemName() + getWord("C00174"));
				book.addColumnTitle(config.getDetailItemName());
			}
		}

		// 取引先
		if (condition.isOutputCustomer()) {
			book.addColumnTitle(getWord("C10076"));
			book.addColumnTitle(getWord("C10075"));
		}

		// セグメント1
		if (condition.isOutputSegment1()) {
			book.addColumnTitle(config.getSegment1Name() + getWord("C00174"));
			book.addColumnTitle(config.getSegment1Name());
		}

		// セグメント2
		if (condition.isOutputSegment2()) {
			book.addColumnTitle(config.getSegment2Name() + getWord("C00174"));
			book.addColumnTitle(config.getSegment2Name());
		}

		// セグメント3
		if (condition.isOutputSegment3()) {
			book.addColumnTitle(config.getSegment3Name() + getWord("C00174"));
			book.addColumnTitle(config.getSegment3Name());
		}

		// 会社
		for (PcCompany comp : pcCompanyList) {
			book.addColumnTitle(comp.getNames());
		}

		// 合計値
		book.addColumnTitle(getWord("C02593"));

		// 入力区分
		for (PcCategory category : categoryList) {
			book.addColumnTitle(category.getName());
		}

		book.addColumnTitle(getWord("C02594"));
	}

}
