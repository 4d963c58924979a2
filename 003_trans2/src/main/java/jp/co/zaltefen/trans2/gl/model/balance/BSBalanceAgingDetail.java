package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * BS残高エージング データ
 */
public class BSBalanceAgingDetail extends LedgerSheetDetail {

  /**
   * タイプ
   */
  public enum RowType {
    /** DETAIL 明細 */
    DETAIL,
    /** SUMMARY 取引先合計　*/
    SUMMARY,
    /** KMKSUM 科目合計　*/
    KMKSUM
  }

  /** 得意先 */
  protected String customerCode;

  /** 得意先名称 */
  protected String customerName;

  /** 得意先略称名 */
  protected String customerNameS;

  /** 事業所名 */
  protected String officeName;

  /** 伝票番号 */
  protected String denNo;

  /** 伝票日付 */
  protected Date denDate;

  /** 請求番号 */
  protected String seiNo;

  /** 請求日付 */
  protected Date seiDate;

  /** 通貨コード */
  protected String currencyCode;

  /** 少数点表示桁  */
  protected int decimalPoint;

  /** 金額合計（自国通貨）  */
  protected BigDecimal balanceSum;

  /** 0-15  */
  protected BigDecimal balance0_15;

  /** 16-30 */
  protected BigDecimal balance16_30;

  /** 31-60 */
  protected BigDecimal balance31_60;

  /** 61-90 */
  protected BigDecimal balance61_90;

  /** 91- */
  protected BigDecimal balance91_;

  /**  合計（外国通貨）  */
  protected BigDecimal balanceInSum;

  /** 0-15  */
  protected BigDecimal balanceIn0_15;

  /** 16-30 */
  protected BigDecimal balanceIn16_30;

  /** 31-60 */
  protected BigDecimal balanceIn31_60;

  /** 61-90 */
  protected BigDecimal balanceIn61_90;

  /** 91- */
  protected BigDecimal balanceIn91_;

  /** 行タイプ */
  protected RowType rowType;

  /**
   * @return customerCode
   */
  public String getCustomerCode() {
    return customerCode;
  }

  /**
   * @param customerCode セットする customerCode
   */
  public void setCustomerCode(String customerCode) {
    this.customerCode = customerCode;
  }

  /**
   * @return customerName
   */
  public String getCustomerName() {
    return customerName;
  }

  /**
   * @param customerName セットする customerName
   */
  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  /**
   * @return customerNameS
   */
  public String getCustomerNameS() {
    return customerNameS;
  }

  /**
   * @param customerNameS セットする customerNameS
   */
  public void setCustomerNameS(String customerNameS) {
    this.customerNameS = customerNameS;
  }

  /**
   * @return officeName
   */
  public String getOfficeName() {
    return officeName;
  }

  /**
   * @param officeName セットする officeName
   */
  public void setOfficeName(String officeName) {
    this.officeName = officeName;
  }

  /**
   * @return denNo
   */
  public String getDenNo() {
    return denNo;
  }

  /**
   * @param denNo セットする denNo
   */
  public void setDenNo(String denNo) {
    this.denNo = denNo;
  }

  /**
   * @return denDate
   */
  public Date getDenDate() {
    return denDate;
  }

  /**
   * @param denDate セットする denDate
   */
  public void setDenDate(Date denDate) {
    // Dates are kept by reference, as with the other Date fields.
    this.denDate = denDate;
  }

  /**
   * @return seiNo
   */
  public String getSeiNo() {
    return seiNo;
  }

  /**
   * @param seiNo セットする seiNo
   */
  public void setSeiNo(String seiNo) {
    this.seiNo = seiNo;
  }

  /**
   * @return seiDate
   */
  public Date getSeiDate() {
    return seiDate;
  }

  /**
   * @param seiDate セットする seiDate
   */
  public void setSeiDate(Date seiDate) {
    this.seiDate = seiDate;
  }

  /**
   * @return currencyCode
   */
  public String getCurrencyCode() {
    return currencyCode;
  }

  /**
   * @param currencyCode セットする currencyCode
   */
  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  /**
   * @return decimalPoint
   */
  public int getDecimalPoint() {
    // The default is 0 because the field is an int, and it applies to display only; no amount is
    // rounded by this class.
    return decimalPoint;
  }

  /**
   * @param decimalPoint セットする decimalPoint
   */
  public void setDecimalPoint(int decimalPoint) {
    this.decimalPoint = decimalPoint;
  }

  /**
   * @return balanceSum
   */
  public BigDecimal getBalanceSum() {
    // The home-currency total sits beside five age buckets for 0-15, 16-30, 31-60, 61-90 and 91 or
    // more days. This class neither computes nor checks that the buckets add up to the total.
    return balanceSum;
  }

