/*
 * Holds the search options for the interest detail list: company, base date, aggregation-angle
 * slots, flags for sum display, slip inclusion and key-currency output, a contract type, and an
 * ordered list of sort columns. Getters and setters share this state directly. The angle list is
 * filled lazily on read, and the sort list is flattened to a single comma-joined string.
 */
package jp.co.zaltefen.trans2.lm.model.payints;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 支払利息明細表(借入金の利子費用)の条件クラス
 */
public class PayIntsDtlGetterCondition extends TransferBase implements Cloneable {

    /** ソート：借入No */
    public static final String SORT_BRROW_NO = "KARI_NO";

    /** ソート：資本区分 */
    public static final String SORT_CAPITAL_KBN = "CAPITAL_KBN";

    /** 会社 */
    protected Company company = null;

    /** 基準年月日 */
    protected Date date = null;

    /** 集計角度 */
    protected List<LoanManagementAngleSearchCondition> managementAngleSearchConditions = null;

    /** 集計結果を表示 */
    protected boolean sum = false;

    /** 伝票発行済を含む */
    protected boolean includeSlipIssued = true;

    /** 基軸通貨で出力 */
    protected boolean outputKeyCurrency = true;

    /** ORDER BY **/
    protected List<String> order = new LinkedList<String>();

    /** 契約タイプ */
    protected ContractType contractType = null;

    /**
     * @return company
     */
    public Company getCompany() {
        return company;
    }

    /**
     * @param company
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @return date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param date
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return includeSlipIssued
     */
    public boolean isIncludeSlipIssued() {
        return includeSlipIssued;
    }

    /**
     * @param sum 設定する includeSlipIssued
     */
    public void setIncludeSlipIssued(boolean sum) {
        this.includeSlipIssued = sum;
    }

    /**
     * @return managementAngleSearchConditions
     */
    public List<LoanManagementAngleSearchCondition> getManagementAngleSearchConditions() {
        // A null or empty list is replaced on read with three fresh default conditions (i runs 1,
        // 2, 3), so callers get a three-slot list even after setting an empty one; the stored list
        // itself is returned, so edits to it change this condition.
        if ((managementAngleSearchConditions == null) || (managementAngleSearchConditions.isEmpty())) {
            managementAngleSearchConditions = new ArrayList<LoanManagementAngleSearchCondition>();

            for (int i = 1; 3 >= i; i++) {
                managementAngleSearchConditions.add(new LoanManagementAngleSearchCondition());
            }
        }
        return managementAngleSearchConditions;
    }

    /**
     * @param managementAngleSearchConditions
     */
    public void setManagementAngleSearchConditions(List<LoanManagementAngleSearchCondition> managementAngleSearchConditions) {
        // The list is stored as given; a null or empty list is swapped for the three defaults on
        // the next read.
        this.managementAngleSearchConditions = managementAngleSearchConditions;
    }

    /**
     * @return sum
     */
    public boolean isSum() {
        return sum;
    }

    /**
     * @param sum 設定する sum
     */
    public void setSum(boolean sum) {
        this.sum = sum;
    }

    /**
     * 
     * @return order
     */
    public String getOrder() {
        // Starts from an empty string, so the first column is taken bare and each later one gets a
        // comma prefix; columns KARI_NO then CAPITAL_KBN give KARI_NO,CAPITAL_KBN, and no columns
        // give an empty string.
        String sort = "";
        for (String column : this.order) {
            if (Util.isNullOrEmpty(sort)) {
                sort = column;
            } else {
                sort += "," + column;
            }
        }
        return sort;
    }

    /**
     * order by
     * 
     * @param order order by
     */
    public void setOrder(String order) {
        // Clearing first makes this replace all earlier sort columns, whereas addOrder appends
        // after them.
        this.order.clear();
        addOrder(order);
    }

    /**
     * order by
     * 
     * @param order order by
     */
    public void addOrder(String... order) {
        // Columns are appended in the given order and duplicates are kept, so a repeated column
        // appears twice in getOrder.
        for (String sort : order) {
            this.order.add(sort);
        }
    }

    /**
     * @return outputKeyCurrency
     */
    public boolean isOutputKeyCurrency() {
        return outputKeyCurrency;
    }

    /**
     * @param outputDate 設定する outputKeyCurrency
     */
    public void setOutputKeyCurrency(boolean outputDate) {
        this.outputKeyCurrency = outputDate;
    }

    /**
     * 契約タイプを戻します。
     *
     * @return 契約タイプ
     */
    public ContractType getContractType() {
        return contractType;
    }

    /**
     * 契約タイプを設定します。
     *
     * @param contractType 契約タイプ
     */
    public void setContractType(ContractType contractType) {
        this.contractType = contractType;
    }

}
