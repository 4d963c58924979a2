package jp.co.zaltefen.trans2.tj.model.lm;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払利息明細
 */
public class IfInterestExpense extends TransferBase {

    /** 会社 */
    protected String companyCode;

    /** D借入NO */
    protected String kariNo;

    /** 資本区分 */
    protected int capitalKbn;

    /** 取引先コード */
    protected String triCode;

    /** 件数 */
    protected int count = 0;

    /** 理由コード */
    protected String useCode;

    /** 支払日 */
    protected Date lmdBnkDate;

    /** 返済金額 */
    protected BigDecimal lmdZanKKin = BigDecimal.ZERO;

    /** 利率 */
    protected BigDecimal lmdRate = BigDecimal.ZERO;

    /** 借入先 */
    protected String borrowingClient;

    /** 関係 */
    protected String relationship;

    /** 住所（上）*/
    protected String addressUpper;

    /** 住所（下）*/
    protected String addressLower;

    /** 当年度末残高 */
    protected BigDecimal endingYearAmount = BigDecimal.ZERO;

    /** 支払利息 */
    protected BigDecimal interestExpense = BigDecimal.ZERO;

    /** 期中返済高(利率) */
    protected BigDecimal refundableRates = BigDecimal.ZERO;

    /** 理由（上）*/
    protected String reasonUpper;

    /** 理由（下）*/
    protected String reasonLower;

    /** 地公体担保（上）*/
    protected String securityUpper;

    /** 地公体担保（下）*/
    protected String securityLower;

    /** 対象勘定 */
    protected String kmkCode;

    /** 対象勘定名 */
    protected String kmkName;

    /** 対象補助 */
    protected String hkmCode;

    /** 対象補助名 */
    protected String hkmName;

    /** 対象外 */
    protected String notCovered;

    /**
     * @return companyCode 会社コードを戻します。
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 会社コードを設定します。
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return kariNo 代用借入NOを戻します。
     */
    public String getKariNo() {
        return kariNo;
    }

    /**
     * @param kariNo 代用借入NOを設定します。
     */
    public void setKariNo(String kariNo) {
        this.kariNo = kariNo;
    }

    /**
     * @return capitalKbn 資本区分を戻します。
     */
    public int getCapitalKbn() {
        return capitalKbn;
    }

    /**
     * @param capitalKbn 資本区分を設定します。
     */
    public void setCapitalKbn(int capitalKbn) {
        // sumList reads this through CapitalType.getCapitalType. Only PRINCIPAL rows add to
        // endingYearAmount.
        this.capitalKbn = capitalKbn;
    }

    /**
     * @return triCode 取引先コードを戻します。
     */
    public String getTriCode() {
        return triCode;
    }

    /**
     * @param triCode 取引先コードを設定します。
     */
    public void setTriCode(String triCode) {
        // sumList merges consecutive beans with equal triCode into one, so the list must arrive
        // sorted by it.
        this.triCode = triCode;
    }

    /**
     * @return count 件数を戻します。
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count 件数を設定します。
     */
    public void setCount(int count) {
        // Holds the number of non-simulation loans with the same company, capital kind and trading
        // partner. Defaults to 0.
        this.count = count;
    }

    /**
     * @return useCode 理由コードを戻します。
     */
    public String getUseCode() {
        return useCode;
    }

    /**
     * @param useCode 理由コードを設定します。
     */
    public void setUseCode(String useCode) {
        // On a merged bean, this holds the distinct use codes joined with "-".
        this.useCode = useCode;
    }

    /**
     * @return lmdBnkDate 支払日を戻します。
     */
    public Date getLmdBnkDate() {
        return lmdBnkDate;
    }

    /**
     * @param lmdBnkDate 支払日を設定します。
     */
    public void setLmdBnkDate(Date lmdBnkDate) {
        // Holds the latest payment date in the requested range. sumList compares it by year, month
        // and day only.
        this.lmdBnkDate = lmdBnkDate;
    }

    /**
     * @return lmdZanKKin 返済金額を戻します。
     */
    public BigDecimal getlmdZanKKin() {
        return lmdZanKKin;
    }

    /**
     * @param lmdZanKKin 返済金額を設定します。
     */
    public void setLmdZanKKin(BigDecimal lmdZanKKin) {
        // sumList multiplies this by lmdRate, so a null here throws NullPointerException there.
        // The field starts at zero, and mapping passes the column through DecimalUtil.avoidNull.
        this.lmdZanKKin = lmdZanKKin;
    }

    /**
     * @return lmdRate 利率を戻します。
     */
    public BigDecimal getLmdRate() {
        return lmdRate;
    }

    /**
     * @param lmdRate 利率を設定します。
     */
    public void setLmdRate(BigDecimal lmdRate) {
        // When sumList meets a later payment date, it overwrites this with that row's rate.
        this.lmdRate = lmdRate;
    }

    /**
     * @return borrowingClient 借入先を戻します。
     */
    public String getBborrowingClient() {
        return borrowingClient;
    }

    /**
     * @param borrowingClient 借入先を設定します。
     */
    public void setBorrowingClient(String borrowingClient) {
        // This value is read back through getBborrowingClient.
        this.borrowingClient = borrowingClient;
    }

