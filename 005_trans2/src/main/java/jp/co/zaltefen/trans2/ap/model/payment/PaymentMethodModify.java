package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * 支払方法修正
 */
public class PaymentMethodModify extends TransferBase implements Cloneable {

    /**
     * 会社コード
     */
    protected String companyCode;
    /**
     * 会社名
     */
    protected String companyNames;
    /**
     * 伝票日付
     */
    protected Date slipDate;
    /**
     * 伝票番号
     */
    protected String slipNo;
    /**
     * 行
     */
    protected int payRowNum;
    /**
     * 貸借区分
     */
    protected int drCrDiv;
    /**
     * 科目コード
     */
    protected String itemCode;
    /**
     * 科目略称
     */
    protected String itemNameS;
    /**
     * 補助科目コード
     */
    protected String subItemCode;
    /**
     * 補助科目略称
     */
    protected String sumItemNameS;
    /**
     * 内訳科目コード
     */
    protected String detailItemCode;
    /**
     * 内訳科目略称
     */
    protected String detailItemNameS;
    /**
     * 伝票部門コード
     */
    protected String entryDept;
    /**
     * 伝票部門略称
     */
    protected String entryDeptNameS;
    /**
     * 受付部門コード
     */
    protected String receptionDepCode;
    /**
     * 摘要コード
     */
    protected String slipMemoCode;
    /**
     * 摘要
     */
    protected String slipMemo;
    /**
     * 仕入先コード
     */
    protected String vendorCode;
    /**
     * 仕入先略称
     */
    protected String vendorNameS;
    /**
     * 計上金額
     */
    protected BigDecimal basePaymentMoney;
    /**
     * 支払日
     */
    protected Date paymentDate;
    /**
     * 実支払日
     */
    protected Date paymentPastRecordDate;
    /**
     * 振替日
     */
    protected Date transferredDate;
    /**
     * 支払区分
     */
    protected String paymentDivision;
    /**
     * 支払方法
     */
    protected String paymentMethodCode;
    /**
     * 振込手数料仕分
     */
    protected int suspensionDivsion;
    /**
     * 相殺区分
     */
    protected int settlementPaymentDivsion;
    /**
     * 請求書No
     */
    protected String invoiceNo;
    /**
     * データ区分
     */
    protected String dataDivsion;
    /**
     * 支払社内コード
     */
    protected String paymentInternalCode;
    /**
     * 振込手数料区分
     */
    protected int transferredFeeDivision;
    /**
     * 郵送区分
     */
    protected int postalDivsion;
    /**
     * 郵送手数料区分
     */
    protected int postalCommissionDivsion;
    /**
     * サイト
     */
    protected int notesSite;
    /**
     * 決済予定日
     */
    protected Date notesPaymentDate;
    /**
     * 振込支払銀行口座コード
     */
    protected String trsfDrawingBankAcctCode;
    /**
     * 振込支払銀行コード
     */
    protected String trsfDrawingBankCode;
    /**
     * 振込支払銀行支店コード
     */
    protected String trsfDrawingBranchCode;
    /**
     * 手形支払銀行口座コード
     */
    protected String notesDrawingBankAcctCode;
    /**
     * 手形支払銀行コード
     */
    protected String notesDrawingBankCode;
    /**
     * 手形支払銀行支店コード
     */
    protected String notesDrawingBranchCode;
    /**
     * 明細書出力区分
     */
    protected int detailOutputDivision;
    /**
     * 支払伝票番号
     */
    protected String paymentSlipNo;
    /**
     * 行
     */
    protected int paymentSlipRowNo;
    /**
     * 振込支払金額下限有効区分
     */
    protected int paymentMinimumAmounDivsion;
    /**
     * 手形支払金額下限有効区分
     */
    protected int notesPaymentMinimumAmounDivsion;
    /**
     * 手形取立時の金額下限有効区分
     */
    protected int drawingMinimumAmounDivsion;
    /**
     * 登録日時
     */
    protected Date inpDate;
    /**
     * 更新日時
     */
    protected Date updDate;
    /**
     * プログラムID
     */
    protected String prgId;
    /**
     * ユーザーID
     */
    protected String usrId;

    /**
     * 取引条件コード
     */
    protected String customerTermsCode;
    /**
     * 外貨コード
     */
    protected String currencyCode;
    /**
     * 外貨小数点以下桁数
     */
    protected int currencyPoint;
    /**
     * 外貨レート
     */
    protected int currencyRate;
    /**
     * 換算レート
     */
    protected BigDecimal rate;
    /**
     * 入力支払金額
     */
    protected BigDecimal inputPayMoney;
    /**
     * システム区分
     */
    protected String systemDivsion;
    /**
     * 伝票タイプ
     */
    protected String slipType;
    /**
     * 手形期日入力情報
     */
    protected String acceptanceNo;
    /**
     * 支払方法名
     */
    protected String paymentMethodName;
    /**
     * 口座名（当社銀行情報）
     */
    protected String cbkBankName;

    /**
     * 支店名（当社銀行情報）
     */
    protected String cbkBankBranchName;

    /**
     * 口座種類（当社銀行情報）
     */
    protected int cbkDepositType;

    /**
     * 口座番号（当社銀行情報）
     */
    protected String cbkAccounNo;

    /**
     * 口座名
     */
    protected String bankName;

    /**
     * 支店名
     */
    protected String bankBranchName;

