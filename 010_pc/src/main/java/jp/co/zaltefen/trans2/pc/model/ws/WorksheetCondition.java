package jp.co.zaltefen.trans2.pc.model.ws;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.pc.difine.Category;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * ワークシート一覧検索条件
 */
public class WorksheetCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode;

	/** 日付 */
	protected Date date;

	/** 会計年度 */
	protected int fiscalYear;

	/** 会計月度 */
	protected int fiscalMonth;

	/** 会計帳簿 */
	protected AccountBook accountBook;

	/** 通貨タイプ */
	protected CurrencyType currencyType;

	/** 連結会社一覧(連結会社のみ) */
	protected List<PcCompany> pcCompanyList;

	/** 科目区分一覧(連結会社のみ) */
	protected List<PcCategory> categoryList;

	/** CompCodeから取得した会社情報 */
	protected PcAccountConfig pcAccountConfig;

	/** 補助科目を出力するか */
	protected boolean isOutputSubItem = true;

	/** 内訳科目を出力するか */
	protected boolean isOutputDetailItem = true;

	/** 取引先コードを出力するか */
	protected boolean isOutputCustomer = true;

	/** セグメント1コードを出力するか */
	protected boolean isOutputSegment1 = true;

	/** セグメント2コードを出力するか */
	protected boolean isOutputSegment2 = true;

	/** セグメント3コードを出力するか */
	protected boolean isOutputSegment3 = true;

	/** 科目範囲 */
	protected PcItem itemFrom = null;

	/** 科目範囲 */
	protected PcItem itemTo = null;

	/** 任意指定科目 */
	protected List<PcItem> optionalItems = null;

	/** セグメント・角度の検索条件 */
	protected List<SegmentAngleSearchCondition> segmentAngleSearchConditions = null;

	/** 集計項目の表示 */
	protected boolean isOutputSummaryItems = false;

	/** 伝票NO一覧 */
	protected List<String> slipNoList;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public WorksheetCondition clone() {

		try {
			// Shallow copy: the date, the lists and the item objects are shared with the original.
			// Changing a list on the clone also changes it here, so replace a list rather than
			// edit it when the copy must differ.
			return (WorksheetCondition) super.clone();

		} catch (CloneNotSupportedException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * 会社コードを取得する。
	 * 
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 会社コードをセットする。
	 * 
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 日付
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @param date
	 */
	public void setDate(Date date) {
		// Stores the Date object itself, so later changes to it alter this condition and any clone
		// of it.
		this.date = date;
	}

	/**
	 * 会計帳簿
	 * 
	 * @return 会計帳簿
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * 会計帳簿
	 * 
	 * @param accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * 通貨タイプ
	 * 
	 * @return 通貨タイプ
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * 通貨タイプ
	 * 
	 * @param currencyType 通貨タイプ
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * 連結会社一覧(連結会社のみ)
	 * 
	 * @return 連結会社一覧
	 */
	public List<PcCompany> getPcCompanyList() {
		return pcCompanyList;
	}

	/**
	 * 連結会社一覧(連結会社のみ)
	 * 
	 * @param pcCompanyList 連結会社一覧
	 */
	public void setPcCompanyList(List<PcCompany> pcCompanyList) {
		this.pcCompanyList = pcCompanyList;
	}

	/**
	 * 会計年度をセットする。
	 * 
	 * @param fiscalYear
	 */
	public void setFiscalYear(int fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	/**
	 * 会計年度を取得する。
	 * 
	 * @return 会計年度
	 */
	public int getFiscalYear() {
		return fiscalYear;
	}

	/**
	 * 会計月度をセットする。
	 * 
	 * @param fiscalMonth
	 */
	public void setFiscalMonth(int fiscalMonth) {
		this.fiscalMonth = fiscalMonth;
	}

	/**
	 * 会計月度を取得する。
	 * 
	 * @return 会計月度
	 */
	public int getFiscalMonth() {
		return fiscalMonth;
	}

	/**
	 * 科目区分一覧(連結会社のみ)
	 * 
	 * @return 科目区分一覧
	 */
	public List<PcCategory> getCategoryList() {
		return categoryList;
	}

	/**
	 * 科目区分一覧(連結会社のみ)
	 * 
	 * @param categoryList 科目区分一覧
	 */
	public void setCategoryList(List<PcCategory> categoryList) {
		this.categoryList = categoryList;
	}

	/**
	 * CompCodeから取得した会社情報
	 * 
	 * @return CompCodeから取得した会社情報
	 */
	public PcAccountConfig getPcAccountConfig() {
		return pcAccountConfig;
	}

	/**
	 * CompCodeから取得した会社情報
	 * 
	 * @param pcAccountConfig CompCodeから取得した会社情報
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}

	/**
	 * 補助科目を出力するか
	 * 
	 * @return true:補助科目を出力
	 */
	public boolean isOutputSubItem() {
		// Defaults to true, as do the other output flags; isOutputSummaryItems defaults to false.
		return isOutputSubItem;
	}

	/**
	 * 補助科目を出力するか
	 * 
	 * @param isOutputSubItem true:補助科目を出力
	 */
	public void setOutputSubItem(boolean isOutputSubItem) {
		this.isOutputSubItem = isOutputSubItem;
	}

	/**
	 * 内訳科目を出力するか
	 * 
	 * @return true:内訳科目を出力
	 */
	public boolean isOutputDetailItem() {
		return isOutputDetailItem;
	}

	/**
	 * 内訳科目を出力するか
	 * 
	 * @param isOutputDetailItem true:内訳科目を出力
	 */
	public void setOutputDetailItem(boolean isOutputDetailItem) {
		this.isOutputDetailItem = isOutputDetailItem;
	}

	/**
	 * 取引先コードを出力するか
	 * 
	 * @return true:取引先コードを出力
	 */
	public boolean isOutputCustomer() {
		return isOutputCustomer;
	}

	/**
	 * 取引先コードを出力するか
	 * 
	 * @param isOutputCustomer true:取引先コードを出力
	 */
	public void setOutputCustomer(boolean isOutputCustomer) {
		this.isOutputCustomer = isOutputCustomer;
	}

	/**
	 * セグメント1を出力するか
	 * 
	 * @return true:セグメント1を出力
	 */
	public boolean isOutputSegment1() {
		return isOutputSegment1;
	}

	/**
	 * セグメント1を出力するか
	 * 
	 * @param isOutputSegment1 true:セグメント1を出力
	 */
	public void setOutputSegment1(boolean isOutputSegment1) {
		this.isOutputSegment1 = isOutputSegment1;
	}

	/**
	 * セグメント2を出力するか
	 * 
	 * @return true:セグメント2を出力
	 */
	public boolean isOutputSegment2() {
		return isOutputSegment2;
	}

	/**
	 * セグメント2を出力するか
	 * 
	 * @param isOutputSegment2 true:セグメント2を出力
	 */
	public void setOutputSegment2(boolean isOutputSegment2) {
		this.isOutputSegment2 = isOutputSegment2;
	}

	/**
	 * セグメント3を出力するか
	 * 
	 * @return true:セグメント3を出力
	 */
	public boolean isOutputSegment3() {
		return isOutputSegment3;
	}

	/**
	 * セグメント3を出力するか
	 * 
	 * @param isOutputSegment3 true:セグメント3を出力
	 */
	public void setOutputSegment3(boolean isOutputSegment3) {
		this.isOutputSegment3 = isOutputSegment3;
	}

	/**
	 * 伝票NO
	 * 
	 * @param slipNoList 伝票NO
	 */
	public void setSlipNoList(List<String> slipNoList) {
		this.slipNoList = slipNoList;
	}

	/**
	 * 
	 * @return 伝票NO
	 */
	public List<String> getSlipNoList() {
		return slipNoList;
	}

	/**
	 * 
	 * @return 連結会社コード一覧
	 */
	public List<String> getPcCompanyCodeList() {

		// Requires pcCompanyList to be set, since a null list throws. The codes keep the list's
		// order, and an empty list gives an empty result.
		List<String> list = new ArrayList<String>(pcCompanyList.size());

		for (PcCompany pcCompany : pcCompanyList) {
			list.add(pcCompany.getCode());
		}

		return list;
	}

	/**
	 * 
	 * @return 科目区分コード一覧
	 */
	public List<String> getCategoryCodeList() {

		// Requires categoryList to be set; the codes keep the list's order.
		List<String> list = new ArrayList<String>(categoryList.size());

		for (PcCategory category : categoryList) {
			list.add(category.getCode());
		}

		return list;
	}

	/**
	 * 会計帳簿によって、除外すべき調整区分を取得する
	 * 
	 * @return 除外すべき調整区分
	 */
	public int[] getAdjustmentDivisions() {

		// accountBook must be set, because a switch on a null enum throws NullPointerException.
		// IFRS yields {0, 2} and every other book yields {0, 1}, so 0 is in the result for all
		// books. A new array is returned on each call, so callers may change it.
		switch (getAccountBook()) {
			case IFRS:
				return new int[] { 0, 2 };

			default:
				return new int[] { 0, 1 };
		}
	}

	/**
	 * 消去区分に対する科目区分の値を取得する
	 * 
	 * @return 科目区分の値
	 */
	public String getErasingCategoryCode() {

		// The first category marked ERASE wins and later ones are ignored. Requires categoryList
		// to be set.
		for (PcCategory pcCategory : categoryList) {
			if (pcCategory.getCategory() == Category.ERASE) {
				return pcCategory.getCode();
			}
		}

		// When no ERASE category exists the result is an empty string, never null.
		return "";
	}

	/**
	 * 集計項目の表示
	 * 
	 * @return 集計項目の表示
	 */
	public boolean isOutputSummaryItems() {
		return isOutputSummaryItems;
	}

	/**
	 * 集計項目の表示
	 * 
	 * @param isOutputSummaryItems 集計項目の表示
	 */
	public void setOutputSummaryItems(boolean isOutputSummaryItems) {
		this.isOutputSummaryItems = isOutputSummaryItems;
	}

	/**
	 * 科目範囲
	 * 
	 * @return 科目範囲
	 */
	public PcItem getItemFrom() {
		return itemFrom;
	}

	/**
	 * 科目範囲
	 * 
	 * @param itemFrom 科目範囲
	 */
	public void setItemFrom(PcItem itemFrom) {
		this.itemFrom = itemFrom;
	}

	/**
	 * 科目範囲
	 * 
	 * @return 科目範囲
	 */
	public PcItem getItemTo() {
		return itemTo;
	}

	/**
	 * 科目範囲
	 * 
	 * @param itemTo 科目範囲
	 */
	public void setItemTo(PcItem itemTo) {
		this.itemTo = itemTo;
	}

	/**
	 * 任意指定科目
	 * 
	 * @return 任意指定科目
	 */
	public List<PcItem> getOptionalItems() {
		return optionalItems;
	}

	/**
	 * 任意指定科目
	 * 
	 * @param optionalItems 任意指定科目
	 */
	public void setOptionalItems(List<PcItem> optionalItems) {
		this.optionalItems = optionalItems;
	}

	/**
	 * 
	 * @return セグメント・角度の検索条件一覧
	 */
	public List<SegmentAngleSearchCondition> getSegmentAngleSearchConditions() {
		return segmentAngleSearchConditions;
	}

	/**
	 * セグメント・角度の検索条件一覧
	 * 
	 * @param segmentAngleSearchConditions
	 */
	public void setSegmentAngleSearchConditions(List<SegmentAngleSearchCondition> segmentAngleSearchConditions) {
		this.segmentAngleSearchConditions = segmentAngleSearchConditions;
	}

}
