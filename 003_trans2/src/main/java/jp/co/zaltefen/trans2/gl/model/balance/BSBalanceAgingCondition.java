package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * BS残高エージング 条件
 */
public class BSBalanceAgingCondition extends TransferBase {

  /**
   * タイプ
   */
  public enum BookType {
    /** SUMMARY */
    SUMMARY,
    /** DETAIL */
    DETAIL
  }

  /** 会社 */
  protected Company company = null;

  /** 伝票日付 */
  protected Date slipDate = null;

  /** 入力日付か */
  protected boolean entry = false;

  /** 承認済か */
  protected boolean approve = false;

  /** 部門の範囲指定 */
  protected DepartmentOutputCondition departmentOutputCondition = null;

  /** 仕訳区分 */
  protected String sihaCode = null;

  /** 科目（開始） */
  protected Item itemFrom = null;

  /** 科目（終了） */
  protected Item itemTo = null;

  /** 出力オプション科目 */
  protected List<String> optionalItems = null;

  /** 部門別科目1行の最大行数 */
  protected int maxRowCount = 20;

  /** タイプ 出力種別（明細、集計） */
  protected BookType bookType = null;

  /**
   * @return maxRowCount
   */
  public int getMaxRowCount() {
    // The default is 20 when never set.
    return maxRowCount;
  }

  /**
   * @param maxRowCount 設定する maxRowCount
   */
  public void setMaxRowCount(int maxRowCount) {
    // Any int is accepted, including zero or negative values, because this class does no range
    // check.
    this.maxRowCount = maxRowCount;
  }

  /**
   * @return approve
   */
  public boolean isApprove() {
    return approve;
  }

  /**
   * @param approve セットする approve
   */
  public void setApprove(boolean approve) {
    // The default is false.
    this.approve = approve;
  }

  /**
   * @return company
   */
  public Company getCompany() {
    return company;
  }

  /**
   * @param company セットする company
   */
  public void setCompany(Company company) {
    this.company = company;
  }

  /**
   * @return departmentOutputCondition
   */
  public DepartmentOutputCondition getDepartmentOutputCondition() {
    return departmentOutputCondition;
  }

  /**
   * @param departmentOutputCondition セットする departmentOutputCondition
   */
  public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
    this.departmentOutputCondition = departmentOutputCondition;
  }

  /**
   * @return entry
   */
  public boolean isEntry() {
    return entry;
  }

  /**
   * @param entry セットする entry
   */
  public void setEntry(boolean entry) {
    // The default is false.
    this.entry = entry;
  }

  /**
   * @return slipDate
   */
  public Date getSlipDate() {
    return slipDate;
  }

  /**
   * @param slipDate セットする slipDate
   */
  public void setSlipDate(Date slipDate) {
    // The Date is stored by reference, so changing the caller's Date afterwards changes this
    // condition.
    this.slipDate = slipDate;
  }

  /**
   * @return sihaCode
   */
  public String getSihaCode() {
    return sihaCode;
  }

  /**
   * @param sihaCode セットする sihaCode
   */
  public void setSihaCode(String sihaCode) {
    this.sihaCode = sihaCode;
  }

  /**
   * @return itemFrom
   */
  public Item getItemFrom() {
    return itemFrom;
  }

  /**
   * @param itemFrom セットする itemFrom
   */
  public void setItemFrom(Item itemFrom) {
    // There is no check here that itemFrom comes before itemTo, and either may stay null.
    this.itemFrom = itemFrom;
  }

  /**
   * @return itemTo
   */
  public Item getItemTo() {
    return itemTo;
  }

  /**
   * @param itemTo セットする itemTo
   */
  public void setItemTo(Item itemTo) {
    this.itemTo = itemTo;
  }

  /**
   * @return optionalItems
   */
  public List<String> getOptionalItems() {
    return optionalItems;
  }

  /**
   * @param optionalItems セットする optionalItems
   */
  public void setOptionalItems(List<String> optionalItems) {
    // The default is null, which is distinct from an empty list, and the list is kept by
    // reference.
    this.optionalItems = optionalItems;
  }

  /**
   * @return bookType 出力種別（明細、集計）
   */
  public BookType getBookType() {
    return bookType;
  }

  /**
   * @param bookType bookType セットする
   */
  public void setBookType(BookType bookType) {
    // The default is null, so neither SUMMARY nor DETAIL is assumed until set.
    this.bookType = bookType;
  }

}
