package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * BS残高エージング ヘッダー
 */
public class BSBalanceAgingHeader extends LedgerSheetHeader {

  /** 部門コード */
  protected String departmentCode = null;

  /** 部門名称 */
  protected String departmentName = null;

  /** 部門名称略称 */
  protected String departmentNameS = null;

  /** 科目 */
  protected String kmkCode = null;

  /** 科目名称 */
  protected String kmkName = null;

  /** 科目略称 */
  protected String kmkNameS = null;

  /**
   * @return departmentCode
   */
  public String getDepartmentCode() {
    return departmentCode;
  }

  /**
   * @param departmentCode セットする departmentCode
   */
  public void setDepartmentCode(String departmentCode) {
    // The department and kmk groups each hold a code, a name and a short name as separate fields.
    // All start null, and nothing here checks that a name matches its code.
    this.departmentCode = departmentCode;
  }

  /**
   * @return departmentName
   */
  public String getDepartmentName() {
    return departmentName;
  }

  /**
   * @param departmentName セットする departmentName
   */
  public void setDepartmentName(String departmentName) {
    this.departmentName = departmentName;
  }

  /**
   * @return departmentNameS
   */
  public String getDepartmentNameS() {
    return departmentNameS;
  }

  /**
   * @param departmentNameS セットする departmentNameS
   */
  public void setDepartmentNameS(String departmentNameS) {
    this.departmentNameS = departmentNameS;
  }

  /**
   * @return kmkCode
   */
  public String getKmkCode() {
    return kmkCode;
  }

  /**
   * @param kmkCode セットする kmkCode
   */
  public void setKmkCode(String kmkCode) {
    // Changing only the code leaves the previously set kmkName and kmkNameS in place.
    this.kmkCode = kmkCode;
  }

  /**
   * @return kmkName
   */
  public String getKmkName() {
    return kmkName;
  }

  /**
   * @param kmkName セットする kmkName
   */
  public void setKmkName(String kmkName) {
    this.kmkName = kmkName;
  }

  /**
   * @return kmkNameS
   */
  public String getKmkNameS() {
    return kmkNameS;
  }

  /**
   * @param kmkNameS セットする kmkNameS
   */
  public void setKmkNameS(String kmkNameS) {
    this.kmkNameS = kmkNameS;
  }

}
