/*
 * Header data for the balance sheet form. It adds a department code and name and three numbered
 * management angle code/name pairs to LedgerSheetHeader. Every field starts as null and is set and
 * read through plain accessors with no checks, so a header that is never filled carries nulls.
 */
package jp.co.zaltefen.trans2.gl.model.bs;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 帳票ヘッダーデータ
 */
public class BalanceSheetHeader extends LedgerSheetHeader {

    /** 部門 */
    protected String departmentCode = null;

    /**
     * Pairs with departmentCode. The two are set separately, so nothing keeps them consistent with
     * each other.
     */
    protected String departmentName = null;

    /**
     * Angles 1 to 3 follow the same pattern: a code field and a name field per slot, each set on
     * its own.
     */
    protected String managementAngle1Code = null;

    protected String managementAngle1Name = null;

    protected String managementAngle2Code = null;

    protected String managementAngle2Name = null;

    protected String managementAngle3Code = null;

    protected String managementAngle3Name = null;

    /**
     * @return departmentCode
     */
    public String getDepartmentCode() {
        // Returns null until setDepartmentCode is called.
        return departmentCode;
    }

    /**
     * @param departmentCode 設定する departmentCode
     */
    public void setDepartmentCode(String departmentCode) {
        // Stores the value as given, with no trimming or validation.
        this.departmentCode = departmentCode;
    }

    /**
     * @return departmentName
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * @param departmentName 設定する departmentName
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * @return managementAngle1Code
     */
    public String getManagementAngle1Code() {
        return managementAngle1Code;
    }

    /**
     * @param managementAngle1Code 設定する managementAngle1Code
     */
    public void setManagementAngle1Code(String managementAngle1Code) {
        this.managementAngle1Code = managementAngle1Code;
    }

    /**
     * @return managementAngle1Name
     */
    public String getManagementAngle1Name() {
        // Returns null until set; like every name field, it is independent of its code.
        return managementAngle1Name;
    }

    /**
     * @param managementAngle1Name 設定する managementAngle1Name
     */
    public void setManagementAngle1Name(String managementAngle1Name) {
        this.managementAngle1Name = managementAngle1Name;
    }

    /**
     * @return managementAngle2Code
     */
    public String getManagementAngle2Code() {
        return managementAngle2Code;
    }

    /**
     * @param managementAngle2Code 設定する managementAngle2Code
     */
    public void setManagementAngle2Code(String managementAngle2Code) {
        this.managementAngle2Code = managementAngle2Code;
    }

    /**
     * @return managementAngle2Name
     */
    public String getManagementAngle2Name() {
        return managementAngle2Name;
    }

    /**
     * @param managementAngle2Name 設定する managementAngle2Name
     */
    public void setManagementAngle2Name(String managementAngle2Name) {
        this.managementAngle2Name = managementAngle2Name;
    }

    /**
     * @return managementAngle3Code
     */
    public String getManagementAngle3Code() {
        return managementAngle3Code;
    }

    /**
     * @param managementAngle3Code 設定する managementAngle3Code
     */
    public void setManagementAngle3Code(String managementAngle3Code) {
        // Stores the value as given; no length or format check applies.
        this.managementAngle3Code = managementAngle3Code;
    }

    /**
     * @return managementAngle3Name
     */
    public String getManagementAngle3Name() {
        return managementAngle3Name;
    }

    /**
     * @param managementAngle3Name 設定する managementAngle3Name
     */
    public void setManagementAngle3Name(String managementAngle3Name) {
        // Last of the three angle slots; there is no indexed access, so each slot has its own
        // accessors.
        this.managementAngle3Name = managementAngle3Name;
    }

}