    /**
     * 口座種類
     */
    protected int depositType;

    /**
     * 口座番号
     */
    protected String accounNo;

    /**
     * 小数点以下桁数
     */
    protected int point;
    /**
     * 科目名
     */
    protected String accountName;

    /**
     * 補助科目名
     */
    protected String subAccountName;

    /**
     * 内訳科目名
     */
    protected String detailAccountName;

    /**
     * 部門名
     */
    protected String depName;

    /**
     * 社内消費金額
     */
    protected BigDecimal sumInKin;

    /**
     * 消費金額
     */
    protected BigDecimal sumKin;

    /**
     * インボイス金額
     */
    protected BigDecimal invoiceAmount;

    /**
     * 通貨インボイス金額
     */
    protected BigDecimal currencyInvoiceAmount;

    /**
     * 完了金額
     */
    protected BigDecimal finishAmount;

    /**
     * 通貨完了金額
     */
    protected BigDecimal currencyFinishAmount;

    /**
     * 発生金額
     */
    protected BigDecimal accruedAmount;

    /**
     * 通貨発生金額
     */
    protected BigDecimal currencyAccruedAmount;

    /**
     * 支払基本設定マスタ
     */
    protected PaymentSetting paymentSetting;

    /**
     * 支払方法マスタ
     */
    protected PaymentMethod paymentMethod;

    /**
     * 得意先名
     */
    protected String customerNames;

    /**
     * 行No.
     */
    protected int slipRowNo;

    /**
     * 会社コードを取得する
     *
     * @return companyCode 会社コード
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * 会社コードを設定する
     *
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        // Stored as given, with no trimming, case change or null check.
        this.companyCode = companyCode;
    }

    /**
     * 会社名を取得する
     *
     * @return companyNames 会社名
     */
    public String getCompanyNames() {
        return companyNames;
    }

    /**
     * 会社名を設定する
     *
     * @param companyNames 会社名
     */
    public void setCompanyNames(String companyNames) {
        this.companyNames = companyNames;
    }

    /**
     * 伝票日付を取得する
     *
     * @return slipDate 伝票日付
     */
    public Date getSlipDate() {
        // Returns the stored Date itself, so editing it through the returned reference changes
        // this object's slip date too.
        return slipDate;
    }

    /**
     * 伝票日付を設定する
     *
     * @param slipDate 伝票日付
     */
    public void setSlipDate(Date slipDate) {
        // The caller's Date object is kept, not copied. Mutating it later with setTime changes the
        // slip date held here and in every clone made from this object.
        this.slipDate = slipDate;
    }

    /**
     * 伝票番号を取得する
     *
     * @return slipNo 伝票番号
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * 伝票番号を設定する
     *
     * @param slipNo 伝票番号
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * 行を取得する
     *
     * @return payRowNum 行
     */
    public int getPayRowNum() {
        return payRowNum;
    }

    /**
     * 行を設定する
     *
     * @param payRowNum 行
     */
    public void setPayRowNum(int payRowNum) {
        // payRowNum, paymentSlipRowNo and slipRowNo are three separate fields; setting one leaves
        // the other two unchanged.
        this.payRowNum = payRowNum;
    }

    /**
     * 貸借区分を取得する
     *
     * @return drCrDiv 貸借区分
     */
    public int getDrCrDiv() {
        return drCrDiv;
    }

    /**
     * 貸借区分を設定する
     *
     * @param drCrDiv 貸借区分
     */
    public void setDrCrDiv(int drCrDiv) {
        // Any int is accepted; nothing limits it to a debit or credit value.
        this.drCrDiv = drCrDiv;
    }

    /**
     * 科目コードを取得する
     *
     * @return itemCode 科目コード
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * 科目コードを設定する
     *
     * @param itemCode 科目コード
     */
    public void setItemCode(String itemCode) {
        // Setting the code does not clear or refresh itemNameS or accountName, so callers must
        // keep the names in step.
        this.itemCode = itemCode;
    }

    /**
     * 科目略称を取得する
     *
     * @return itemNameS 科目略称
     */
    public String getItemNameS() {
        return itemNameS;
    }

    /**
     * 科目略称を設定する
     *
     * @param itemNameS 科目略称
     */
    public void setItemNameS(String itemNameS) {
        this.itemNameS = itemNameS;
    }

    /**
     * 補助科目コードを取得する
     *
     * @return subItemCode 補助科目コード
     */
    public String getSubItemCode() {
        return subItemCode;
    }

    /**
     * 補助科目コードを設定する
     *
     * @param subItemCode 補助科目コード
     */
    public void setSubItemCode(String subItemCode) {
        // Changing the sub-item code leaves sumItemNameS and subAccountName holding their previous
        // values.
        this.subItemCode = subItemCode;
    }

    /**
     * 補助科目略称を取得する
     *
     * @return sumItemNameS 補助科目略称
     */
    public String getSumItemNameS() {
        return sumItemNameS;
    }

    /**
     * 補助科目略称を設定する
     *
     * @param sumItemNameS 補助科目略称
     */
    public void setSumItemNameS(String sumItemNameS) {
        this.sumItemNameS = sumItemNameS;
    }

    /**
     * 内訳科目コードを取得する
     *
     * @return detailItemCode 内訳科目コード
     */
    public String getDetailItemCode() {
        return detailItemCode;
    }

