package jp.co.zaltefen.trans2.bm.model.settleinventory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * 重油決済書明細ビーン
 */
public class SettleInventoryDetail extends LedgerSheetDetail implements Cloneable {

    /**
     * 行種別
     */
    public static enum RowType {

        /** 明細 */
        detail,

        /** 出入港明細 */
        postDetail,

        /** 油種サマリ */
        oilSum,

        /** 凡例、合計 */
        allSum,
    }

    /**
     * Dao用 明細クローン
     * @return 明細クローン
     */
    @Override
    public SettleInventoryDetail clone() {
        // super.clone() copies field values only, so a clone shares postList, postDetail, the Date
        // objects and the vessel, company, department and oil type objects with this detail.
        // Adding a row to the clone's postList adds it to the original too; give the clone a new
        // list first if the two must differ.
        try {
            // 浅いコピー
            return (SettleInventoryDetail) super.clone();
        } catch (CloneNotSupportedException ex) {
            // This class implements Cloneable, so this branch should not run. The checked
            // exception is wrapped in a runtime exception so clone() can be called without a try
            // block.
            throw new TRuntimeException(ex);
        }
    }

    /** 会社コード */
    public String companyCode;

    /** 経理伝票番号 */
    public String slipNo;

    /** 伝票日付 */
    public Date denDate;

    /** 伝票日付(文字列) */
    public String slipDate;

    /** 燃料決済更新区分 */
    public int updateKbn;

    /** 受払部門コード */
    public String stockDepCode;

    /** 演算コード 計上部門 */
    public String depCode;

    /** 計上部門名称 */
    public String depNames;

    /** 油種区分 */
    public String oilTypeKbn;

    /** 油種名称 */
    public String oilTypeNames;

    /** 演算コード 船舶 */
    public String vesselCode;

    /** 船舶名称 */
    public String vesselNames;

    /** 油種数量 */
    public BigDecimal oilSuryo;

    /** 前残高通貨コード */
    protected String preCurrencyCode = null;

    /** 前残高数量計 */
    public BigDecimal preBalance;

    /** 定型キー 前残高数量 */
    public BigDecimal preBalanceKey;

    /** 購入日付 */
    public Date purchaseDate;

    /** 次残高通貨コード */
    protected String nextCurrencyCode = null;

    /** 次残高数量 */
    public BigDecimal nextSuryo;

    /** 単価 */
    public BigDecimal cost;

    /** 出入港数量 */
    public BigDecimal postBalance;

    /** 定型キー 出入港数量 */
    public BigDecimal postBalanceKey;

    /** 出入港数量の合計部分の明細配列 */
    public List<SettleInventoryDetail> postList = new ArrayList<SettleInventoryDetail>();

    /** 出入港数量の合計部分の明細 */
    protected SettleInventoryDetail postDetail = null;

    /** 振替 */
    public BigDecimal transferExpense;

    /** 定型キー 振替 */
    public BigDecimal transferExpenseKey;

    /** 行種別 */
    public RowType rowType;

    /** 演算キー 船舶 */
    public Vessel vessel;

    /** 油種 */
    public OilType oilType;

    /** 演算キー 会社 */
    public Company company;

    /** 演算キー 計上部門 */
    public Department department;

    /** 数量少数点以下桁数 */
    protected int preDecimalPoint = 0;

    /** 数量少数点以下桁数 */
    protected int postDecimalPoint = 0;

    /** 支払先コード */
    public String paymentCode;

    /** 寄港地コード */
    public String portCode;

    /** 通貨レート */
    protected BigDecimal rate;
    
    /** 決済書日付（開始）*/
    protected Date slipDateFrom = null;
    
    /** 決済書日付（終了）*/
    protected Date slipDateTo = null;

    /** 補給日付 */
    public String supDate;

    /**
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        // The fields are public and this setter writes only the code, so companyCode can end up
        // different from company.getCode(). setCompany keeps them together.
        this.companyCode = companyCode;
    }

    /**
     * @return companyCode 会社コード
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param slipNo 経理伝票番号
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * @return slipNo 経理伝票番号
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * @param denDate 伝票日付
     */
    public void setDenDate(Date denDate) {
        this.denDate = denDate;
    }

