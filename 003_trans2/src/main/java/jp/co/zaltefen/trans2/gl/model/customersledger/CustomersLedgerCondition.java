package jp.co.zaltefen.trans2.gl.model.customersledger;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 得意先元帳出力条件情報Bean
 */
public class CustomersLedgerCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** BS科目 */
	protected boolean bsItem = false;

	/** AR科目 */
	protected boolean arItem = false;

	/** AP科目 */
	protected boolean apItem = false;

	/** 部門範囲選択条件 */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/** 得意先コード */
	protected String triCode = null;

	/** 勘定科目コード */
	protected String itemCode = null;

	/** 明細を表示 */
	protected boolean detail = false;

	/** 合計を表示 */
	protected boolean sum = false;

	/** 明細残高を表示 */
	protected boolean itemLevel = false;

	/** 補助残高を表示 */
	protected boolean subItemLevel = false;

	/** 未転記を含む */
	protected boolean entry = false;

	/** 未承認を含む */
	protected boolean approve = false;

	/** 決裁段階 */
	protected int settlementStage = 20;

	/** 基軸通貨 */
	protected boolean keyCurBase = false;

	/** 外貨 */
	protected boolean foreignCurBase = false;

	/** 自国通貨 */
	protected boolean jpyBase = false;

	/** 通貨別にソート */
	protected boolean curSort = false;

	/** 明細残高別にソート */
	protected boolean itemSort = false;

	/** 集計項目1 */
	protected int sum1 = 0;

	/** 集計項目2 */
	protected int sum2 = 0;

	/** 集計項目3 */
	protected int sum3 = 0;

	/** 集計項目4 */
	protected int sum4 = 0;

	/** 最大明細出力件数 */
	protected int maxRowCount = 20;

	/**
	 * 会社を取得します。
	 * 
	 * @return 会社
	 */
	public Company getCompany() {
		// Object fields start as null and flags start as false, so a new condition has no company,
		// date or department range until they are set.
		return company;
	}

	/**
	 * 会社を設定します。
	 * 
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * 伝票日付を取得します。
	 * 
	 * @return 伝票日付
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * 伝票日付を設定します。
	 * 
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(Date slipDate) {
		// The Date reference is stored as given, so later changes to the caller's Date object are
		// seen through this condition.
		this.slipDate = slipDate;
	}

	/**
	 * BS科目を取得します。
	 * 
	 * @return BS科目
	 */
	public boolean isBsItem() {
		return bsItem;
	}

	/**
	 * BS科目を設定します。
	 * 
	 * @param bsItem BS科目
	 */
	public void setBsItem(boolean bsItem) {
		this.bsItem = bsItem;
	}

	/**
	 * AR科目を取得します。
	 * 
	 * @return AR科目
	 */
	public boolean isArItem() {
		return arItem;
	}

	/**
	 * AR科目を設定します。
	 * 
	 * @param arItem AR科目
	 */
	public void setArItem(boolean arItem) {
		this.arItem = arItem;
	}

	/**
	 * AP科目を取得します。
	 * 
	 * @return AP科目
	 */
	public boolean isApItem() {
		return apItem;
	}

	/**
	 * AP科目を設定します。
	 * 
	 * @param apItem AP科目
	 */
	public void setApItem(boolean apItem) {
		this.apItem = apItem;
	}

	/**
	 * 部門範囲選択条件を取得します。
	 * 
	 * @return 部門範囲選択条件
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		return departmentOutputCondition;
	}

	/**
	 * 部門範囲選択条件を設定します。
	 * 
	 * @param departmentOutputCondition 部門範囲選択条件
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * 得意先コードを取得します。
	 * 
	 * @return 得意先コード
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * 得意先コードを設定します。
	 * 
	 * @param triCode 得意先コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * 勘定科目コードを取得します。
	 * 
	 * @return 勘定科目コード
	 */
	public String getItemCode() {
		// The customer and item codes are plain strings with no trimming or null check here.
		return itemCode;
	}

	/**
	 * 勘定科目コードを設定します。
	 * 
	 * @param itemCode 勘定科目コード
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * 明細を表示を取得します。
	 * 
	 * @return 明細
	 */
	public boolean getDetail() {
		// These display and sort flags use a get prefix, unlike the is-prefixed flags above, so
		// match each getter's exact name when calling it.
		return detail;
	}

	/**
	 * 明細を表示を設定します。
	 * 
	 * @param detail 明細
	 */
	public void setDetail(boolean detail) {
		this.detail = detail;
	}

	/**
	 * 合計を表示を取得します。
	 * 
	 * @return 合計
	 */

	public boolean getSum() {
		return sum;
	}

	/**
	 * 合計を表示を設定します。
	 * 
	 * @param sum 合計
	 */
	public void setSum(boolean sum) {
		this.sum = sum;
	}

	/**
	 * 明細残高を取得します。
	 * 
	 * @return 明細残高
	 */
	public boolean getItemLevel() {
		return itemLevel;
	}

	/**
	 * 明細残高を設定します。
	 * 
	 * @param itemLevel 明細残高
	 */
	public void setItemLevel(boolean itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * 補助残高を取得します。
	 * 
	 * @return 補助残高
	 */
	public boolean getSubItemLevel() {
		return subItemLevel;
	}

	/**
	 * 補助残高を設定します。
	 * 
	 * @param subItemLevel 補助残高
	 */
	public void setSubItemLevel(boolean subItemLevel) {
		this.subItemLevel = subItemLevel;
	}

	/**
	 * 未転記対象を取得します。
	 * 
	 * @return 未転記対象
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * 未転記対象を設定します。
	 * 
	 * @param entry 未転記対象
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * 未承認を含むを取得します。
	 * 
	 * @return 未承認を含む
	 */
	public boolean isApprove() {
		return approve;
	}

	/**
	 * 未承認を含むを設定します。
	 * 
	 * @param approve 未承認を含む
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * 決裁段階を取得します。
	 * 
	 * @return 決裁段階
	 */
	public int getSettlementStage() {
		// Defaults to 20 rather than 0, so an unset condition still carries a settlement stage.
		return settlementStage;
	}

	/**
	 * 決裁段階を設定します。
	 * 
	 * @param settlementStage 決裁段階
	 */
	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}

	/**
	 * 基軸通貨を取得します。
	 * 
	 * @return 基軸通貨
	 */
	public boolean getKeyCurBase() {
		return keyCurBase;
	}

	/**
	 * 基軸通貨を設定します。
	 * 
	 * @param keyCurBase 基軸通貨
	 */
	public void setKeyCurBase(boolean keyCurBase) {
		// The key, foreign and home currency flags are independent booleans; nothing here stops
		// several, or none, from being set.
		this.keyCurBase = keyCurBase;
	}

	/**
	 * 外貨を取得します。
	 * 
	 * @return 外貨
	 */
	public boolean getForeignCurBase() {
		return foreignCurBase;
	}

	/**
	 * 外貨を設定します。
	 * 
	 * @param foreignCurBase 外貨
	 */
	public void setForeignCurBase(boolean foreignCurBase) {
		this.foreignCurBase = foreignCurBase;
	}

	/**
	 * 自国通貨を取得します。
	 * 
	 * @return 自国通貨
	 */
	public boolean getJpyBase() {
		return jpyBase;
	}

	/**
	 * 自国通貨を設定します。
	 * 
	 * @param jpyBase 自国通貨
	 */
	public void setJpyBase(boolean jpyBase) {
		this.jpyBase = jpyBase;
	}

	/**
	 * 通貨別にソートを取得します。
	 * 
	 * @return 通貨別にソート
	 */
	public boolean getCurSort() {
		return curSort;
	}

	/**
	 * 通貨別にソートを設定します。
	 * 
	 * @param curSort 通貨別にソート
	 */
	public void setCurSort(boolean curSort) {
		this.curSort = curSort;
	}

	/**
	 * 明細残高別にソートを取得します。
	 * 
	 * @return 明細残高別にソート
	 */
	public boolean getItemSort() {
		return itemSort;
	}

	/**
	 * 明細残高別にソートを設定します。
	 * 
	 * @param itemSort 明細残高別にソート
	 */
	public void setItemSort(boolean itemSort) {
		this.itemSort = itemSort;
	}

	/**
	 * 集計項目1を取得します。
	 * 
	 * @return 集計項目1
	 */
	public int getSum1() {
		// The four sum items default to 0 and are stored as given, with no range check.
		return sum1;
	}

	/**
	 * 集計項目1を設定します。
	 * 
	 * @param sum1 集計項目1
	 */
	public void setSum1(int sum1) {
		this.sum1 = sum1;
	}

	/**
	 * 集計項目2を取得します。
	 * 
	 * @return 集計項目2
	 */
	public int getSum2() {
		return sum2;
	}

	/**
	 * 集計項目2を設定します。
	 * 
	 * @param sum2 集計項目2
	 */
	public void setSum2(int sum2) {
		this.sum2 = sum2;
	}

	/**
	 * 集計項目3を取得します。
	 * 
	 * @return 集計項目3
	 */
	public int getSum3() {
		return sum3;
	}

	/**
	 * 集計項目3を設定します。
	 * 
	 * @param sum3 集計項目3
	 */
	public void setSum3(int sum3) {
		this.sum3 = sum3;
	}

	/**
	 * 集計項目4を取得します。
	 * 
	 * @return 集計項目4
	 */
	public int getSum4() {
		return sum4;
	}

	/**
	 * 集計項目4を設定します。
	 * 
	 * @param sum4 集計項目4
	 */
	public void setSum4(int sum4) {
		this.sum4 = sum4;
	}

	/**
	 * 最大明細出力件数
	 * 
	 * @return 最大明細出力件数
	 */
	public int getMaxRowCount() {
		// Defaults to 20; the setter accepts any int, including zero or a negative value, without
		// checking.
		return maxRowCount;
	}

	/**
	 * 最大明細出力件数
	 * 
	 * @param maxRowCount 最大明細出力件数
	 */
	public void setMaxRowCount(int maxRowCount) {
		this.maxRowCount = maxRowCount;
	}

}