    /**
     * 内訳科目コードを設定する
     *
     * @param detailItemCode 内訳科目コード
     */
    public void setDetailItemCode(String detailItemCode) {
        // Changing the detail code leaves detailItemNameS and detailAccountName untouched.
        this.detailItemCode = detailItemCode;
    }

    /**
     * 内訳科目略称を取得する
     *
     * @return detailItemNameS 内訳科目略称
     */
    public String getDetailItemNameS() {
        return detailItemNameS;
    }

    /**
     * 内訳科目略称を設定する
     *
     * @param detailItemNameS 内訳科目略称
     */
    public void setDetailItemNameS(String detailItemNameS) {
        this.detailItemNameS = detailItemNameS;
    }

    /**
     * 伝票部門コードを取得する
     *
     * @return entryDept 伝票部門コード
     */
    public String getEntryDept() {
        return entryDept;
    }

    /**
     * 伝票部門コードを設定する
     *
     * @param entryDept 伝票部門コード
     */
    public void setEntryDept(String entryDept) {
        // Changing the department code leaves entryDeptNameS and depName as they were.
        this.entryDept = entryDept;
    }

    /**
     * 伝票部門略称を取得する
     *
     * @return entryDeptNameS
     */
    public String getEntryDeptNameS() {
        return entryDeptNameS;
    }

    /**
     * 伝票部門略称を設定する
     *
     * @param entryDeptNameS
     */
    public void setEntryDeptNameS(String entryDeptNameS) {
        this.entryDeptNameS = entryDeptNameS;
    }

    /**
     * 受付部門コードを取得する
     *
     * @return receptionDepCode
     */
    public String getReceptionDepCode() {
        return receptionDepCode;
    }

    /**
     * 受付部門コードを設定する
     *
     * @param receptionDepCode
     */
    public void setReceptionDepCode(String receptionDepCode) {
        this.receptionDepCode = receptionDepCode;
    }

    /**
     * 摘要コードを取得する
     *
     * @return slipMemoCode
     */
    public String getSlipMemoCode() {
        return slipMemoCode;
    }

    /**
     * 摘要コードを設定する
     *
     * @param slipMemoCode
     */
    public void setSlipMemoCode(String slipMemoCode) {
        this.slipMemoCode = slipMemoCode;
    }

    /**
     * 摘要を取得する
     *
     * @return slipMemo
     */
    public String getSlipMemo() {
        return slipMemo;
    }

    /**
     * 摘要を設定する
     *
     * @param slipMemo
     */
    public void setSlipMemo(String slipMemo) {
        this.slipMemo = slipMemo;
    }

    /**
     * 仕入先コードを取得する
     *
     * @return vendorCode
     */
    public String getVendorCode() {
        return vendorCode;
    }

    /**
     * 仕入先コードを設定する
     *
     * @param vendorCode
     */
    public void setVendorCode(String vendorCode) {
        // vendorNameS is not refreshed when the code changes.
        this.vendorCode = vendorCode;
    }

    /**
     * 仕入先略称を取得する
     *
     * @return vendorNameS
     */
    public String getVendorNameS() {
        return vendorNameS;
    }

    /**
     * 仕入先略称を設定する
     *
     * @param vendorNameS
     */
    public void setVendorNameS(String vendorNameS) {
        this.vendorNameS = vendorNameS;
    }

    /**
     * 計上金額を取得する
     *
     * @return basePaymentMoney
     */
    public BigDecimal getBasePaymentMoney() {
        return basePaymentMoney;
    }

    /**
     * 計上金額を設定する
     *
     * @param basePaymentMoney
     */
    public void setBasePaymentMoney(BigDecimal basePaymentMoney) {
        // BigDecimal is immutable, so sharing the reference is harmless. The scale is kept exactly
        // as passed, with no rounding to point or currencyPoint.
        this.basePaymentMoney = basePaymentMoney;
    }

    /**
     * 支払日を取得する
     *
     * @return paymentDate
     */
    public Date getPaymentDate() {
        // Returns the shared instance; a clone taken earlier points at the same Date, so in-place
        // edits show in both.
        return paymentDate;
    }

    /**
     * 支払日を設定する
     *
     * @param paymentDate
     */
    public void setPaymentDate(Date paymentDate) {
        // Same reference rule as the slip date: the Date passed in is shared, and null is stored
        // without complaint.
        this.paymentDate = paymentDate;
    }

    /**
     * 実支払日を取得する
     *
     * @return paymentPastRecordDate
     */
    public Date getPaymentPastRecordDate() {
        return paymentPastRecordDate;
    }

    /**
     * 実支払日を設定する
     *
     * @param paymentPastRecordDate
     */
    public void setPaymentPastRecordDate(Date paymentPastRecordDate) {
        // Kept separate from paymentDate. Setting one never updates the other, so both must be set
        // when they should match.
        this.paymentPastRecordDate = paymentPastRecordDate;
    }

    /**
     * 振替日を取得する
     *
     * @return transferredDate
     */
    public Date getTransferredDate() {
        return transferredDate;
    }

    /**
     * 振替日を設定する
     *
     * @param transferredDate
     */
    public void setTransferredDate(Date transferredDate) {
        // Stored as the given reference, null included. No check ties it to either payment date.
        this.transferredDate = transferredDate;
    }

    /**
     * 支払区分を取得する
     *
     * @return paymentDivision
     */
    public String getPaymentDivision() {
        return paymentDivision;
    }

