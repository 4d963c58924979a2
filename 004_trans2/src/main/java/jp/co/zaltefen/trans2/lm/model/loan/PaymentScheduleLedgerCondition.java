package jp.co.zaltefen.trans2.lm.model.loan;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 支払予定表 (返済予定表) の抽出条件
 */
public class PaymentScheduleLedgerCondition extends TransferBase {

	/** 会社 */
	protected Company company;

	/** 管理制御 */
	protected LM_CTL_MST lmCtl;

	/** 支払日 From */
	protected Date paymentDateFrom;

	/** 支払日 To */
	protected Date paymentDateTo;

	/** 借入番号 */
	protected String loanNo;

	/** 表示条件 (切り口) */
	protected List<LoanManagementAngleSearchCondition> managementAngleSearchConditions;

	/** シミュレーション */
	protected SimulationDivision simulationDivision;

	/** 契約種別 */
	protected ContractType contractType;

	/** @return 会社 */
	public Company getCompany() {
		return company;
	}

	/** @param company 会社 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return 管理制御 */
	public LM_CTL_MST getLmCtl() {
		return lmCtl;
	}

	/** @param lmCtl 管理制御 */
	public void setLmCtl(LM_CTL_MST lmCtl) {
		this.lmCtl = lmCtl;
	}

	/** @return 支払日 From */
	public Date getPaymentDateFrom() {
		return paymentDateFrom;
	}

	/** @param paymentDateFrom 支払日 From */
	public void setPaymentDateFrom(Date paymentDateFrom) {
		this.paymentDateFrom = paymentDateFrom;
	}

	/** @return 支払日 To */
	public Date getPaymentDateTo() {
		return paymentDateTo;
	}

	/** @param paymentDateTo 支払日 To */
	public void setPaymentDateTo(Date paymentDateTo) {
		this.paymentDateTo = paymentDateTo;
	}

	/** @return 借入番号 */
	public String getLoanNo() {
		return loanNo;
	}

	/** @param loanNo 借入番号 */
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	/** @return 表示条件 (切り口) */
	public List<LoanManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return managementAngleSearchConditions;
	}

	/** @param managementAngleSearchConditions 表示条件 (切り口) */
	public void setManagementAngleSearchConditions(List<LoanManagementAngleSearchCondition> managementAngleSearchConditions) {
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/** @return シミュレーション */
	public SimulationDivision getSimulationDivision() {
		return simulationDivision;
	}

	/** @param simulationDivision シミュレーション */
	public void setSimulationDivision(SimulationDivision simulationDivision) {
		this.simulationDivision = simulationDivision;
	}

	/** @return 契約種別 */
	public ContractType getContractType() {
		return contractType;
	}

	/** @param contractType 契約種別 */
	public void setContractType(ContractType contractType) {
		this.contractType = contractType;
	}
}
