/*
 * Holds one ledger line as a mutable record: management, slip, account, department, tax, customer
 * and company codes with their names and short names, four dates, and parallel sets of debit and
 * credit amounts with their tax figures in separate fields. Nearly every member is a plain getter
 * or setter over a protected field, and every field except decimalPoint, numerator and denominator
 * starts null. Four getters for the O-prefixed amounts route the stored value through
 * DecimalUtil.avoidNull, while the other amount getters return the field as stored. Records are
 * copied with clone, merged with addAmount, which adds eight debit and credit fields of another
 * record into this one, and summarised by four getters that each add a debit field to its credit
 * field.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.gl.define.StatusType;

/**
 * 航海日誌検索結果（メモリに保持するためのクラス）
 */
public class VoyageCalculation extends TransferBase implements Cloneable {

    /** 管理1コード */
    protected String management1Code = null;

    /** 管理1名称 */
    protected String management1Name = null;

    /** 管理1略称 */
    protected String management1NameS = null;

    /** 管理2コード */
    protected String management2Code = null;

    /** 管理2名称 */
    protected String management2Name = null;

    /** 管理2略称 */
    protected String management2NameS = null;

    /** 伝票日付 */
    protected Date slipDate = null;

    /** 伝票番号 */
    protected String slipNo = null;

    /** 伝票摘要 */
    protected String slipRemark = null;

    /** 証憑No */
    protected String evidenceNo = null;

    /** 伝票区分名称 */
    protected String slipTypeName = null;

    /** 伝票区分略称 */
    protected String slipTypeNameS = null;

    /** ステータス */
    protected StatusType status = null;

    /** 科目コード */
    protected String itemCode = null;

    /** 科目名称 */
    protected String itemName = null;

    /** 科目略称 */
    protected String itemNameS = null;

    /** 補助科目コード */
    protected String subItemCode = null;

    /** 補助科目名称 */
    protected String subItemName = null;

    /** 補助科目略称 */
    protected String subItemNameS = null;

    /** 内訳科目コード */
    protected String detailItemCode = null;

    /** 内訳科目名称 */
    protected String detailItemName = null;

    /** 内訳科目略称 */
    protected String detailItemNameS = null;

    /** 外貨借方金額 */
    protected BigDecimal spForeignDR = null;

    /** 外貨借方消費税額 */
    protected BigDecimal spForeignDRTax = null;

    /** 外貨貸方金額 */
    protected BigDecimal spForeignCR = null;

    /** 外貨貸方消費税額 */
    protected BigDecimal spForeignCRTax = null;

    /** 借方金額 */
    protected BigDecimal dR = null;

    /** 借方消費税額 */
    protected BigDecimal dRTax = null;

    /** 貸方金額 */
    protected BigDecimal cR = null;

    /** 貸方消費税額 */
    protected BigDecimal cRTax = null;

    /** 通貨コード */
    protected String currencyCode = null;

    /** 小数点以下桁数 */
    protected int decimalPoint = -1;

    /** 管理3コード */
    protected String management3Code = null;

    /** 管理3名称 */
    protected String management3Name = null;

    /** 管理3略称 */
    protected String management3NameS = null;

    /** 発生日 */
    protected Date occurDate = null;

    /** 部門コード */
    protected String departmentCode = null;

    /** 部門名称 */
    protected String departmentName = null;

    /** 部門略称 */
    protected String departmentNameS = null;

    /** 消費税コード */
    protected String taxCode = null;

    /** 消費税区分 */
    protected TaxCalcType taxCalcType = null;

    /** 消費税名称 */
    protected String taxName = null;

    /** 消費税略称 */
    protected String taxNameS = null;

    /** 取引先コード */
    protected String customerCode = null;

    /** 取引先名称 */
    protected String customerName = null;

    /** 取引先略称 */
    protected String customerNameS = null;

    /** 相殺 */
    protected String offsetDivision = null;

    /** 明細行番号 */
    protected String rowNo = null;

    /** 出張用レート */
    protected BigDecimal rate = null;

    /** 社員コード */
    protected String employeeCode = null;

    /** 税率 */
    protected BigDecimal taxRate = null;

    /** 管理4コード */
    protected String management4Code = null;

    /** 管理5コード */
    protected String management5Code = null;

    /** 管理6コード */
    protected String management6Code = null;

    /** 非会計用項目1 */
    protected String nonAccounting1 = null;

