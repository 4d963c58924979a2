package jp.co.zaltefen.trans2.lm.model.paymentchange;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 元利金返済表帳票用出力ヘルパーの抽出条件
 */
public class PaymentChangeGetterCondition extends TransferBase implements Cloneable {
	
	/**
	 * 出力タイプ
	 */
	public enum OutputType {
		
		/** 上期 */
		PreviousPeriod,
		/** 下期 */
		NextPeriod,
		/** 年度展開 */
		Year,
		/** 四半期 */
		Quarter,
	}
	
	@Override
	public PaymentChangeGetterCondition clone() {
		try {
			// super.clone is a shallow copy, so company, objectYM, the search condition list and
			// lmCtl are shared with the original. Replacing a field through a setter on the copy
			// leaves the original alone. Changing a shared object in place changes both.
			return (PaymentChangeGetterCondition)super.clone();
		} catch (CloneNotSupportedException ex) {
			// This class implements Cloneable, so the exception is not expected. It is wrapped
			// unchecked so clone has no checked throws clause.
			throw new TRuntimeException(ex);
		}
	}
	
	/** 会社 */
	protected Company company = null;
	
	/** 対象年月 */
	protected Date objectYM = null;

	/** 上期/下期区分 */
	protected OutputType outputType = null;
	
	/** 開始借入番号 */
	protected String startBorrowNo;

	/** 終了借入番号 */
	protected String endBorrowNo;
	
	/** 表示条件 */
	protected List<LoanManagementAngleSearchCondition> managementAngleSearchConditions = null;
	
	/** 集計 */
	protected boolean outputSum = false;
	
	/** シミュレーション */
	protected SimulationDivision simulationDivision = null;
	
	/** 機軸通貨出力 */
	protected boolean outputKeyCurrency = true;
	
	/** 契約種別 */
	protected ContractType contractType = null;
	
	/** 管理制御 */
	protected LM_CTL_MST lmCtl = null;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 設定する company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return objectYM
	 */
	public Date getObjectYM() {
		return objectYM;
	}

	/**
	 * @param objectYM 設定する objectYM
	 */
	public void setObjectYM(Date objectYM) {
		// Stores the Date reference; the manager's year loop sets a new Date on each clone rather
		// than changing this one.
		this.objectYM = objectYM;
	}

	/**
	 * 管理軸抽出条件リストを取得します。
	 * @return 管理軸抽出条件リスト
	 */
	public List<LoanManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return managementAngleSearchConditions;
	}

	/**
	 * 管理軸抽出条件リストを設定します。
	 * @param managementAngleSearchConditions 管理軸抽出条件リスト
	 */
	public void setManagementAngleSearchConditions(List<LoanManagementAngleSearchCondition> managementAngleSearchConditions) {
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}
	
	/**
	 * 上期/下期区分を取得します。
	 * @return 上期/下期区分
	 */
	public OutputType getOutputType() {
		// May be null. The manager treats null, PreviousPeriod and NextPeriod alike and uses the
		// monthly layout for them.
		return outputType;
	}

	/**
	 * 上期/下期区分を設定します。
	 * @param outputType
	 */
	public void setOutputType(OutputType outputType) {
		this.outputType = outputType;
	}

	/**
	 * 開始借入番号を取得します。
	 * @return 開始借入番号
	 */
	public String getStartBorrowNo() {
		return startBorrowNo;
	}

	/**
	 * 開始借入番号を設定します。
	 * @param strKariNo 開始借入番号
	 */
	public void setStartBorrowNo(String strKariNo) {
		this.startBorrowNo = strKariNo;
	}

	/**
	 * 終了借入番号を取得します。
	 * @return 終了借入番号
	 */
	public String getEndBorrowNo() {
		return endBorrowNo;
	}

	/**
	 * 終了借入番号を設定します。
	 * @param endKariNo 終了借入番号
	 */
	public void setEndBorrowNo(String endKariNo) {
		this.endBorrowNo = endKariNo;
	}
	
	/**
	 * 合計額出力要否取得
	 * @return 合計額出力要否
	 */
	public boolean isOutputSum() {
		return outputSum;
	}

	/**
	 * 合計額出力要否設定
	 * @param outputSum
	 */
	public void setOutputSum(boolean outputSum) {
		this.outputSum = outputSum;
	}

	/**
	 * @return simulationDivision
	 */
	public SimulationDivision getSimulationDivision() {
		return simulationDivision;
	}

	/**
	 * @param simulationDivision 設定する simulationDivision
	 */
	public void setSimulationDivision(SimulationDivision simulationDivision) {
		this.simulationDivision = simulationDivision;
	}
	
	/**
	 * 機軸通貨出力するかの取得
	 * @return 機軸通貨出力するか
	 */
	public boolean isOutputKeyCurrency() {
		// Defaults to true when never set.
		return outputKeyCurrency;
	}

	/**
	 * 機軸通貨出力するかの設定
	 * @param outputKeyCurrency
	 */
	public void setOutputKeyCurrency(boolean outputKeyCurrency) {
		this.outputKeyCurrency = outputKeyCurrency;
	}

	/**
	 * 契約種別取得
	 * @return contractType 契約種別
	 */
	public ContractType getContractType() {
		return contractType;
	}

	/**
	 * 契約種別設定
	 * @param contractType 契約種別
	 */
	public void setContractType(ContractType contractType) {
		this.contractType = contractType;
	}

	/**
	 * 管理制御取得
	 * @return lmCtl 管理制御
	 */
	public LM_CTL_MST getLmCtl() {
		return lmCtl;
	}

	/**
	 * 管理制御設定
	 * @param lmCtl 管理制御
	 */
	public void setLmCtl(LM_CTL_MST lmCtl) {
		this.lmCtl = lmCtl;
	}
}
