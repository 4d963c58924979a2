package jp.co.zaltefen.trans2.ap.model.foreign;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 「外貨送金依頼書」明細データクラス
 */
public class AbroadRemittanceReqDetail extends LedgerSheetDetail {

    /** 送金日付 */
    protected Date remittanceDate = null;

    /** 送金種別 */
    protected String remittanceType = "";

    /** 支払方法 */
    protected String paymentMethod = "";

    /** 支払銀行手数料 */
    protected String payBankComm = "";

    /** 送金金額 */
    protected BigDecimal remittanceAmount = BigDecimal.ZERO;

    /** 通貨コード */
    protected String currencyCode = "";

    /** 通貨小数点 */
    protected int decimalPoint = 0;

    /** 取引先英字社名 */
    protected String clientEnglishName = "";

    /** 振込銀行名 */
    protected String transferBank = "";

    /** 振込支店名 */
    protected String transferBranch = "";

    /** 住所（振込銀行） */
    protected String transferBankAddress = "";

    /** 口座番号 */
    protected String accountNo = "";

    /** 受取人名 */
    protected String recipientName = "";

    /** 住所（受取人） */
    protected String recipientAddress = "";

    /** 受取人へのメッセージ */
    protected String messageToRecipient = "";

    /** 送金目的 */
    protected String remittancePurpose = "";

    /** ライセンス番号 */
    protected String licenceNo = "";

    /** ライセンス日付 */
    protected String licenceDate = "";

    /** 予約番号 */
    protected String reservationNumber = null;

    /** 赤伝の精算方法 */
    protected String replacedMoneySettMethod = "";
    
    /** 赤伝の引落支店 */
    protected String replacedMoneyWithdrawingBranchCode = "";
    
    /** 赤伝の引落預金種目 */
    protected String replacedMoneyWithdrawingDepositType = "";
    
    /** 赤伝の引落口座番号 */
    protected String replacedMoneyWithdrawingAccountNo = "";
    
    /** 支払銀行名 */
    protected String payingBank = "";
    
    /** 支払支店名 */
    protected String payingBranch = "";
    
    /** 支払/経由銀行住所 */
    protected String payingBankAddr = "";
    
    /** 経由銀行名 */
    protected String intermediaryBank = "";
    
    /** 経由支店名 */
    protected String intermediaryBranch = "";
    
    /** 経由銀行住所 */
    protected String intermediaryBankAddr = "";


    /**
     * @return remittanceDate
     */
    public Date getRemittanceDate() {
        // Returns the stored Date instance itself, so a caller that changes it also changes this
        // detail. It starts as null, unlike the String fields, until a date is set.
        return remittanceDate;
    }

    /**
     * @param remittanceDate 設定する remittanceDate
     */
    public void setRemittanceDate(Date remittanceDate) {
        // Setters in this class store the argument as given with no null check. The empty-string
        // and zero defaults hold only until a caller passes null.
        this.remittanceDate = remittanceDate;
    }

    /**
     * @return remittanceType
     */
    public String getRemittanceType() {
        return remittanceType;
    }

    /**
     * @param remittanceType 設定する remittanceType
     */
    public void setRemittanceType(String remittanceType) {
        // getDetail always stores the fixed value "1" here.
        this.remittanceType = remittanceType;
    }

    /**
     * @return paymentMethod
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * @param paymentMethod 設定する paymentMethod
     */
    public void setPaymentMethod(String paymentMethod) {
        // getDetail always stores an empty string, so this is blank on every detail row it builds.
        this.paymentMethod = paymentMethod;
    }

    /**
     * @return payBankComm
     */
    public String getPayBankComm() {
        return payBankComm;
    }

    /**
     * @param payBankComm 設定する payBankComm
     */
    public void setPayBankComm(String payBankComm) {
        // Holds the display word chosen by getPayBankCommType, not the raw fee code.
        this.payBankComm = payBankComm;
    }

    /**
     * @return remittanceAmount
     */
    public BigDecimal getRemittanceAmount() {
        // Starts as BigDecimal.ZERO rather than null, but the setter does not keep that guarantee.
        return remittanceAmount;
    }