    /**
     * @return denDate 伝票日付
     */
    public Date getDenDate() {
        return denDate;
    }

    /**
     * @param slipDate 伝票日付(文字列)
     */
    public void setSlipDate(String slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * @return slipDate 伝票日付(文字列)
     */
    public String getSlipDate() {
        return slipDate;
    }

    /**
     * @param updateKbn 燃料決済更新区分
     */
    public void setUpdateKbn(int updateKbn) {
        this.updateKbn = updateKbn;
    }

    /**
     * @return updateKbn 燃料決済更新区分
     */
    public int getUpdateKbn() {
        return updateKbn;
    }

    /**
     * @param stockDepCode 受払部門コード
     */
    public void setStockDepCode(String stockDepCode) {
        this.stockDepCode = stockDepCode;
    }

    /**
     * @return stockDepCode 受払部門コード
     */
    public String getStockDepCode() {
        return stockDepCode;
    }

    /**
     * @param depCode 演算コード 計上部門
     */
    public void setDepCode(String depCode) {
        // Writing depCode alone leaves department unchanged, so code and object can disagree until
        // setDepartment is called.
        this.depCode = depCode;
    }

    /**
     * @return depCode 演算コード 計上部門
     */
    public String getDepCode() {
        return depCode;
    }

    /**
     * @param depNames 計上部門名称
     */
    public void setDepNames(String depNames) {
        this.depNames = depNames;
    }

    /**
     * @return depNames 計上部門名称
     */
    public String getDepNames() {
        return depNames;
    }

    /**
     * @param oilTypeKbn 油種区分
     */
    public void setOilTypeKbn(String oilTypeKbn) {
        // oilType stays as it was, and a later setOilType call overwrites this value and
        // oilTypeNames.
        this.oilTypeKbn = oilTypeKbn;
    }

    /**
     * @return oilTypeKbn 油種区分
     */
    public String getOilTypeKbn() {
        return oilTypeKbn;
    }

    /**
     * @param oilTypeNames 油種名称
     */
    public void setOilTypeNames(String oilTypeNames) {
        this.oilTypeNames = oilTypeNames;
    }

    /**
     * @return oilTypeNames 油種名称
     */
    public String getOilTypeNames() {
        return oilTypeNames;
    }

    /**
     * @param vesselCode 演算コード 船舶
     */
    public void setVesselCode(String vesselCode) {
        // As with depCode, vessel is not touched here, and a later setVessel call overwrites this
        // value.
        this.vesselCode = vesselCode;
    }

    /**
     * @return vesselCode 演算コード 船舶
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * @param vesselNames 船舶名称
     */
    public void setVesselNames(String vesselNames) {
        this.vesselNames = vesselNames;
    }

    /**
     * @return vesselNames 船舶名称
     */
    public String getVesselNames() {
        return vesselNames;
    }

    /**
     * @param oilSuryo 油種数量
     */
    public void setOilSuryo(BigDecimal oilSuryo) {
        this.oilSuryo = oilSuryo;
    }

    /**
     * @return oilSuryo 油種数量
     */
    public BigDecimal getOilSuryo() {
        return oilSuryo;
    }

    /**
     * @param preCurrencyCode 前残高通貨コード
     */
    public void setPreCurrencyCode(String preCurrencyCode) {
        this.preCurrencyCode = preCurrencyCode;
    }

    /**
     * @return preCurrencyCode 前残高通貨コード
     */
    public String getPreCurrencyCode() {
        return preCurrencyCode;
    }

    /**
     * @param preBalance 前残高数量計
     */
    public void setPreBalance(BigDecimal preBalance) {
        this.preBalance = preBalance;
    }

    /**
     * @return preBalance 前残高数量計
     */
    public BigDecimal getPreBalance() {
        return preBalance;
    }

    /**
     * @param preBalanceKey 定型キー 前残高数量
     */
    public void setPreBalanceKey(BigDecimal preBalanceKey) {
        this.preBalanceKey = preBalanceKey;
    }

    /**
     * @return preBalanceKey 定型キー 前残高数量
     */
    public BigDecimal getPreBalanceKey() {
        return preBalanceKey;
    }

    /**
     * @param purchaseDate 購入日付
     */
    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * @return purchaseDate 購入日付
     */
    public Date getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * @param nextCurrencyCode 次残高通貨コード
     */
    public void setNextCurrencyCode(String nextCurrencyCode) {
        this.nextCurrencyCode = nextCurrencyCode;
    }

    /**
     * @return nextCurrencyCode 次残高通貨コード
     */
    public String getNextCurrencyCode() {
        return nextCurrencyCode;
    }

    /**
     * @param nextSuryo 次残高数量
     */
    public void setNextSuryo(BigDecimal nextSuryo) {
        this.nextSuryo = nextSuryo;
    }

    /**
     * @return nextSuryo 次残高数量
     */
    public BigDecimal getNextSuryo() {
        return nextSuryo;
    }

    /**
     * @param cost 単価
     */
    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    /**
     * @return cost 単価
     */
    public BigDecimal getCost() {
        return cost;
    }

    /**
     * @param postBalance 出入港数量
     */
    public void setPostBalance(BigDecimal postBalance) {
        this.postBalance = postBalance;
    }

    /**
     * @return postBalance 出入港数量
     */
    public BigDecimal getPostBalance() {
        return postBalance;
    }

    /**
     * @param postBalanceKey 定型キー 出入港数量
     */
    public void setPostBalanceKey(BigDecimal postBalanceKey) {
        this.postBalanceKey = postBalanceKey;
    }

    /**
     * @return postBalanceKey 定型キー 出入港数量
     */
    public BigDecimal getPostBalanceKey() {
        return postBalanceKey;
    }

    /**
     * @param postList 出入港数量の明細配列
     */
    public void setPostList(List<SettleInventoryDetail> postList) {
        // The reference is stored as given, replacing the default empty list. Passing null leaves
        // postList null, and getPostList() then returns null.
        this.postList = postList;
    }

    /**
     * @return postList 出入港数量の明細配列
     */
    public List<SettleInventoryDetail> getPostList() {
        // Returns the live list, not a copy, so changes through it change this detail and any
        // clone sharing the list.
        return postList;
    }

    /**
     * @return postDetail 出入港数量の合計部分の明細
     */
    public SettleInventoryDetail getPostDetail() {
        return postDetail;
    }

    /**
     * @param postDetail 出入港数量の合計部分の明細
     */
    public void setPostDetail(SettleInventoryDetail postDetail) {
        // Stored without adding it to postList. postDetail and postList are kept separately, and
        // postDetail stays null until set.
        this.postDetail = postDetail;
    }

    /**
     * @param transferExpense 振替
     */
    public void setTransferExpense(BigDecimal transferExpense) {
        this.transferExpense = transferExpense;
    }

    /**
     * @return transferExpense 振替
     */
    public BigDecimal getTransferExpense() {
        return transferExpense;
    }

    /**
     * @param transferExpenseKey 定型キー 振替
     */
    public void setTransferExpenseKey(BigDecimal transferExpenseKey) {
        this.transferExpenseKey = transferExpenseKey;
    }

    /**
     * @return transferExpenseKey 定型キー 振替
     */
    public BigDecimal getTransferExpenseKey() {
        return transferExpenseKey;
    }

    /**
     * @param rowType 行種別
     */
    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    /**
     * @return rowType 行種別
     */
    public RowType getRowType() {
        return rowType;
    }

    /**
     * @param department 計上部門
     */
    public void setDepartment(Department department) {
        // Setting the department also overwrites depCode and depNames from it, and null clears
        // both. Values set earlier through setDepCode or setDepNames are lost.
        this.department = department;
        if (this.department == null) {
            this.depCode = null;
            this.depNames = null;
        } else {
            // The code and names are read once, at this call. Later changes inside the department
            // object do not reach depCode or depNames until this setter runs again.
            this.depCode = this.department.getCode();
            this.depNames = this.department.getNames();
        }
    }

    /**
     * @return department 計上部門
     */
    public Department getDepartment() {
        return department;
    }

    /**
     * @param vessel 演算キー 船舶
     */
    public void setVessel(Vessel vessel) {
        // Same rule as setDepartment: vesselCode and vesselNames are rewritten from the vessel,
        // and a null vessel clears both.
        this.vessel = vessel;
        if (this.vessel == null) {
            this.vesselCode = null;
            this.vesselNames = null;
        } else {
            this.vesselCode = this.vessel.getCode();
            this.vesselNames = this.vessel.getNames();
        }
    }

    /**
     * @return vessel 演算キー 船舶
     */
    public Vessel getVessel() {
        return vessel;
    }

    /**
     * @param oilType 油種
     */
    public void setOilType(OilType oilType) {
        // oilTypeKbn takes the oil type's getOilType() value and oilTypeNames takes its names. A
        // null oil type clears both, replacing anything set directly before.
        this.oilType = oilType;
        if (this.oilType == null) {
            this.oilTypeKbn = null;
            this.oilTypeNames = null;
        } else {
            this.oilTypeKbn = this.oilType.getOilType();
            this.oilTypeNames = this.oilType.getOilTypeNames();
        }
    }

    /**
     * @return oilType 油種
     */
    public OilType getOilType() {
        return oilType;
    }

    /**
     * @param company 演算キー 会社
     */
    public void setCompany(Company company) {
        // Only companyCode follows the company, since there is no company name field to update. A
        // null company sets companyCode to null.
        this.company = company;
        if (this.company == null) {
            this.companyCode = null;
        } else {
            this.companyCode = this.company.getCode();
        }
    }

    /**
     * @return company 演算キー 会社
     */
    public Company getCompany() {
        return company;
    }

    /**
     * @return preDecimalPoint 数量少数点以下桁数
     */
    public int getPreDecimalPoint() {
        return this.preDecimalPoint;
    }

    /**
     * @param preDecimalPoint 数量少数点以下桁数を設定
     */
    public void setPreDecimalPoint(int preDecimalPoint) {
        // There is no range check: the digit count defaults to 0 and negative values are stored as
        // given.
        this.preDecimalPoint = preDecimalPoint;
    }

    /**
     * @return postDecimalPoint 数量少数点以下桁数
     */
    public int getPostDecimalPoint() {
        return this.postDecimalPoint;
    }

    /**
     * @param postDecimalPoint 数量少数点以下桁数を設定
     */
    public void setPostDecimalPoint(int postDecimalPoint) {
        // Same as preDecimalPoint: default 0, no range check.
        this.postDecimalPoint = postDecimalPoint;
    }

    /**
     * @return paymentCode
     */
    public String getPaymentCode() {
        return paymentCode;
    }

    /**
     * @param paymentCode 設定する paymentCode
     */
    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    /**
     * @return portCode
     */
    public String getPortCode() {
        return portCode;
    }

    /**
     * @param portCode 設定する portCode
     */
    public void setPortCode(String portCode) {
        this.portCode = portCode;
    }

    /**
     * @return rate
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * @param rate
     */
    public void setRate(BigDecimal rate) {
        // The rate is stored without a check, so null, zero or negative values are kept as given.
        this.rate = rate;
    }

    /**
     * @return slipDateFrom 開始日付
     */
    public Date getSlipDateFrom() {
        return this.slipDateFrom;
    }

    /**
     * @param slipDateFrom 開始日付を設定
     */
    public void setSlipDateFrom(Date slipDateFrom) {
        this.slipDateFrom = slipDateFrom;
    }

    /**
     * @return slipDateTo 終了日付
     */
    public Date getSlipDateTo() {
        return this.slipDateTo;
    }

    /**
     * @param slipDateTo 終了日付を設定
     */
    public void setSlipDateTo(Date slipDateTo) {
        this.slipDateTo = slipDateTo;
    }

    /**
     * @param date 設定する supDate
     */
    public void setSupplyDate(String date) {
        // The date is kept as a string in supDate with no parsing or format check. The accessor
        // names say SupplyDate while the field says supDate.
        this.supDate = date;
    }

    /**
     * @return supDate
     */
    public String getSupplyDate() {
        return supDate;
    }

}