    /**
     * 支払区分を設定する
     *
     * @param paymentDivision
     */
    public void setPaymentDivision(String paymentDivision) {
        // A String, unlike the int division fields; compare it with equals, not ==.
        this.paymentDivision = paymentDivision;
    }

    /**
     * 支払方法を取得する
     *
     * @return paymentMethodCode
     */
    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    /**
     * 支払方法を設定する
     *
     * @param paymentMethodCode
     */
    public void setPaymentMethodCode(String paymentMethodCode) {
        // Independent of the paymentMethod master object; updating the code does not reload or
        // clear it.
        this.paymentMethodCode = paymentMethodCode;
    }

    /**
     * 振込手数料仕分を取得する
     *
     * @return suspensionDivsion
     */
    public int getSuspensionDivsion() {
        return suspensionDivsion;
    }

    /**
     * 振込手数料仕分を設定する
     *
     * @param suspensionDivsion
     */
    public void setSuspensionDivsion(int suspensionDivsion) {
        // Division values are not validated here; whatever int the caller passes is stored and
        // returned.
        this.suspensionDivsion = suspensionDivsion;
    }

    /**
     * 相殺区分を取得する
     *
     * @return settlementPaymentDivsion
     */
    public int getSettlementPaymentDivsion() {
        return settlementPaymentDivsion;
    }

    /**
     * 相殺区分を設定する
     *
     * @param settlementPaymentDivsion
     */
    public void setSettlementPaymentDivsion(int settlementPaymentDivsion) {
        this.settlementPaymentDivsion = settlementPaymentDivsion;
    }

    /**
     * 請求書Noを取得する
     *
     * @return invoiceNo
     */
    public String getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * 請求書Noを設定する
     *
     * @param invoiceNo
     */
    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * データ区分を取得する
     *
     * @return dataDivsion
     */
    public String getDataDivsion() {
        return dataDivsion;
    }

    /**
     * データ区分を設定する
     *
     * @param dataDivsion
     */
    public void setDataDivsion(String dataDivsion) {
        // Stored as a String without trimming, so a value with trailing spaces is kept and
        // returned as is.
        this.dataDivsion = dataDivsion;
    }

    /**
     * 社内コードを取得する
     *
     * @return paymentInternalCode
     */
    public String getPaymentInternalCode() {
        return paymentInternalCode;
    }

    /**
     * 社内コードを設定する
     *
     * @param paymentInternalCode
     */
    public void setPaymentInternalCode(String paymentInternalCode) {
        this.paymentInternalCode = paymentInternalCode;
    }

    /**
     * 振込手数料区分を取得する
     *
     * @return transferredFeeDivision
     */
    public int getTransferredFeeDivision() {
        return transferredFeeDivision;
    }

    /**
     * 振込手数料区分を設定する
     *
     * @param transferredFeeDivision
     */
    public void setTransferredFeeDivision(int transferredFeeDivision) {
        // Defaults to 0 like every int field, so an unset division reads the same as one
        // explicitly set to 0.
        this.transferredFeeDivision = transferredFeeDivision;
    }

    /**
     * 郵送区分を取得する
     *
     * @return postalDivsion
     */
    public int getPostalDivsion() {
        return postalDivsion;
    }

    /**
     * 郵送区分を設定する
     *
     * @param postalDivsion
     */
    public void setPostalDivsion(int postalDivsion) {
        this.postalDivsion = postalDivsion;
    }

    /**
     * 郵送手数料不要区分を取得する
     *
     * @return postalCommissionDivsion
     */
    public int getPostalCommissionDivsion() {
        return postalCommissionDivsion;
    }

    /**
     * 郵送手数料不要区分を設定する
     *
     * @param postalCommissionDivsion
     */
    public void setPostalCommissionDivsion(int postalCommissionDivsion) {
        this.postalCommissionDivsion = postalCommissionDivsion;
    }

    /**
     * 手形サイトを取得する
     *
     * @return notesSite
     */
    public int getNotesSite() {
        return notesSite;
    }

    /**
     * 手形サイトを設定する
     *
     * @param notesSite
     */
    public void setNotesSite(int notesSite) {
        // Plain int with no range check. It reads 0 when never set, which cannot be told apart
        // from an explicit zero.
        this.notesSite = notesSite;
    }

    /**
     * 決済予定日を取得する
     *
     * @return notesPaymentDate
     */
    public Date getNotesPaymentDate() {
        return notesPaymentDate;
    }

    /**
     * 決済予定日を設定する
     *
     * @param notesPaymentDate
     */
    public void setNotesPaymentDate(Date notesPaymentDate) {
        // Not derived from notesSite here. Changing the site leaves this date as it was, so
        // callers must keep the two in step.
        this.notesPaymentDate = notesPaymentDate;
    }

    /**
     * 振込支払銀行口座コードを取得する
     *
     * @return trsfDrawingBankAcctCode
     */
    public String getTrsfDrawingBankAcctCode() {
        return trsfDrawingBankAcctCode;
    }

    /**
     * 振込支払銀行口座コードを設定する
     *
     * @param trsfDrawingBankAcctCode
     */
    public void setTrsfDrawingBankAcctCode(String trsfDrawingBankAcctCode) {
        // The transfer and note bank fields are separate. Filling the transfer account does not
        // fill the note account, or the reverse.
        this.trsfDrawingBankAcctCode = trsfDrawingBankAcctCode;
    }

