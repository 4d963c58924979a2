/*
 * Holds one group heading of the comparison book: a department code and name, plus the code and
 * name for each of three management angles. getHeader fills it from one result row, and every
 * field starts as null.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.compareBS;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

public class BalanceSheetCompareHeader extends LedgerSheetHeader {

    /**
     * Taken from DEP_CODE. A change in this code or in any angle code starts a new header.
     */
    protected String departmentCode = null;

    /**
     * DEP_NAME comes from an outer join to PC_BMN_MST, so it is null when the department has no
     * master row.
     */
    protected String departmentName = null;

    /**
     * Angle slots 1 to 3 map in order to GROUP1_CODE, GROUP2_CODE and GROUP3_CODE.
     */
    protected String managementAngle1Code = null;

    /**
     * The name comes from whichever master the slot's segment angle joined. It is null when that
     * angle is NONE or no master row matches.
     */
    protected String managementAngle1Name = null;

    protected String managementAngle2Code = null;

    protected String managementAngle2Name = null;

    protected String managementAngle3Code = null;

    protected String managementAngle3Name = null;

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getManagementAngle1Code() {
        return managementAngle1Code;
    }

    public void setManagementAngle1Code(String managementAngle1Code) {
        this.managementAngle1Code = managementAngle1Code;
    }

    public String getManagementAngle1Name() {
        return managementAngle1Name;
    }

    public void setManagementAngle1Name(String managementAngle1Name) {
        this.managementAngle1Name = managementAngle1Name;
    }

    public String getManagementAngle2Code() {
        return managementAngle2Code;
    }

    public void setManagementAngle2Code(String managementAngle2Code) {
        this.managementAngle2Code = managementAngle2Code;
    }

    public String getManagementAngle2Name() {
        return managementAngle2Name;
    }

    public void setManagementAngle2Name(String managementAngle2Name) {
        this.managementAngle2Name = managementAngle2Name;
    }

    public String getManagementAngle3Code() {
        return managementAngle3Code;
    }

    public void setManagementAngle3Code(String managementAngle3Code) {
        this.managementAngle3Code = managementAngle3Code;
    }

    public String getManagementAngle3Name() {
        return managementAngle3Name;
    }

    public void setManagementAngle3Name(String managementAngle3Name) {
        this.managementAngle3Name = managementAngle3Name;
    }

}