    /** 非会計用項目2 */
    protected String nonAccounting2 = null;

    /** 非会計用項目3 */
    protected String nonAccounting3 = null;

    /** 伝票区分コード */
    protected String slipTypeCode = null;

    /** DC区分 */
    protected Dc dC = null;

    /** 売上仕入区分 */
    protected TaxType uriSirKbn = null;

    /** 本位外貨勘定入力金額 */
    protected BigDecimal oInputAmount = null;

    /** 本位外貨勘定入力消費税額 */
    protected BigDecimal oInputTaxAmount = null;

    /** 本位外貨勘定金額 */
    protected BigDecimal oAmount = null;

    /** 本位外貨勘定消費税額 */
    protected BigDecimal oTaxAmount = null;

    /** 特別借方金額 */
    protected BigDecimal spDR = null;

    /** 特別借方消費税額 */
    protected BigDecimal spDRTax = null;

    /** 特別貸方金額 */
    protected BigDecimal spCR = null;

    /** 特別貸方消費税額 */
    protected BigDecimal spCRTax = null;

    /** 伝票データ区分 */
    protected DataDivision dataDivision = null;

    /** 満了起動から */
    protected Date beginDate = null;

    /** 満期起動まで */
    protected Date endDate = null;

    /** 本位/外貨DR金額 */
    protected BigDecimal foreignDR = null;

    /** 本位/外貨DR消費税 */
    protected BigDecimal foreignDRTax = null;

    /** 本位/外貨CR金額 */
    protected BigDecimal foreignCR = null;

    /** 本位/外貨CR消費税 */
    protected BigDecimal foreignCRTax = null;

    /** 適用 */
    protected String dailyRate = null;

    /** 支払会社 */
    protected String appropriateCompanyCode = null;

    /** 相手会社 */
    protected String companyCode = null;

    /** 分子 */
    protected BigDecimal numerator = BigDecimal.ZERO;

    /** 分母 */
    protected BigDecimal denominator = BigDecimal.ONE;