    /**
     * 振込支払銀行コードを取得する
     *
     * @return trsfDrawingBankCode
     */
    public String getTrsfDrawingBankCode() {
        return trsfDrawingBankCode;
    }

    /**
     * 振込支払銀行コードを設定する
     *
     * @param trsfDrawingBankCode
     */
    public void setTrsfDrawingBankCode(String trsfDrawingBankCode) {
        // Not looked up from trsfDrawingBankAcctCode. The account, bank and branch codes must each
        // be set individually.
        this.trsfDrawingBankCode = trsfDrawingBankCode;
    }

    /**
     * 振込支払銀行支店コードを取得する
     *
     * @return trsfDrawingBranchCode
     */
    public String getTrsfDrawingBranchCode() {
        return trsfDrawingBranchCode;
    }

    /**
     * 振込支払銀行支店コードを設定する
     *
     * @param trsfDrawingBranchCode
     */
    public void setTrsfDrawingBranchCode(String trsfDrawingBranchCode) {
        this.trsfDrawingBranchCode = trsfDrawingBranchCode;
    }

    /**
     * 手形支払銀行口座コードを取得する
     *
     * @return notesDrawingBankAcctCode
     */
    public String getNotesDrawingBankAcctCode() {
        return notesDrawingBankAcctCode;
    }

    /**
     * 手形支払銀行口座コードを設定する
     *
     * @param notesDrawingBankAcctCode
     */
    public void setNotesDrawingBankAcctCode(String notesDrawingBankAcctCode) {
        this.notesDrawingBankAcctCode = notesDrawingBankAcctCode;
    }

    /**
     * 手形支払銀行コードを取得する
     *
     * @return notesDrawingBankCode
     */
    public String getNotesDrawingBankCode() {
        return notesDrawingBankCode;
    }

    /**
     * 手形支払銀行コードを設定する
     *
     * @param notesDrawingBankCode
     */
    public void setNotesDrawingBankCode(String notesDrawingBankCode) {
        // Same as the transfer side: the note bank code is not derived from
        // notesDrawingBankAcctCode.
        this.notesDrawingBankCode = notesDrawingBankCode;
    }

    /**
     * 手形支払銀行支店コードを取得する
     *
     * @return notesDrawingBranchCode
     */
    public String getNotesDrawingBranchCode() {
        return notesDrawingBranchCode;
    }

    /**
     * 手形支払銀行支店コードを設定する
     *
     * @param notesDrawingBranchCode
     */
    public void setNotesDrawingBranchCode(String notesDrawingBranchCode) {
        this.notesDrawingBranchCode = notesDrawingBranchCode;
    }

    /**
     * 明細書出力区分を取得する
     *
     * @return detailOutputDivision
     */
    public int getDetailOutputDivision() {
        return detailOutputDivision;
    }

    /**
     * 明細書出力区分を設定する
     *
     * @param detailOutputDivision
     */
    public void setDetailOutputDivision(int detailOutputDivision) {
        this.detailOutputDivision = detailOutputDivision;
    }

    /**
     * 支払伝票番号を取得する
     *
     * @return paymentSlipNo 支払伝票番号
     */
    public String getPaymentSlipNo() {
        return paymentSlipNo;
    }

    /**
     * 支払伝票番号を設定する
     *
     * @param paymentSlipNo 支払伝票番号
     */
    public void setPaymentSlipNo(String paymentSlipNo) {
        this.paymentSlipNo = paymentSlipNo;
    }

    /**
     * 伝票行番号を取得する
     *
     * @return paymentSlipRowNo 伝票行番号
     */
    public int getPaymentSlipRowNo() {
        return paymentSlipRowNo;
    }

    /**
     * 伝票行番号を設定する
     *
     * @param paymentSlipRowNo 伝票行番号
     */
    public void setPaymentSlipRowNo(int paymentSlipRowNo) {
        // Independent of payRowNum and slipRowNo, and 0 until set.
        this.paymentSlipRowNo = paymentSlipRowNo;
    }

    /**
     * 振込支払金額下限有効区分を取得する
     *
     * @return paymentMinimumAmounDivsion
     */
    public int getPaymentMinimumAmounDivsion() {
        return paymentMinimumAmounDivsion;
    }

    /**
     * 振込支払金額下限有効区分を設定する
     *
     * @param paymentMinimumAmounDivsion
     */
    public void setPaymentMinimumAmounDivsion(int paymentMinimumAmounDivsion) {
        // The three minimum-amount division flags are independent ints; setting the transfer one
        // does not affect the note or collection ones.
        this.paymentMinimumAmounDivsion = paymentMinimumAmounDivsion;
    }

    /**
     * 手形支払金額下限有効区分を取得する
     *
     * @return notesPaymentMinimumAmounDivsion
     */
    public int getNotesPaymentMinimumAmounDivsion() {
        return notesPaymentMinimumAmounDivsion;
    }

    /**
     * 手形支払金額下限有効区分を設定する
     *
     * @param notesPaymentMinimumAmounDivsion
     */
    public void setNotesPaymentMinimumAmounDivsion(int notesPaymentMinimumAmounDivsion) {
        this.notesPaymentMinimumAmounDivsion = notesPaymentMinimumAmounDivsion;
    }

    /**
     * 手形取立時の金額下限有効区分を取得する
     *
     * @return drawingMinimumAmounDivsion
     */
    public int getDrawingMinimumAmounDivsion() {
        return drawingMinimumAmounDivsion;
    }