    /**
     * @param remittanceAmount 設定する remittanceAmount
     */
    public void setRemittanceAmount(BigDecimal remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode 設定する currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return decimalPoint
     */
    public int getDecimalPoint() {
        return decimalPoint;
    }

    /**
     * @param decimalPoint 設定する decimalPoint
     */
    public void setDecimalPoint(int decimalPoint) {
        // Stored as given with no range check. getDetail copies it from the bean's dEC_KETA value.
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return clientEnglishName
     */
    public String getClientEnglishName() {
        return clientEnglishName;
    }

    /**
     * @param clientEnglishName 設定する clientEnglishName
     */
    public void setClientEnglishName(String clientEnglishName) {
        this.clientEnglishName = clientEnglishName;
    }

    /**
     * @return transferBank
     */
    public String getTransferBank() {
        return transferBank;
    }

    /**
     * @param transferBank 設定する transferBank
     */
    public void setTransferBank(String transferBank) {
        this.transferBank = transferBank;
    }

    /**
     * @return transferBranch
     */
    public String getTransferBranch() {
        return transferBranch;
    }

    /**
     * @param transferBranch 設定する transferBranch
     */
    public void setTransferBranch(String transferBranch) {
        this.transferBranch = transferBranch;
    }

    /**
     * @return transferBankAddress
     */
    public String getTransferBankAddress() {
        return transferBankAddress;
    }

    /**
     * @param transferBankAddress 設定する transferBankAddress
     */
    public void setTransferBankAddress(String transferBankAddress) {
        this.transferBankAddress = transferBankAddress;
    }

    /**
     * @return accountNo
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * @param accountNo 設定する accountNo
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * @return recipientName
     */
    public String getRecipientName() {
        return recipientName;
    }

    /**
     * @param recipientName 設定する recipientName
     */
    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    /**
     * @return recipientAddress
     */
    public String getRecipientAddress() {
        return recipientAddress;
    }

    /**
     * @param recipientAddress 設定する recipientAddress
     */
    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    /**
     * @return messageToRecipient
     */
    public String getMessageToRecipient() {
        return messageToRecipient;
    }

    /**
     * @param messageToRecipient 設定する messageToRecipient
     */
    public void setMessageToRecipient(String messageToRecipient) {
        this.messageToRecipient = messageToRecipient;
    }

    /**
     * @return remittancePurpose
     */
    public String getRemittancePurpose() {
        return remittancePurpose;
    }

    /**
     * @param remittancePurpose 設定する remittancePurpose
     */
    public void setRemittancePurpose(String remittancePurpose) {
        this.remittancePurpose = remittancePurpose;
    }

    /**
     * @return licenceNo
     */
    public String getLicenceNo() {
        return licenceNo;
    }

    /**
     * @param licenceNo 設定する licenceNo
     */
    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    /**
     * @return licenceDate
     */
    public String getLicenceDate() {
        // Kept as a String, not a Date, so it is passed on exactly as stored, with no parsing or
        // date formatting.
        return licenceDate;
    }

    /**
     * @param licenceDate 設定する licenceDate
     */
    public void setLicenceDate(String licenceDate) {
        this.licenceDate = licenceDate;
    }

    /**
     * @return reservationNumber
     */
    public String getReservationNumber() {
        // Defaults to null, unlike the other String fields, so a detail that never had this set
        // returns null.
        return reservationNumber;
    }

    /**
     * @param reservationNumber 設定する reservationNumber
     */
    public void setReservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }
	
    /**
     * @return replacedMoneySettMethod
     */
    public String getReplacedMoneySettMethod() {
		// Holds the display text built by getRepMoneySettMethod: one word followed by a second
		// word in full-width parentheses.
		return replacedMoneySettMethod;
	}

    /**
     * @param replacedMoneySettMethod 設定する replacedMoneySettMethod
     */
	public void setReplacedMoneySettMethod(String replacedMoneySettMethod) {
		this.replacedMoneySettMethod = replacedMoneySettMethod;
	}

	/**
     * @return replacedMoneyWithdrawingBranchCode
     */
	public String getReplacedMoneyWithdrawingBranchCode() {
		// getDetail fills this from the same transfer branch code that the header keeps as
		// drawingBranchCode.
		return replacedMoneyWithdrawingBranchCode;
	}

	/**
	 * @param replacedMoneyWithdrawingBranchCode 設定する replacedMoneyWithdrawingBranchCode
	 */
	public void setReplacedMoneyWithdrawingBranchCode(String replacedMoneyWithdrawingBranchCode) {
		this.replacedMoneyWithdrawingBranchCode = replacedMoneyWithdrawingBranchCode;
	}

	/**
     * @return replacedMoneyWithdrawingDepositType
     */
	public String getReplacedMoneyWithdrawingDepositType() {
		// Holds the display name from getDepositType, not the code, and
		// getReplacedMoneyWithdrawingAcct reuses it.
		return replacedMoneyWithdrawingDepositType;
	}
	
	/**
	 * @param replacedMoneyWithdrawingDepositType 設定する replacedMoneyWithdrawingDepositType
	 */
	public void setReplacedMoneyWithdrawingDepositType(String replacedMoneyWithdrawingDepositType) {
		this.replacedMoneyWithdrawingDepositType = replacedMoneyWithdrawingDepositType;
	}

	/**
     * @return replacedMoneyWithdrawingAccountNo
     */
	public String getReplacedMoneyWithdrawingAccountNo() {
		return replacedMoneyWithdrawingAccountNo;
	}

	/**
	 * @param replacedMoneyWithdrawingAccountNo 設定する replacedMoneyWithdrawingAccountNo
	 */
	public void setReplacedMoneyWithdrawingAccountNo(String replacedMoneyWithdrawingAccountNo) {
		this.replacedMoneyWithdrawingAccountNo = replacedMoneyWithdrawingAccountNo;
	}

	/**
	 * 引落口座表示文字列「（支店）預金種目 口座番号」
	 * @return 引落口座
	 */
	public String getReplacedMoneyWithdrawingAcct() {
		// Joins branch, deposit type and account number as "（branch）type account" with full-width
		// parentheses. For example, branch "123", type "X" and account "4567" give "（123）X 4567".
		// Empty parts still leave "（）" and the space, and a null part is written as the text
		// "null" by string concatenation.
		return "（" + replacedMoneyWithdrawingBranchCode + "）"
				+ replacedMoneyWithdrawingDepositType + " "
				+ replacedMoneyWithdrawingAccountNo;
	}
	
	/**
	 * @return payingBank
     */
	public String getPayingBank() {
		return payingBank;
	}

	
	/**
	 * @param payingBank 設定する payingBank
	 */
	public void setPayingBank(String payingBank) {
		this.payingBank = payingBank;
	}

	
	/**
	 * @return payingBranch
	 */
	public String getPayingBranch() {
		return payingBranch;
	}

	
	/**
	 * @param payingBranch 設定する payingBranch
	 */
	public void setPayingBranch(String payingBranch) {
		this.payingBranch = payingBranch;
	}

	
	/**
	 * @return payingBankAddr
	 */
	public String getPayingBankAddr() {
		return payingBankAddr;
	}

	
	/**
	 * @param payingBankAddr 設定する payingBankAddr
	 */
	public void setPayingBankAddr(String payingBankAddr) {
		this.payingBankAddr = payingBankAddr;
	}

	
	/**
	 * @return intermediaryBank
	 */
	public String getIntermediaryBank() {
		return intermediaryBank;
	}

	
	/**
	 * @param intermediaryBank 設定する intermediaryBank
	 */
	public void setIntermediaryBank(String intermediaryBank) {
		this.intermediaryBank = intermediaryBank;
	}

	
	/**
	 * @return intermediaryBranch
	 */
	public String getIntermediaryBranch() {
		return intermediaryBranch;
	}

	
	/**
	 * @param intermediaryBranch 設定する intermediaryBranch
	 */
	public void setIntermediaryBranch(String intermediaryBranch) {
		this.intermediaryBranch = intermediaryBranch;
	}

	
	/**
	 * @return intermediaryBankAddr
	 */
	public String getIntermediaryBankAddr() {
		return intermediaryBankAddr;
	}

	
	/**
	 * @param intermediaryBankAddr 設定する intermediaryBankAddr
	 */
	public void setIntermediaryBankAddr(String intermediaryBankAddr) {
		this.intermediaryBankAddr = intermediaryBankAddr;
	}

}
