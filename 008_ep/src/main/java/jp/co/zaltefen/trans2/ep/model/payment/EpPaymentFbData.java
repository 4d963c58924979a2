package jp.co.zaltefen.trans2.ep.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Entity
 */
public class EpPaymentFbData extends TransferBase {
	/** 会社コード*/
	protected String companyCode;
	/** 依頼人CD */
	protected String furiCbkCode;
	/** 社員コード（取引先コード） */
	protected String employeeCode;
	/** 支払期日*/
	protected Date furiDate;
	/** 金融機関CD */
	protected String furiBnkCode;
	/** 支店CD */
	protected String furiStnCode;
	/** 控除後金額 */
	protected BigDecimal furiKin;
	/** 入力担当 */
	protected String userId;
	/** 受付No */
	protected String acceptNo;
	/** 依頼人コード */
	protected String cbkCbkCode;
	/** 依頼人請求者番号 */
	protected String cbkIraiCode;
	/** 依頼人請求者名 */
	protected String cbkIraiName;
	/** 依頼人預金種目区分  */
	protected int cbkYknKbn;
	/** 依頼人預金番号 */
	protected String cbkYknNo;
	/** 受取人銀行コード  */
	protected String empFuriBnkCode;
	/** 受取人支店コード */
	protected String empFuriStnCode;
	/** 受取人預金種目区分 */
	protected int empKozaKbn;
	/** 受取人預金番号 */
	protected String empYknNo;
	/** 受取人預金種目カナ */
	protected String empYknKana;
	/** 受取人名 */
	protected String empName;
	/** 通貨の小数点以下精度 */
	protected int decKeta;
	/** 振込仕向銀行コード */
	protected String bankTransferCode;
	/** 振込仕向支店コード */
	protected String bankTransferStnCode;
	/** 振込仕向銀行名カナ */
	protected String bankTransferKanaCode;
	/** 振込仕向支店名カナ */
	protected String bankTransferStnKanaCode;
	/** 振込依頼人銀行名カナ */
	protected String drawingBankKanaCode;
	/** 振込依頼人支店カナ*/
	protected String drawingBankStnKanaCode;
	
	/**
	 * 会社コードを取得する。
	 * 
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}
	
	/**
	 * 会社コードを設定する。
	 * 
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	
	/**
	 * 依頼人CDを取得する。
	 * 
	 * @return furiCbkCode
	 */
	public String getFuriCbkCode() {
		return furiCbkCode;
	}
	
	/**
	 * 依頼人CDを設定する。
	 * 
	 * @param furiCbkCode furiCbkCode
	 */
	public void setFuriCbkCode(String furiCbkCode) {
		this.furiCbkCode = furiCbkCode;
	}
	
	/**
	 * 社員コード（取引先コード）を取得する。
	 * 
	 * @return employeeCode
	 */
	public String getEmployeeCode() {
		// Read from SFR_EMP_CODE. The employee fields below are null when no EMP_MST row matches
		// this code.
		return employeeCode;
	}

	/**
	 * 社員コード（取引先コード）を設定する。
	 * 
	 * @param employeeCode employeeCode
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	
	/**
	 * 支払期日を取得する。
	 * 
	 * @return furiDate
	 */
	public Date getFuriDate() {
		// Read with getDate from SFR_FURI_DATE. The join also requires it to equal the control
		// record's CNT_FURI_DATE.
		return furiDate;
	}
	
	/**
	 * 支払期日を設定する。
	 * 
	 * @param furiDate furiDate
	 */
	public void setFuriDate(Date furiDate) {
		this.furiDate = furiDate;
	}

	/**
	 * 金融機関CDを取得する。
	 * 
	 * @return furiBnkCode
	 */
	public String getFuriBnkCode() {
		return furiBnkCode;
	}
	
	/**
	 * 金融機関CDを設定する。
	 * 
	 * @param furiBnkCode furiBnkCode
	 */
	public void setFuriBnkCode(String furiBnkCode) {
		this.furiBnkCode = furiBnkCode;
	}

	/**
	 * 支店CDを取得する。
	 * 
	 * @return furiStnCode
	 */
	public String getFuriStnCode() {
		return furiStnCode;
	}
	
	/**
	 * 支店CDを設定する。
	 * 
	 * @param furiStnCode furiStnCode
	 */
	public void setFuriStnCode(String furiStnCode) {
		this.furiStnCode = furiStnCode;
	}

	/**
	 * 控除後金額を取得する。
	 * 
	 * @return furiKin
	 */
	public BigDecimal getFuriKin() {
		// Holds SUM(SFR_FURI_KIN) over all payment rows sharing the grouped columns. One instance
		// can stand for several rows to the same payee and bank.
		return furiKin;
	}
	