    /**
     * 手形取立時の金額下限有効区分を設定する
     *
     * @param drawingMinimumAmounDivsion
     */
    public void setDrawingMinimumAmounDivsion(int drawingMinimumAmounDivsion) {
        this.drawingMinimumAmounDivsion = drawingMinimumAmounDivsion;
    }

    /**
     * 登録日を取得する
     *
     * @return inpDate 登録日
     */
    public Date getInpDate() {
        return inpDate;
    }

    /**
     * 登録日を設定する
     *
     * @param registrationDate 登録日
     */
    public void setInpDate(Date registrationDate) {
        // The parameter is named registrationDate but it writes inpDate; there is no separate
        // registration field.
        this.inpDate = registrationDate;
    }

    /**
     * 更新日を取得する
     *
     * @return updDate 更新日
     */
    public Date getUpdDate() {
        return updDate;
    }

    /**
     * 更新日を設定する
     *
     * @param updDate 更新日
     */
    public void setUpdDate(Date updDate) {
        // Stored without any comparison against inpDate, so an update time earlier than the entry
        // time is accepted.
        this.updDate = updDate;
    }

    /**
     * プログラムIDを取得する
     *
     * @return prgId プログラムID
     */
    public String getPrgId() {
        return prgId;
    }

    /**
     * プログラムIDを設定する
     *
     * @param prgId プログラムID
     */
    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    /**
     * ユーザーIDを取得する
     *
     * @return usrId ユーザーID
     */
    public String getUsrId() {
        return usrId;
    }

    /**
     * ユーザーIDを設定する
     *
     * @param usrId ユーザーID
     */
    public void setUsrId(String usrId) {
        // usrId and prgId are plain Strings set by the caller; nothing here fills them
        // automatically on update.
        this.usrId = usrId;
    }

    /**
     * 取引条件コードを取得する
     *
     * @return customerTermsCode 取引条件コード
     */
    public String getCustomerTermsCode() {
        return customerTermsCode;
    }

    /**
     * 取引条件コードを設定する
     *
     * @param customerTermsCode 取引条件コード
     */
    public void setCustomerTermsCode(String customerTermsCode) {
        this.customerTermsCode = customerTermsCode;
    }

    /**
     * 外貨コードを取得する
     *
     * @return currencyCode 外貨コード
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 外貨コードを設定する
     *
     * @param currencyCode 外貨コード
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 外貨小数点以下桁数を取得する
     *
     * @return currencyPoint 外貨小数点以下桁数
     */
    public int getCurrencyPoint() {
        return currencyPoint;
    }

    /**
     * 外貨小数点以下桁数を設定する
     *
     * @param currencyPoint 外貨小数点以下桁数
     */
    public void setCurrencyPoint(int currencyPoint) {
        // Setting the digit count does not rescale any amount already held in this object. An
        // amount of 12.345 stays 12.345 even when this is set to 2.
        this.currencyPoint = currencyPoint;
    }

    /**
     * 外貨レートを取得する
     *
     * @return currencyRate 外貨レート
     */
    public int getCurrencyRate() {
        return currencyRate;
    }

    /**
     * 外貨レートを設定する
     *
     * @param currencyRate 外貨レート
     */
    public void setCurrencyRate(int currencyRate) {
        // Held as an int, so only whole numbers fit. It is independent of the BigDecimal rate
        // field, and setting one does not change the other.
        this.currencyRate = currencyRate;
    }

    /**
     * 換算レートを取得する
     *
     * @return rate 換算レート
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * 換算レートを設定する
     *
     * @param rate 換算レート
     */
    public void setRate(BigDecimal rate) {
        // No rounding or scale is applied, and a null rate is stored and returned unchanged.
        this.rate = rate;
    }

    /**
     * 入力支払金額を取得する
     *
     * @return inputPayMoney 入力支払金額
     */
    public BigDecimal getInputPayMoney() {
        return inputPayMoney;
    }

    /**
     * 入力支払金額を設定する
     *
     * @param inputPayMoney 入力支払金額
     */
    public void setInputPayMoney(BigDecimal inputPayMoney) {
        // Stored as given; nothing here converts it using rate or checks it against
        // basePaymentMoney.
        this.inputPayMoney = inputPayMoney;
    }

    /**
     * システム区分を取得する
     *
     * @return systemDivsion システム区分
     */
    public String getSystemDivsion() {
        return systemDivsion;
    }

    /**
     * システム区分を設定する
     *
     * @param systemDivsion システム区分
     */
    public void setSystemDivsion(String systemDivsion) {
        this.systemDivsion = systemDivsion;
    }

    /**
     * 伝票タイプを取得する
     *
     * @return slipType 伝票タイプ
     */
    public String getSlipType() {
        return slipType;
    }

    /**
     * 伝票タイプを設定する
     *
     * @param slipType 伝票タイプ
     */
    public void setSlipType(String slipType) {
        this.slipType = slipType;
    }

    /**
     * 手形期日入力情報を取得する
     *
     * @return acceptanceNo 手形期日入力情報
     */
    public String getAcceptanceNo() {
        return acceptanceNo;
    }

    /**
     * 手形期日入力情報を設定する
     *
     * @param acceptanceNo 手形期日入力情報
     */
    public void setAcceptanceNo(String acceptanceNo) {
        // Stored as a String exactly as given; no parsing into a date happens here.
        this.acceptanceNo = acceptanceNo;
    }