    /**
     * Returns a copy typed as this class, so callers such as the detail row's constructor get a
     * VoyageCalculation without casting; the class is declared Cloneable so the copy can come from
     * super.clone().
     */
    @Override
    public VoyageCalculation clone() {
        try {
            // The copy is whatever super.clone() produces, cast back to this class; the fields
            // carry no copy logic of their own here.
            return (VoyageCalculation) super.clone();

        } catch (CloneNotSupportedException ex) {
            // The checked CloneNotSupportedException is rethrown wrapped in TRuntimeException,
            // which lets this override drop the throws clause, so callers see any cloning failure
            // as an unchecked exception.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * 
     * @return 管理1コード
     */
    public String getManagement1Code() {
        return management1Code;
    }

    /**
     * 
     * @param management1Code 管理1コード
     */
    public void setManagement1Code(String management1Code) {
        // Stored as given with no trimming or validation, so null or an empty code is accepted and
        // simply replaces the previous value.
        this.management1Code = management1Code;
    }

    /**
     * 
     * @return 管理1名称
     */
    public String getManagement1Name() {
        return management1Name;
    }

    /**
     * 
     * @param management1Name 管理1名称
     */
    public void setManagement1Name(String management1Name) {
        this.management1Name = management1Name;
    }

    /**
     * 
     * @return 管理1略称
     */
    public String getManagement1NameS() {
        return management1NameS;
    }

    /**
     * 
     * @param management1NameS 管理1略称
     */
    public void setManagement1NameS(String management1NameS) {
        this.management1NameS = management1NameS;
    }

    /**
     * 
     * @return 管理2コード
     */
    public String getManagement2Code() {
        return management2Code;
    }

    /**
     * 
     * @param management2Code 管理2コード
     */
    public void setManagement2Code(String management2Code) {
        this.management2Code = management2Code;
    }

    /**
     * 
     * @return 管理2名称
     */
    public String getManagement2Name() {
        return management2Name;
    }

    /**
     * 
     * @param management2Name 管理2名称
     */
    public void setManagement2Name(String management2Name) {
        this.management2Name = management2Name;
    }

    /**
     * 
     * @return 管理2略称
     */
    public String getManagement2NameS() {
        return management2NameS;
    }

    /**
     * 
     * @param management2NameS 管理2略称
     */
    public void setManagement2NameS(String management2NameS) {
        this.management2NameS = management2NameS;
    }

    /**
     * 
     * @return 伝票日付
     */
    public Date getSlipDate() {
        // Returns the stored Date object itself; Date is mutable, so a caller that changes it in
        // place also changes this record.
        return slipDate;
    }

    /**
     * 
     * @param slipDate 伝票日付
     */
    public void setSlipDate(Date slipDate) {
        // Keeps the caller's Date reference rather than a copy, so reusing and modifying the same
        // Date object for another row alters this one too.
        this.slipDate = slipDate;
    }

    /**
     * 
     * @return 伝票番号
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * 
     * @param slipNo 伝票番号
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * 
     * @return 伝票摘要
     */
    public String getSlipRemark() {
        return slipRemark;
    }

    /**
     * 
     * @param slipRemark 伝票摘要
     */
    public void setSlipRemark(String slipRemark) {
        this.slipRemark = slipRemark;
    }

    /**
     * 
     * @return 証憑No
     */
    public String getEvidenceNo() {
        return evidenceNo;
    }

    /**
     * 
     * @param evidenceNo 証憑No
     */
    public void setEvidenceNo(String evidenceNo) {
        this.evidenceNo = evidenceNo;
    }

    /**
     * 
     * @return 伝票区分名称
     */
    public String getSlipTypeName() {
        return slipTypeName;
    }

    /**
     * 
     * @param slipTypeName 伝票区分名称
     */
    public void setSlipTypeName(String slipTypeName) {
        this.slipTypeName = slipTypeName;
    }

    /**
     * 
     * @return 伝票区分略称
     */
    public String getSlipTypeNameS() {
        return slipTypeNameS;
    }

    /**
     * 
     * @param slipTypeNameS 伝票区分略称
     */
    public void setSlipTypeNameS(String slipTypeNameS) {
        this.slipTypeNameS = slipTypeNameS;
    }

    /**
     * 
     * @return ステータス
     */
    public StatusType getStatus() {
        // The status field has no default, so it is null until set, and a switch over the returned
        // enum throws NullPointerException for an unset record.
        return status;
    }

    /**
     * 
     * @param status ステータス
     */
    public void setStatus(StatusType status) {
        this.status = status;
    }

    /**
     * 
     * @return 科目コード
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * 
     * @param itemCode 科目コード
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * 
     * @return 科目名称
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * 
     * @param itemName 科目名称
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * 
     * @return 科目略称
     */
    public String getItemNameS() {
        return itemNameS;
    }

    /**
     * 
     * @param itemNameS 科目略称
     */
    public void setItemNameS(String itemNameS) {
        this.itemNameS = itemNameS;
    }

    /**
     * 
     * @return 補助科目コード
     */
    public String getSubItemCode() {
        return subItemCode;
    }

    /**
     * 
     * @param subItemCode 補助科目コード
     */
    public void setSubItemCode(String subItemCode) {
        this.subItemCode = subItemCode;
    }

    /**
     * 
     * @return 補助科目名称
     */
    public String getSubItemName() {
        return subItemName;
    }

    /**
     * 
     * @param subItemName 補助科目名称
     */
    public void setSubItemName(String subItemName) {
        this.subItemName = subItemName;
    }

    /**
     * 
     * @return 補助科目略称
     */
    public String getSubItemNameS() {
        return subItemNameS;
    }

    /**
     * 
     * @param subItemNameS 補助科目略称
     */
    public void setSubItemNameS(String subItemNameS) {
        this.subItemNameS = subItemNameS;
    }

    /**
     * 
     * @return 内訳科目コード
     */
    public String getDetailItemCode() {
        return detailItemCode;
    }

    /**
     * 
     * @param detailItemCode 内訳科目コード
     */
    public void setDetailItemCode(String detailItemCode) {
        this.detailItemCode = detailItemCode;
    }

    /**
     * 
     * @return 内訳科目名称
     */
    public String getDetailItemName() {
        return detailItemName;
    }

    /**
     * 
     * @param detailItemName 内訳科目名称
     */
    public void setDetailItemName(String detailItemName) {
        this.detailItemName = detailItemName;
    }

    /**
     * 
     * @return 内訳科目略称
     */
    public String getDetailItemNameS() {
        return detailItemNameS;
    }

    /**
     * 
     * @param detailItemNameS 内訳科目略称
     */
    public void setDetailItemNameS(String detailItemNameS) {
        this.detailItemNameS = detailItemNameS;
    }

    /**
     * 
     * @return 外貨借方金額
     */
    public BigDecimal getSpForeignDR() {
        // Returns the raw field, which may be null; getSpInputAmount is the accessor that combines
        // this with spForeignCR.
        return spForeignDR;
    }

    /**
     * 
     * @param spForeignDR 外貨借方金額
     */
    public void setSpForeignDR(BigDecimal spForeignDR) {
        this.spForeignDR = spForeignDR;
    }

    /**
     * 
     * @return 外貨借方消費税額
     */
    public BigDecimal getSpForeignDRTax() {
        return spForeignDRTax;
    }

    /**
     * 
     * @param spForeignDRTax 外貨借方消費税額
     */
    public void setSpForeignDRTax(BigDecimal spForeignDRTax) {
        this.spForeignDRTax = spForeignDRTax;
    }

    /**
     * 
     * @return 外貨貸方金額
     */
    public BigDecimal getSpForeignCR() {
        return spForeignCR;
    }

    /**
     * 
     * @param spForeignCR 外貨貸方金額
     */
    public void setSpForeignCR(BigDecimal spForeignCR) {
        this.spForeignCR = spForeignCR;
    }

    /**
     * 
     * @return 外貨貸方消費税額
     */
    public BigDecimal getSpForeignCRTax() {
        return spForeignCRTax;
    }

    /**
     * 
     * @param spForeignCRTax 外貨貸方消費税額
     */
    public void setSpForeignCRTax(BigDecimal spForeignCRTax) {
        this.spForeignCRTax = spForeignCRTax;
    }

    /**
     * 
     * @return 借方金額
     */
    public BigDecimal getDR() {
        // Unlike the O-prefixed amounts, the debit total is returned as stored, so it is null
        // until set or until addAmount has run on this record.
        return dR;
    }

    /**
     * 
     * @param dr 借方金額
     */
    public void setDR(BigDecimal dr) {
        // addAmount reads and overwrites this same field, so a value set here is the starting
        // point that later merges add onto.
        this.dR = dr;
    }

    /**
     * 
     * @return 借方消費税額
     */
    public BigDecimal getDRTax() {
        return dRTax;
    }

    /**
     * 
     * @param drTax 借方消費税額
     */
    public void setDRTax(BigDecimal drTax) {
        this.dRTax = drTax;
    }

    /**
     * 
     * @return 貸方金額
     */
    public BigDecimal getCR() {
        return cR;
    }

    /**
     * 
     * @param cr 貸方金額
     */
    public void setCR(BigDecimal cr) {
        this.cR = cr;
    }

    /**
     * 
     * @return 貸方消費税額
     */
    public BigDecimal getCRTax() {
        return cRTax;
    }

    /**
     * 
     * @param crTax 貸方消費税額
     */
    public void setCRTax(BigDecimal crTax) {
        this.cRTax = crTax;
    }

    /**
     * 
     * @return 通貨コード
     */
    public String getCurrencyCode() {
        // Held independently of decimalPoint; setting the currency does not change the digit
        // count, and the two must be kept consistent by the caller.
        return currencyCode;
    }

    /**
     * 
     * @param currencyCode 通貨コード
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 
     * @return 小数点以下桁数
     */
    public int getDecimalPoint() {
        // Starts at -1 rather than 0, so a record whose digit count was never set reads back -1
        // and can be told apart from one set to 0 decimal places.
        return decimalPoint;
    }

    /**
     * 
     * @param decimalPoint 小数点以下桁数
     */
    public void setDecimalPoint(int decimalPoint) {
        // No range check is made: any int, negative values included, is stored as given.
        this.decimalPoint = decimalPoint;
    }

    /**
     * 
     * @return 管理3コード
     */
    public String getManagement3Code() {
        return management3Code;
    }

    /**
     * 
     * @param management3Code 管理3コード
     */
    public void setManagement3Code(String management3Code) {
        this.management3Code = management3Code;
    }

    /**
     * 
     * @return 管理3名称
     */
    public String getManagement3Name() {
        return management3Name;
    }

    /**
     * 
     * @param management3Name 管理3名称
     */
    public void setManagement3Name(String management3Name) {
        this.management3Name = management3Name;
    }

    /**
     * 
     * @return 管理3略称
     */
    public String getManagement3NameS() {
        return management3NameS;
    }

    /**
     * 
     * @param management3NameS 管理3略称
     */
    public void setManagement3NameS(String management3NameS) {
        this.management3NameS = management3NameS;
    }

    /**
     * 
     * @return 発生日
     */
    public Date getOccurDate() {
        return occurDate;
    }

    /**
     * 
     * @param occurDate 発生日
     */
    public void setOccurDate(Date occurDate) {
        this.occurDate = occurDate;
    }

    /**
     * 
     * @return 部門コード
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * 
     * @param departmentCode 部門コード
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * 
     * @return 部門名称
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * 
     * @param departmentName 部門名称
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * 
     * @return 部門略称
     */
    public String getDepartmentNameS() {
        return departmentNameS;
    }

    /**
     * 
     * @param departmentNameS 部門略称
     */
    public void setDepartmentNameS(String departmentNameS) {
        this.departmentNameS = departmentNameS;
    }

    /**
     * 
     * @return 消費税コード
     */
    public String getTaxCode() {
        // The tax code, calculation type, name and short name are independent fields; setting one
        // does not update the others.
        return taxCode;
    }

    /**
     * 
     * @param taxCode 消費税コード
     */
    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * 
     * @return 消費税区分
     */
    public TaxCalcType getTaxCalcType() {
        return taxCalcType;
    }

    /**
     * 
     * @param taxCalcType 消費税区分
     */
    public void setTaxCalcType(TaxCalcType taxCalcType) {
        this.taxCalcType = taxCalcType;
    }

    /**
     * 
     * @return 消費税名称
     */
    public String getTaxName() {
        return taxName;
    }

    /**
     * 
     * @param taxName 消費税名称
     */
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    /**
     * 
     * @return 消費税略称
     */
    public String getTaxNameS() {
        return taxNameS;
    }

    /**
     * 
     * @param taxNameS 消費税略称
     */
    public void setTaxNameS(String taxNameS) {
        this.taxNameS = taxNameS;
    }

    /**
     * 
     * @return 取引先コード
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * 
     * @param customerCode 取引先コード
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * 
     * @return 取引先名称
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * 
     * @param customerName 取引先名称
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * 
     * @return 取引先略称
     */
    public String getCustomerNameS() {
        return customerNameS;
    }

    /**
     * 
     * @param customerNameS 取引先略称
     */
    public void setCustomerNameS(String customerNameS) {
        this.customerNameS = customerNameS;
    }

    /**
     * 
     * @return 相殺
     */
    public String getOffsetDivision() {
        return offsetDivision;
    }

    /**
     * 
     * @param offsetDivision 相殺
     */
    public void setOffsetDivision(String offsetDivision) {
        this.offsetDivision = offsetDivision;
    }

    /**
     * 
     * @return 明細行番号
     */
    public String getRowNo() {
        // Kept as a String, so comparing row numbers is text order, in which "10" sorts before
        // "9".
        return rowNo;
    }

    /**
     * 
     * @param rowNo 明細行番号
     */
    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }

    /**
     * 
     * @return 出張用レート
     */
    public BigDecimal getRate() {
        // Held as a BigDecimal here, while the header class keeps its rate as a String, so moving
        // a value between the two needs a conversion.
        return rate;
    }

    /**
     * 
     * @param rate 出張用レート
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * 
     * @return 社員コード
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     * 
     * @param employeeCode 社員コード
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * 
     * @return 税率
     */
    public BigDecimal getTaxRate() {
        // Returned as stored and possibly null; no method in this class uses the tax rate, and
        // addAmount does not recompute tax from it.
        return taxRate;
    }

    /**
     * 
     * @param taxRate 税率
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * 
     * @return 管理4コード
     */
    public String getManagement4Code() {
        // Codes 4 to 6 have no name or short-name fields, unlike codes 1 to 3, so only the code
        // itself is carried for these.
        return management4Code;
    }

    /**
     * 
     * @param management4Code 管理4コード
     */
    public void setManagement4Code(String management4Code) {
        this.management4Code = management4Code;
    }

    /**
     * 
     * @return 管理5コード
     */
    public String getManagement5Code() {
        return management5Code;
    }

    /**
     * 
     * @param management5Code 管理5コード
     */
    public void setManagement5Code(String management5Code) {
        this.management5Code = management5Code;
    }

    /**
     * 
     * @return 管理6コード
     */
    public String getManagement6Code() {
        return management6Code;
    }

    /**
     * 
     * @param management6Code 管理6コード
     */
    public void setManagement6Code(String management6Code) {
        this.management6Code = management6Code;
    }

    /**
     * 
     * @return 非会計用項目1
     */
    public String getNonAccounting1() {
        return nonAccounting1;
    }

    /**
     * 
     * @param nonAccounting1 非会計用項目1
     */
    public void setNonAccounting1(String nonAccounting1) {
        this.nonAccounting1 = nonAccounting1;
    }

    /**
     * 
     * @return 非会計用項目2
     */
    public String getNonAccounting2() {
        return nonAccounting2;
    }

    /**
     * 
     * @param nonAccounting2 非会計用項目2
     */
    public void setNonAccounting2(String nonAccounting2) {
        this.nonAccounting2 = nonAccounting2;
    }

    /**
     * 
     * @return 非会計用項目3
     */
    public String getNonAccounting3() {
        return nonAccounting3;
    }

    /**
     * 
     * @param nonAccounting3 非会計用項目3
     */
    public void setNonAccounting3(String nonAccounting3) {
        this.nonAccounting3 = nonAccounting3;
    }

    /**
     * 
     * @return 伝票区分
     */
    public String getSlipTypeCode() {
        return slipTypeCode;
    }

    /**
     * 
     * @param slipTypeCode 伝票区分
     */
    public void setSlipTypeCode(String slipTypeCode) {
        this.slipTypeCode = slipTypeCode;
    }

    /**
     * 
     * @return dc
     */
    public Dc getDC() {
        // Returns the Dc value or null; addAmount does not consult it, so merged totals add debit
        // and credit fields independently of this flag.
        return dC;
    }

    /**
     * 
     * @param dc dc
     */
    public void setDC(Dc dc) {
        this.dC = dc;
    }

    /**
     * 
     * @return 売上仕入区分
     */
    public TaxType getUriSirKbn() {
        // uriSirKbn holds a TaxType enum value and, like the other enum fields here, starts null.
        return uriSirKbn;
    }

    /**
     * 
     * @param uriSirKbn 売上仕入区分
     */
    public void setUriSirKbn(TaxType uriSirKbn) {
        this.uriSirKbn = uriSirKbn;
    }

    /**
     * 
     * @return 本位外貨勘定入力金額
     */
    public BigDecimal getOInputAmount() {
        // Unlike most getters in this class, passes the field through DecimalUtil.avoidNull
        // instead of returning it raw; the same holds for the three getters that follow, while
        // setOInputAmount still stores whatever it is given, including null.
        return DecimalUtil.avoidNull(oInputAmount);
    }

    /**
     * 
     * @param oInputAmount 本位外貨勘定入力金額
     */
    public void setOInputAmount(BigDecimal oInputAmount) {
        this.oInputAmount = oInputAmount;
    }

    /**
     * 
     * @return 本位外貨勘定入力消費税額
     */
    public BigDecimal getOInputTaxAmount() {
        return DecimalUtil.avoidNull(oInputTaxAmount);
    }

    /**
     * 
     * @param oInputTaxAmount 本位外貨勘定入力消費税額
     */
    public void setOInputTaxAmount(BigDecimal oInputTaxAmount) {
        this.oInputTaxAmount = oInputTaxAmount;
    }

    /**
     * 
     * @return 本位外貨勘定金額
     */
    public BigDecimal getOAmount() {
        // The O amounts are not touched by addAmount, so after a merge they still hold this
        // record's own values rather than a total.
        return DecimalUtil.avoidNull(oAmount);
    }

    /**
     * 
     * @param oAmount 本位外貨勘定金額
     */
    public void setOAmount(BigDecimal oAmount) {
        this.oAmount = oAmount;
    }

    /**
     * 
     * @return 本位外貨勘定消費税額
     */
    public BigDecimal getOTaxAmount() {
        // Only the returned value goes through avoidNull; the stored field itself is left
        // unchanged by this call.
        return DecimalUtil.avoidNull(oTaxAmount);
    }

    /**
     * 
     * @param oTaxAmount 本位外貨勘定消費税額
     */
    public void setOTaxAmount(BigDecimal oTaxAmount) {
        this.oTaxAmount = oTaxAmount;
    }

    /**
     * 
     * @return 特別借方金額
     */
    public BigDecimal getSpDR() {
        // Returns the raw field; getSpAmount combines this with spCR.
        return spDR;
    }

    /**
     * 
     * @param spDR 特別借方金額
     */
    public void setSpDR(BigDecimal spDR) {
        this.spDR = spDR;
    }

    /**
     * 
     * @return 特別借方消費税額
     */
    public BigDecimal getSpDRTax() {
        return spDRTax;
    }

    /**
     * 
     * @param spDRTax 特別借方消費税額
     */
    public void setSpDRTax(BigDecimal spDRTax) {
        this.spDRTax = spDRTax;
    }

    /**
     * 
     * @return 特別貸方金額
     */
    public BigDecimal getSpCR() {
        return spCR;
    }

    /**
     * 
     * @param spCR 特別貸方金額
     */
    public void setSpCR(BigDecimal spCR) {
        this.spCR = spCR;
    }

    /**
     * 
     * @return 特別貸方消費税額
     */
    public BigDecimal getSpCRTax() {
        return spCRTax;
    }

    /**
     * 
     * @param spCRTax 特別貸方消費税額
     */
    public void setSpCRTax(BigDecimal spCRTax) {
        this.spCRTax = spCRTax;
    }

    /**
     * 
     * @return 伝票データ区分
     */
    public DataDivision getDataDivision() {
        return dataDivision;
    }

    /**
     * 
     * @param dataDivision 伝票データ区分
     */
    public void setDataDivision(DataDivision dataDivision) {
        this.dataDivision = dataDivision;
    }

    /**
     * @return beginDate
     */
    public Date getBeginDate() {
        // Kept as a Date here, whereas the header class stores its begin and end dates as Strings.
        return this.beginDate;
    }

    /**
     * @param beginDate 設定する beginDate
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * @return endDate
     */
    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * @param endDate 設定する endDate
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @return foreignDR
     */
    public BigDecimal getForeignDR() {
        // addAmount replaces this field with the result of a BigDecimal addition, and BigDecimal
        // is immutable, so a reference obtained before a merge keeps the old value.
        return this.foreignDR;
    }

    /**
     * @param foreignDR 設定する foreignDR
     */
    public void setForeignDR(BigDecimal foreignDR) {
        this.foreignDR = foreignDR;
    }

    /**
     * @return foreignDRTax
     */
    public BigDecimal getForeignDRTax() {
        return this.foreignDRTax;
    }

    /**
     * @param foreignDRTax 設定する foreignDRTax
     */
    public void setForeignDRTax(BigDecimal foreignDRTax) {
        this.foreignDRTax = foreignDRTax;
    }

    /**
     * @return foreignCR
     */
    public BigDecimal getForeignCR() {
        return this.foreignCR;
    }

    /**
     * @param foreignCR 設定する foreignCR
     */
    public void setForeignCR(BigDecimal foreignCR) {
        this.foreignCR = foreignCR;
    }

    /**
     * @return foreignCRTax
     */
    public BigDecimal getForeignCRTax() {
        return this.foreignCRTax;
    }

    /**
     * @param foreignCRTax 設定する foreignCRTax
     */
    public void setForeignCRTax(BigDecimal foreignCRTax) {
        this.foreignCRTax = foreignCRTax;
    }

    /**
     * @return 適用を取得
     */
    public String getDailyRate() {
        // Held as a String, not a number; nothing in this class parses or calculates with it.
        return dailyRate;
    }

    /**
     * @param dailyRate 適用をセット
     */
    public void setDailyRate(String dailyRate) {
        this.dailyRate = dailyRate;
    }

    /**
     * @return 支払会社
     */
    public String getAppropriateCompanyCode() {
        return appropriateCompanyCode;
    }

    /**
     * @param appropriateCompanyCode 支払会社
     */
    public void setAppropriateCompanyCode(String appropriateCompanyCode) {
        this.appropriateCompanyCode = appropriateCompanyCode;
    }

    /**
     * @return 相手会社
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 相手会社
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return numerator
     */
    public BigDecimal getNumerator() {
        // Starts at BigDecimal.ZERO, unlike the null-initialised amounts, so a record whose
        // numerator was never set reads back zero.
        return numerator;
    }

    /**
     * @param numerator numerator
     */
    public void setNumerator(BigDecimal numerator) {
        // Accepts null without a check, which replaces the zero default.
        this.numerator = numerator;
    }

    /**
     * @return denominator
     */
    public BigDecimal getDenominator() {
        // Starts at BigDecimal.ONE, so if a caller divides numerator by denominator on an
        // untouched record the result is 0 / 1 = 0 rather than a division by zero.
        return denominator;
    }

    /**
     * @param denominator denominator
     */
    public void setDenominator(BigDecimal denominator) {
        // No check against zero or null; the ONE default is lost once this is called with either.
        this.denominator = denominator;
    }

    /**
     * 金額を加算する
     * 
     * @param data2
     */
    public void addAmount(VoyageCalculation data2) {
        // Each of the eight merges reads the other record's field directly, wraps both operands in
        // DecimalUtil.avoidNull and assigns the BigDecimal.add result back, leaving data2
        // unchanged; for example this.foreignDR 1000 and data2.foreignDR 250 leave 1250 here.
        // Codes, names, dates, the sp and O amounts, numerator and denominator of this record are
        // not touched, so the merged row keeps this record's keys. A null data2 throws
        // NullPointerException on the first field read.
        this.foreignDR = DecimalUtil.avoidNull(this.foreignDR).add(DecimalUtil.avoidNull(data2.foreignDR));
        this.foreignDRTax = DecimalUtil.avoidNull(this.foreignDRTax).add(DecimalUtil.avoidNull(data2.foreignDRTax));
        this.foreignCR = DecimalUtil.avoidNull(this.foreignCR).add(DecimalUtil.avoidNull(data2.foreignCR));
        // Passing this record as data2 doubles every merged field, for example foreignCRTax 80
        // becomes 160, since both operands read the same value before the assignment.
        this.foreignCRTax = DecimalUtil.avoidNull(this.foreignCRTax).add(DecimalUtil.avoidNull(data2.foreignCRTax));
        // The second block merges dR, dRTax, cR and cRTax; each statement reads and writes only
        // its own field, so the order of the eight statements has no effect on the result.
        this.dR = DecimalUtil.avoidNull(this.dR).add(DecimalUtil.avoidNull(data2.dR));
        this.dRTax = DecimalUtil.avoidNull(this.dRTax).add(DecimalUtil.avoidNull(data2.dRTax));
        // BigDecimal.add keeps the larger scale of its operands, so cR 100.5 plus 20.25 stores
        // 120.75 with scale 2.
        this.cR = DecimalUtil.avoidNull(this.cR).add(DecimalUtil.avoidNull(data2.cR));
        // Tax figures are summed on their own and not recomputed from the amounts or taxRate, so a
        // merged row's tax is exactly the sum of the source rows' taxes.
        this.cRTax = DecimalUtil.avoidNull(this.cRTax).add(DecimalUtil.avoidNull(data2.cRTax));
    }

    /**
     * @return 特別本位外貨勘定入力金額
     */
    public BigDecimal getSpInputAmount() {
        // Adds debit and credit rather than subtracting one from the other: spForeignDR 300 with
        // spForeignCR 0 gives 300, and 300 with 200 gives 500. It reads through the getters, so an
        // override of getSpForeignDR or getSpForeignCR changes the result.
        return DecimalUtil.avoidNull(this.getSpForeignDR()).add(DecimalUtil.avoidNull(this.getSpForeignCR()));
    }

    /**
     * @return 特別本位外貨勘定入力消費税額
     */
    public BigDecimal getSpInputTaxAmount() {
        // Same pattern for the tax pair: spForeignDRTax 24 and spForeignCRTax 16 give 40. The
        // figure is computed on each call and never stored, so it follows the current fields.
        return DecimalUtil.avoidNull(this.getSpForeignDRTax()).add(DecimalUtil.avoidNull(this.getSpForeignCRTax()));
    }

    /**
     * @return 特別本位外貨勘定金額
     */
    public BigDecimal getSpAmount() {
        // Sums spDR and spCR; addAmount changes neither, so merging other records into this one
        // leaves this figure as it was.
        return DecimalUtil.avoidNull(this.getSpDR()).add(DecimalUtil.avoidNull(this.getSpCR()));
    }

    /**
     * @return 特別本位外貨勘定消費税額
     */
    public BigDecimal getSpTaxAmount() {
        // Last of the four derived totals: spDRTax 10 plus spCRTax 5 gives 15, and as with the
        // others the underlying fields are left untouched.
        return DecimalUtil.avoidNull(this.getSpDRTax()).add(DecimalUtil.avoidNull(this.getSpCRTax()));
    }
}