	/**
	 * 控除後金額を設定する。
	 * 
	 * @param furiKin furiKin
	 */
	public void setFuriKin(BigDecimal furiKin) {
		this.furiKin = furiKin;
	}
	
	/**
	 * 入力担当を取得する。
	 * 
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}
	
	/**
	 * 入力担当を設定する。
	 * 
	 * @param userId userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * acceptNo を取得します。
	 * 
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		// Read from ctl.CNT_UTK_NO, which the query restricts to the accept number in the search
		// condition.
		return acceptNo;
	}
	
	/**
	 * acceptNo を設定します。
	 * 
	 * @param acceptNo acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}
	
	/**
	 * 依頼人コードを取得する。
	 * 
	 * @return cbkCbkCode
	 */
	public String getCbkCbkCode() {
		// Null when no requester master row matches, while furiCbkCode still holds the code from
		// the payment data.
		return cbkCbkCode;
	}
	
	/**
	 * 依頼人コードを設定する。
	 * 
	 * @param cbkCbkCode cbkCbkCode
	 */
	public void setCbkCbkCode(String cbkCbkCode) {
		this.cbkCbkCode = cbkCbkCode;
	}
	
	/**
	 * 依頼人請求者番号を取得する。
	 * 
	 * @return cbkIraiCode
	 */
	public String getCbkIraiCode() {
		// Filled from the master column CBK_IRAI_EMP_CODE.
		return cbkIraiCode;
	}

	/**
	 * 依頼人請求者番号を設定する。
	 * 
	 * @param cbkIraiCode cbkIraiCode
	 */
	public void setCbkIraiCode(String cbkIraiCode) {
		this.cbkIraiCode = cbkIraiCode;
	}
	
	/**
	 * 依頼人請求者名を取得する。
	 * 
	 * @return cbkIraiName
	 */
	public String getCbkIraiName() {
		return cbkIraiName;
	}

	/**
	 * 依頼人請求者名を設定する。
	 * 
	 * @param cbkIraiName cbkIraiName
	 */
	public void setCbkIraiName(String cbkIraiName) {
		this.cbkIraiName = cbkIraiName;
	}
	
	/**
	 * 依頼人預金種目区分を取得する。
	 * 
	 * @return cbkYknKbn
	 */
	public int getCbkYknKbn() {
		// Read with ResultSet.getInt from a left-joined master, so a missing requester row gives
		// 0, not null.
		return cbkYknKbn;
	}

	/**
	 * 依頼人預金種目区分を設定する。
	 * 
	 * @param cbkYknKbn cbkYknKbn
	 */
	public void setCbkYknKbn(int cbkYknKbn) {
		this.cbkYknKbn = cbkYknKbn;
	}
	
	/**
	 * 依頼人預金番号を取得する。
	 * 
	 * @return cbkYknNo
	 */
	public String getCbkYknNo() {
		return cbkYknNo;
	}

	/**
	 * 依頼人預金番号を設定する。
	 * 
	 * @param cbkYknNo cbkYknNo
	 */
	public void setCbkYknNo(String cbkYknNo) {
		this.cbkYknNo = cbkYknNo;
	}
	
	/**
	 * 受取人銀行コードを取得する。
	 * 
	 * @return empFuriBnkCode
	 */
	public String getEmpFuriBnkCode() {
		// Taken from the employee master. It is also the key used to find bankTransferCode, so the
		// two agree whenever that bank row exists.
		return empFuriBnkCode;
	}

	/**
	 * 受取人銀行コードを設定する。
	 * 
	 * @param empFuriBnkCode empFuriBnkCode
	 */
	public void setEmpFuriBnkCode(String empFuriBnkCode) {
		this.empFuriBnkCode = empFuriBnkCode;
	}
	
	/**
	 * 受取人支店コードを取得する。
	 * 
	 * @return empFuriStnCode
	 */
	public String getEmpFuriStnCode() {
		return empFuriStnCode;
	}

	/**
	 * 受取人支店コードを設定する。
	 * 
	 * @param empFuriStnCode empFuriStnCode
	 */
	public void setEmpFuriStnCode(String empFuriStnCode) {
		this.empFuriStnCode = empFuriStnCode;
	}
	
	/**
	 * 受取人預金種目区分を取得する。
	 * 
	 * @return empKozaKbn
	 */
	public int getEmpKozaKbn() {
		// Read with getInt from the left-joined employee master, so a missing employee gives 0.
		return empKozaKbn;
	}
	
	/**
	 * 受取人預金種目区分を設定する。
	 * 
	 * @param empKozaKbn empKozaKbn
	 */
	public void setEmpKozaKbn(int empKozaKbn) {
		this.empKozaKbn = empKozaKbn;
	}
	
	/**
	 * 受取人預金番号を取得する。
	 * 
	 * @return empYknNo
	 */
	public String getEmpYknNo() {
		return empYknNo;
	}
	