    /**
     * 支払方法名を取得する
     *
     * @return 支払方法名
     */
    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    /**
     * 支払方法名を設定する
     *
     * @param paymentMethodName 支払方法名
     */
    public void setPaymentMethodName(String paymentMethodName) {
        // Not derived from paymentMethodCode, so the two can disagree if only one of them is set.
        this.paymentMethodName = paymentMethodName;
    }

    /**
     * 口座名（当社銀行情報）を取得する
     *
     * @return 口座名（当社銀行情報）
     */
    public String getCbkBankName() {
        return cbkBankName;
    }

    /**
     * 口座名（当社銀行情報）を設定する
     *
     * @param cbkBankName 口座名（当社銀行情報）
     */
    public void setCbkBankName(String cbkBankName) {
        this.cbkBankName = cbkBankName;
    }

    /**
     * 支店名（当社銀行情報）を取得する
     *
     * @return 支店名（当社銀行情報）
     */
    public String getCbkBankBranchName() {
        return cbkBankBranchName;
    }

    /**
     * 支店名（当社銀行情報）を設定する
     *
     * @param cbkBankBranchName 支店名（当社銀行情報）
     */
    public void setCbkBankBranchName(String cbkBankBranchName) {
        this.cbkBankBranchName = cbkBankBranchName;
    }

    /**
     * 口座種類（当社銀行情報）を取得する
     *
     * @return 口座種類（当社銀行情報）
     */
    public int getCbkDepositType() {
        return cbkDepositType;
    }

    /**
     * 口座種類（当社銀行情報）を設定する
     *
     * @param cbkDepositType 口座種類（当社銀行情報）
     */
    public void setCbkDepositType(int cbkDepositType) {
        this.cbkDepositType = cbkDepositType;
    }

    /**
     * 口座番号（当社銀行情報）を取得する
     *
     * @return 口座番号（当社銀行情報）
     */
    public String getCbkAccounNo() {
        return cbkAccounNo;
    }

    /**
     * 口座番号（当社銀行情報）を設定する
     *
     * @param cbkAccounNo 口座番号（当社銀行情報）
     */
    public void setCbkAccounNo(String cbkAccounNo) {
        this.cbkAccounNo = cbkAccounNo;
    }

    /**
     * 口座名を取得する
     *
     * @return 口座名
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * 口座名を設定する
     *
     * @param bankName 口座名
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * 支店名を取得する
     *
     * @return 支店名
     */
    public String getBankBranchName() {
        return bankBranchName;
    }

    /**
     * 支店名を設定する
     *
     * @param bankBranchName 支店名
     */
    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    /**
     * 口座種類を取得する
     *
     * @return 口座種類
     */
    public int getDepositType() {
        return depositType;
    }

    /**
     * 口座種類を設定する
     *
     * @param depositType 口座種類
     */
    public void setDepositType(int depositType) {
        // Separate from cbkDepositType, which holds the own-bank value; setting one never fills
        // the other.
        this.depositType = depositType;
    }

    /**
     * 口座番号を取得する
     *
     * @return 口座番号
     */
    public String getAccounNo() {
        return accounNo;
    }

    /**
     * 口座番号を設定する
     *
     * @param accounNo 口座番号
     */
    public void setAccounNo(String accounNo) {
        // Separate from cbkAccounNo; the counterpart and own-bank account numbers are set
        // independently.
        this.accounNo = accounNo;
    }

    /**
     * 小数点以下桁数を取得する
     *
     * @return 小数点以下桁数
     */
    public int getPoint() {
        return point;
    }

    /**
     * 小数点以下桁数を設定する
     *
     * @param point 小数点以下桁数
     */
    public void setPoint(int point) {
        // Like currencyPoint, this is only a stored number; amounts kept here are never rounded to
        // it.
        this.point = point;
    }

    /**
     * 科目名を取得する
     *
     * @return 科目名
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * 科目名を設定する
     *
     * @param accountName 科目名
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * 補助科目名を取得する
     *
     * @return 補助科目名
     */
    public String getSubAccountName() {
        return subAccountName;
    }

