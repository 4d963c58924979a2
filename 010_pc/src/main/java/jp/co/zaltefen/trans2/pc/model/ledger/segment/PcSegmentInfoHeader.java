/*
 * Holds the per-department heading values of the segment-information registration-status sheet: a
 * department code and name plus three management code/name pairs, all plain strings on top of what
 * LedgerSheetHeader already carries. Every field starts as null and stays null until its setter is
 * called, so a header built without setters leaves those slots empty. The setters store whatever
 * they get without trimming or checking, and the getters return the same reference. The fields are
 * protected, so subclasses in this package can read or write them directly without the accessors.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.segment;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * セグメント情報一覧 登録状況確認表 ヘッダー
 */
public class PcSegmentInfoHeader extends LedgerSheetHeader {

    /** 部門コード */
    protected String departmentCode = null;

    /** 部門名称 */
    protected String departmentName = null;

    /** 管理1コード */
    protected String managementAngle1Code = null;

    /** 管理1名称 */
    protected String managementAngle1Name = null;

    /** 管理2コード */
    protected String managementAngle2Code = null;

    /** 管理2名称 */
    protected String managementAngle2Name = null;

    /** 管理3コード */
    protected String managementAngle3Code = null;

    /** 管理3名称 */
    protected String managementAngle3Name = null;

    /**
     * @return departmentCode
     */
    public String getDepartmentCode() {
        // Returns null when no department code has been set, so callers that compare codes should
        // guard against that.
        return departmentCode;
    }

    /**
     * @param departmentCode departmentCode
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * @return departmentName
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * @param departmentName departmentName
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
     * @param managementAngle1Code managementAngle1Code
     */
    public void setManagementAngle1Code(String managementAngle1Code) {
        // Management codes and names are set independently, so a code may be present while its
        // name is still null, and the reverse.
        this.managementAngle1Code = managementAngle1Code;
    }

    /**
     * @return managementAngle1Name
     */
    public String getManagementAngle1Name() {
        return managementAngle1Name;
    }

    /**
     * @param managementAngle1Name managementAngle1Name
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
     * @param managementAngle2Code managementAngle2Code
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
     * @param managementAngle2Name managementAngle2Name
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
     * @param managementAngle3Code managementAngle3Code
     */
    public void setManagementAngle3Code(String managementAngle3Code) {
        // Nothing ties the three management pairs together; setting pair 3 does not require pairs
        // 1 or 2 to be set.
        this.managementAngle3Code = managementAngle3Code;
    }

    /**
     * @return managementAngle3Name
     */
    public String getManagementAngle3Name() {
        return managementAngle3Name;
    }

    /**
     * @param managementAngle3Name managementAngle3Name
     */
    public void setManagementAngle3Name(String managementAngle3Name) {
        this.managementAngle3Name = managementAngle3Name;
    }

}