    /**
     * @return relationship 関係を戻します。
     */
    public String getRelationship() {
        return relationship;
    }

    /**
     * @param relationship 関係を設定します。
     */
    public void setRelationship(String relationship) {
        // sumList sets "融資元" on the first bean of each trading partner.
        this.relationship = relationship;
    }

    /**
     * @return addressUpper 住所（上）を戻します。
     */
    public String getAddressUpper() {
        return addressUpper;
    }

    /**
     * @param addressUpper 住所（上）を設定します。
     */
    public void setAddressUpper(String addressUpper) {
        this.addressUpper = addressUpper;
    }

    /**
     * @return addressLower 住所（下）を戻します。
     */
    public String getAddressLower() {
        return addressLower;
    }

    /**
     * @param addressLower 住所（下）を設定します。
     */
    public void setAddressLower(String addressLower) {
        this.addressLower = addressLower;
    }

    /**
     * @return endingYearAmount 当年度末残高を戻します。
     */
    public BigDecimal getEndingYearAmount() {
        return endingYearAmount;
    }

    /**
     * @param endingYearAmount 当年度末残高を設定します。
     */
    public void setEndingYearAmount(BigDecimal endingYearAmount) {
        // Holds the sum of ZAN_K_KIN for the loan. On a merged bean, it is the running total over
        // the partner's principal rows.
        this.endingYearAmount = endingYearAmount;
    }

    /**
     * @return interestExpense 支払利息を戻します。
     */
    public BigDecimal getInterestExpense() {
        return interestExpense;
    }

    /**
     * @param interestExpense 支払利息を設定します。
     */
    public void setInterestExpense(BigDecimal interestExpense) {
        // Holds interest for fiscal months 1 through the requested fiscal month. On a merged bean,
        // it is summed over all of the partner's rows.
        this.interestExpense = interestExpense;
    }

    /**
     * @return refundableRates 期中返済高(利率)を戻します。
     */
    public BigDecimal getRefundableRates() {
        return refundableRates;
    }

    /**
     * @param refundableRates 期中返済高(利率)を設定します。
     */
    public void setRefundableRates(BigDecimal refundableRates) {
        // Starts as LMD_RATE. sumList replaces it with the balance-weighted rate of the rows on
        // the latest date; for example, 100 at 1.5 and 300 at 2.5 give 2.25.
        this.refundableRates = refundableRates;
    }

    /**
     * @return reasonUpper 理由（上）を戻します。
     */
    public String getReasonUpper() {
        return reasonUpper;
    }

    /**
     * @param reasonUpper 理由（上）を設定します。
     */
    public void setReasonUpper(String reasonUpper) {
        // Filled from USE_NAME. On a merged bean, the names are joined with a space.
        this.reasonUpper = reasonUpper;
    }

    /**
     * @return reasonLower 理由（下）を戻します。
     */
    public String getReasonLower() {
        return reasonLower;
    }

    /**
     * @param reasonLower 理由（下）を設定します。
     */
    public void setReasonLower(String reasonLower) {
        this.reasonLower = reasonLower;
    }

    /**
     * @return securityUpper 地公体担保（上）を戻します。
     */
    public String getSecurityUpper() {
        return securityUpper;
    }

    /**
     * @param securityUpper 地公体担保（上）を設定します。
     */
    public void setSecurityUpper(String securityUpper) {
        this.securityUpper = securityUpper;
    }

    /**
     * @return securityLower 地公体担保（下）を戻します。
     */
    public String getSecurityLower() {
        return securityLower;
    }

    /**
     * @param securityLower 地公体担保（下）を設定します。
     */
    public void setSecurityLower(String securityLower) {
        this.securityLower = securityLower;
    }

    /**
     * @return kmkCode 対象勘定を戻します。
     */
    public String getKmkCode() {
        return kmkCode;
    }

    /**
     * @param kmkCode 対象勘定を設定します。
     */
    public void setKmkCode(String kmkCode) {
        this.kmkCode = kmkCode;
    }

    /**
     * @return kmkName 対象勘定名を戻します。
     */
    public String getKmkName() {
        return kmkName;
    }

    /**
     * @param kmkName 対象勘定名を設定します。
     */
    public void setKmkName(String kmkName) {
        this.kmkName = kmkName;
    }

    /**
     * @return hkmCode 対象補助を戻します。
     */
    public String getHkmCode() {
        return hkmCode;
    }

    /**
     * @param hkmCode 対象補助を設定します。
     */
    public void setHkmCode(String hkmCode) {
        this.hkmCode = hkmCode;
    }

    /**
     * @return hkmName 対象補助名を戻します。
     */
    public String getHkmName() {
        return hkmName;
    }

    /**
     * @param hkmName 対象補助名を設定します。
     */
    public void setHkmName(String hkmName) {
        this.hkmName = hkmName;
    }

    /**
     * @return notCovered 対象外を戻します。
     */
    public String getNotCovered() {
        return notCovered;
    }

    /**
     * @param notCovered 対象外を設定します。
     */
    public void setNotCovered(String notCovered) {
        // sumList sets "対象" on the first bean of each trading partner.
        this.notCovered = notCovered;
    }

}