	/**
	 * 受取人預金番号を設定する。
	 * 
	 * @param empYknNo empYknNo
	 */
	public void setEmpYknNo(String empYknNo) {
		this.empYknNo = empYknNo;
	}
	
	/**
	 * 受取人預金種目カナを取得する。
	 * 
	 * @return empYknKana
	 */
	public String getEmpYknKana() {
		return empYknKana;
	}

	/**
	 * 受取人預金種目カナを設定する。
	 * 
	 * @param empYknKana empYknKana
	 */
	public void setEmpYknKana(String empYknKana) {
		this.empYknKana = empYknKana;
	}
	
	/**
	 * 受取人名を取得する。
	 * 
	 * @return empName
	 */
	public String getEmpName() {
		return empName;
	}

	/**
	 * 受取人名を設定する。
	 * 
	 * @param empName empName
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	
	/**
	 * 通貨の小数点以下精度を取得する。
	 * 
	 * @return decKeta
	 */
	public int getDecKeta() {
		// Read with getInt from the left-joined currency master. It is 0 when the company or its
		// currency row is missing.
		return decKeta;
	}
	
	/**
	 * 通貨の小数点以下精度を設定する。
	 * 
	 * @param decKeta decKeta
	 */
	public void setDecKeta(int decKeta) {
		this.decKeta = decKeta;
	}
	
	/**
	 * 振込仕向銀行コードを取得する。
	 * 
	 * @return bankTransferCode
	 */
	public String getBankTransferCode() {
		// Filled from the employee's bank master row (EMP_BNK_CODE), not from furiBnkCode. It is
		// null when no such bank row exists.
		return bankTransferCode;
	}

	/**
	 * 振込仕向銀行コードを設定する。
	 * 
	 * @param bankTransferCode bankTransferCode
	 */
	public void setBankTransferCode(String bankTransferCode) {
		this.bankTransferCode = bankTransferCode;
	}
	
	/**
	 * 振込仕向支店コードを取得する。
	 * 
	 * @return bankTransferStnCode
	 */
	public String getBankTransferStnCode() {
		return bankTransferStnCode;
	}

	/**
	 * 振込仕向支店コードを設定する。
	 * 
	 * @param bankTransferStnCode bankTransferStnCode
	 */
	public void setBankTransferStnCode(String bankTransferStnCode) {
		this.bankTransferStnCode = bankTransferStnCode;
	}

	/**
	 * 振込仕向銀行名カナを取得する。
	 * 
	 * @return bankTransferKanaCode
	 */
	public String getBankTransferKanaCode() {
		// Filled from BNK_KANA of the employee's bank master row.
		return bankTransferKanaCode;
	}

	/**
	 * 振込仕向銀行名カナを設定する。
	 * 
	 * @param bankTransferKanaCode bankTransferKanaCode
	 */
	public void setBankTransferKanaCode(String bankTransferKanaCode) {
		this.bankTransferKanaCode = bankTransferKanaCode;
	}

	/**
	 * 振込仕向支店名カナを取得する。
	 * 
	 * @return bankTransferStnKanaCode
	 */
	public String getBankTransferStnKanaCode() {
		return bankTransferStnKanaCode;
	}

	/**
	 * 振込仕向支店カナを設定する。
	 * 
	 * @param bankTransferStnKanaCode bankTransferStnKanaCode
	 */
	public void setBankTransferStnKanaCode(String bankTransferStnKanaCode) {
		this.bankTransferStnKanaCode = bankTransferStnKanaCode;
	}

	/**
	 * 振込依頼人銀行名カナを取得する。
	 * 
	 * @return drawingBankKanaCode
	 */
	public String getDrawingBankKanaCode() {
		// Filled from the BNK_MST row matched on furiBnkCode and furiStnCode from the payment
		// data.
		return drawingBankKanaCode;
	}

	/**
	 * 振込依頼人銀行名カナを設定する。
	 * 
	 * @param drawingBankKanaCode drawingBankKanaCode
	 */
	public void setDrawingBankKanaCode(String drawingBankKanaCode) {
		this.drawingBankKanaCode = drawingBankKanaCode;
	}

	/**
	 * 振込依頼人支店カナコードを取得する。
	 * 
	 * @return drawingBankStnKanaCode
	 */
	public String getDrawingBankStnKanaCode() {
		return drawingBankStnKanaCode;
	}

	/**
	 * 振込依頼人支店カナコードを設定する。
	 * 
	 * @param drawingBankStnKanaCode drawingBankStnKanaCode
	 */
	public void setDrawingBankStnKanaCode(String drawingBankStnKanaCode) {
		this.drawingBankStnKanaCode = drawingBankStnKanaCode;
	}

}