    /**
     * 補助科目名を設定する
     *
     * @param subAccountName 補助科目名
     */
    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }

    /**
     * 内訳科目名を取得する
     *
     * @return 内訳科目名
     */
    public String getDetailAccountName() {
        return detailAccountName;
    }

    /**
     * 内訳科目名を設定する
     *
     * @param detailAccountName 内訳科目名
     */
    public void setDetailAccountName(String detailAccountName) {
        this.detailAccountName = detailAccountName;
    }

    /**
     * 部門名を取得する
     *
     * @return 部門名
     */
    public String getDepName() {
        return depName;
    }

    /**
     * 部門名を設定する
     *
     * @param depName 部門名
     */
    public void setDepName(String depName) {
        this.depName = depName;
    }

    /**
     * 社内消費金額を取得する
     *
     * @return 社内消費金額
     */
    public BigDecimal getSumInKin() {
        return sumInKin;
    }

    /**
     * 社内消費金額を設定する
     *
     * @param sumInKin 社内消費金額
     */
    public void setSumInKin(BigDecimal sumInKin) {
        // sumInKin and sumKin are independent; setting one does not total or adjust the other.
        this.sumInKin = sumInKin;
    }

    /**
     * 消費金額を取得する
     *
     * @return 消費金額
     */
    public BigDecimal getSumKin() {
        return sumKin;
    }

    /**
     * 消費金額を設定する
     *
     * @param sumKin 消費金額
     */
    public void setSumKin(BigDecimal sumKin) {
        this.sumKin = sumKin;
    }

    /**
     * インボイス金額を取得する
     *
     * @return インボイス金額
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    /**
     * インボイス金額を設定する
     *
     * @param invoiceAmount インボイス金額
     */
    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        // invoiceAmount and currencyInvoiceAmount are kept apart; nothing here converts one into
        // the other with rate.
        this.invoiceAmount = invoiceAmount;
    }

    /**
     * 通貨インボイス金額を取得する
     *
     * @return 通貨インボイス金額
     */
    public BigDecimal getCurrencyInvoiceAmount() {
        return currencyInvoiceAmount;
    }

    /**
     * 通貨インボイス金額を設定する
     *
     * @param currencyInvoiceAmount 通貨インボイス金額
     */
    public void setCurrencyInvoiceAmount(BigDecimal currencyInvoiceAmount) {
        this.currencyInvoiceAmount = currencyInvoiceAmount;
    }

    /**
     * 完了金額を取得する
     *
     * @return 完了金額
     */
    public BigDecimal getFinishAmount() {
        return finishAmount;
    }

    /**
     * 完了金額を設定する
     *
     * @param finishAmount 完了金額
     */
    public void setFinishAmount(BigDecimal finishAmount) {
        // finishAmount is not computed from the invoice or accrued amounts; callers must supply
        // it.
        this.finishAmount = finishAmount;
    }

    /**
     * 通貨完了金額を取得する
     *
     * @return 通貨完了金額
     */
    public BigDecimal getCurrencyFinishAmount() {
        return currencyFinishAmount;
    }

    /**
     * 通貨完了金額を設定する
     *
     * @param currencyFinishAmount 通貨完了金額
     */
    public void setCurrencyFinishAmount(BigDecimal currencyFinishAmount) {
        this.currencyFinishAmount = currencyFinishAmount;
    }

    /**
     * 発生金額を取得する
     *
     * @return 発生金額
     */
    public BigDecimal getAccruedAmount() {
        return accruedAmount;
    }

    /**
     * 発生金額を設定する
     *
     * @param accruedAmount 発生金額
     */
    public void setAccruedAmount(BigDecimal accruedAmount) {
        // Stored independently of currencyAccruedAmount, and null is accepted.
        this.accruedAmount = accruedAmount;
    }

    /**
     * 通貨発生金額を取得する
     *
     * @return 通貨発生金額
     */
    public BigDecimal getCurrencyAccruedAmount() {
        return currencyAccruedAmount;
    }

    /**
     * 通貨発生金額を設定する
     *
     * @param currencyAccruedAmount 通貨発生金額
     */
    public void setCurrencyAccruedAmount(BigDecimal currencyAccruedAmount) {
        this.currencyAccruedAmount = currencyAccruedAmount;
    }

    /**
     * 支払基本設定マスタを取得する
     *
     * @return paymentSetting 支払基本設定マスタ
     */
    public PaymentSetting getPaymentSetting() {
        return paymentSetting;
    }

    /**
     * 支払基本設定マスタを設定する
     *
     * @param paymentSetting 支払基本設定マスタ
     */
    public void setPaymentSetting(PaymentSetting paymentSetting) {
        // Keeps the caller's PaymentSetting object. Clones share it, so changes made through one
        // copy are seen by all.
        this.paymentSetting = paymentSetting;
    }

    /**
     * 支払方法マスタを取得する
     *
     * @return paymentMethod 支払方法マスタ
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * 支払方法マスタを設定する
     *
     * @param paymentMethod 支払方法マスタ
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // Shared with clones in the same way as paymentSetting. Setting a new PaymentMethod does
        // not update paymentMethodCode or paymentMethodName.
        this.paymentMethod = paymentMethod;
    }

    /**
     * 得意先名を取得する
     *
     * @return customerNames
     */
    public String getCustomerNames() {
        return customerNames;
    }

    /**
     * 得意先名を設定する
     *
     * @param customerNames
     */
    public void setCustomerNames(String customerNames) {
        this.customerNames = customerNames;
    }

    /**
     * 行No.を取得する
     *
     * @return slipRowNo
     */
    public int getSlipRowNo() {
        return slipRowNo;
    }

    /**
     * 行No.を設定する
     *
     * @param slipRowNo
     */
    public void setSlipRowNo(int slipRowNo) {
        // Independent of the other two row-number fields, so copying a row number means setting
        // each one that is needed.
        this.slipRowNo = slipRowNo;
    }

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public PaymentMethodModify clone() {
        // The covariant return type lets callers use the copy as a PaymentMethodModify without a
        // cast. Replacing a field on the copy leaves the original untouched, but mutating a shared
        // Date does not.
        try {
            // super.clone() copies fields one by one. The copy shares every Date, BigDecimal,
            // PaymentSetting and PaymentMethod object with this one. Only the int fields and the
            // String references become independent.
            return (PaymentMethodModify) super.clone();
        } catch (CloneNotSupportedException ex) {
            // The checked CloneNotSupportedException is rethrown inside the unchecked
            // TRuntimeException with the cause attached, so callers of clone() need no try/catch.
            throw new TRuntimeException(ex);
        }
    }
}