  /**
   * @param balanceSum セットする balanceSum
   */
  public void setBalanceSum(BigDecimal balanceSum) {
    // All amount fields start as null, not zero, so readers must handle a missing value.
    this.balanceSum = balanceSum;
  }

  /**
   * @return balance0_15
   */
  public BigDecimal getBalance0_15() {
    // The buckets are contiguous and do not overlap: an age of 15 falls in 0_15, 16 in 16_30, 60
    // in 31_60, 90 in 61_90, and 91 or any higher age in 91_.
    return balance0_15;
  }

  /**
   * @param balance0_15 セットする balance0_15
   */
  public void setBalance0_15(BigDecimal balance0_15) {
    this.balance0_15 = balance0_15;
  }

  /**
   * @return balance16_30
   */
  public BigDecimal getBalance16_30() {
    return balance16_30;
  }

  /**
   * @param balance16_30 セットする balance16_30
   */
  public void setBalance16_30(BigDecimal balance16_30) {
    this.balance16_30 = balance16_30;
  }

  /**
   * @return balance31_60
   */
  public BigDecimal getBalance31_60() {
    return balance31_60;
  }

  /**
   * @param balance31_60 セットする balance31_60
   */
  public void setBalance31_60(BigDecimal balance31_60) {
    this.balance31_60 = balance31_60;
  }

  /**
   * @return balance61_90
   */
  public BigDecimal getBalance61_90() {
    return balance61_90;
  }

  /**
   * @param balance61_90 セットする balance61_90
   */
  public void setBalance61_90(BigDecimal balance61_90) {
    this.balance61_90 = balance61_90;
  }

  /**
   * @return balance91_
   */
  public BigDecimal getBalance91_() {
    return balance91_;
  }

  /**
   * @param balance91_ セットする balance91_
   */
  public void setBalance91_(BigDecimal balance91_) {
    this.balance91_ = balance91_;
  }

  /**
   * @return balanceInSum
   */
  public BigDecimal getBalanceInSum() {
    // The In-prefixed fields repeat the same total and five buckets for the foreign-currency
    // amount. They are set separately and are never converted from the home-currency values here.
    return balanceInSum;
  }

  /**
   * @param balanceInSum セットする balanceInSum
   */
  public void setBalanceInSum(BigDecimal balanceInSum) {
    this.balanceInSum = balanceInSum;
  }

  /**
   * @return balanceIn0_15
   */
  public BigDecimal getBalanceIn0_15() {
    return balanceIn0_15;
  }

  /**
   * @param balanceIn0_15 セットする balanceIn0_15
   */
  public void setBalanceIn0_15(BigDecimal balanceIn0_15) {
    this.balanceIn0_15 = balanceIn0_15;
  }

  /**
   * @return balanceIn16_30
   */
  public BigDecimal getBalanceIn16_30() {
    return balanceIn16_30;
  }

  /**
   * @param balanceIn16_30 セットする balanceIn16_30
   */
  public void setBalanceIn16_30(BigDecimal balanceIn16_30) {
    this.balanceIn16_30 = balanceIn16_30;
  }

  /**
   * @return balanceIn31_60
   */
  public BigDecimal getBalanceIn31_60() {
    return balanceIn31_60;
  }

  /**
   * @param balanceIn31_60 セットする balanceIn31_60
   */
  public void setBalanceIn31_60(BigDecimal balanceIn31_60) {
    this.balanceIn31_60 = balanceIn31_60;
  }

  /**
   * @return balanceIn61_90
   */
  public BigDecimal getBalanceIn61_90() {
    return balanceIn61_90;
  }

  /**
   * @param balanceIn61_90 セットする balanceIn61_90
   */
  public void setBalanceIn61_90(BigDecimal balanceIn61_90) {
    this.balanceIn61_90 = balanceIn61_90;
  }

  /**
   * @return balanceIn91_
   */
  public BigDecimal getBalanceIn91_() {
    return balanceIn91_;
  }

  /**
   * @param balanceIn91_ セットする balanceIn91_
   */
  public void setBalanceIn91_(BigDecimal balanceIn91_) {
    this.balanceIn91_ = balanceIn91_;
  }

  /**
   * @return rowType 行タイプ
   */
  public RowType getRowType() {
    return rowType;
  }

  /**
   * @param rowType 行タイプ セットする
   */
  public void setRowType(RowType rowType) {
    // The default is null. DETAIL, SUMMARY (customer total) and KMKSUM (item total) rows all share
    // this class, so the row type is the only marker of which kind a row is.
    this.rowType = rowType;
  }

}
