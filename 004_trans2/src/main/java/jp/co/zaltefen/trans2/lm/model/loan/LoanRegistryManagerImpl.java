/*
 * Business layer for loan registration that builds search conditions and hands each operation to a
 * LoanRegistryDao looked up from the component container. entry saves a loan in a fixed order:
 * principal header, then swap debit and swap credit headers, then the three detail lists. Before a
 * header is saved, it is checked for existence if it has no input date yet. get, lock and unlock
 * cooperate so that a loan opened for modification is locked by its header. Deletion is logical or
 * physical depending on a server configuration flag.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.SwapType;
import jp.co.zaltefen.trans2.lm.excel.LoanRegistryExcel;
import jp.co.zaltefen.trans2.lm.excel.LoanRegistrySummaryExcel;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 借入金登録 管理クラス
 */
public class LoanRegistryManagerImpl extends TModel implements LoanRegistryManager {

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager#entry
	 */
	@Override
	public Loan entry(Loan loan) throws TException {

		// The DAO is fetched on each call and not kept in a field; every DAO-using method here
		// does the same.
		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		LoanHeader header = null;
		List<LoanDetail> details = null;
		LoanRegistrySearchCondition con = null;

		// 本体借入伝票
		header = loan.getHeader(CapitalType.Principal);
		// With no principal header, the result update and all swap handling are skipped.
		if (header != null) {

			// insert
			if (header.getINP_DATE() == null) {
				// 存在チェック
				checkExists(header);
			}

			// 登録
			dao.entry(header);

			// 主伝票を取得結果で更新
			con = new LoanRegistrySearchCondition();
			// The key is company, loan number and capital type from the principal header, and the
			// loan's results travel to dao.update as the result list.
			con.setCompanyCode(header.getCompanyCode());
			con.setLoanNo(header.getLMH_KARI_NO());
			con.setCapitalType(header.getLMH_CAPITAL_KBN());
			con.setResultList(loan.getResults());
			dao.update(con);

			// When swaps are not used, the SwapDebit and SwapCredit rows of this loan number are
			// deleted. This happens before the swap headers below are entered, so any swap headers
			// passed in the same call are written after the deletion.
			if (SwapType.NotUse.equals(header.getLMH_SWAP_KBN())) {
				// スワップ情報が無ければ、既存のスワップを削除
				con = new LoanRegistrySearchCondition();
				con.setCompanyCode(header.getCompanyCode());
				con.setLoanNo(header.getLMH_KARI_NO());
				// These go into the capital-type list, which getCapitalTypeList turns into int
				// values; the single capitalType stays null here.
				con.addCapitalType(CapitalType.SwapDebit);
				con.addCapitalType(CapitalType.SwapCredit);
				dao.delete(con);

			} else {
				// 既存のスワップを更新
				dao.updateSwap(header);
			}

		}

		// スワップ借方伝票
		header = loan.getHeader(CapitalType.SwapDebit);
		// Same existence check and entry as the principal header, but with no result update or
		// swap handling.
		if (header != null) {

			// insert
			if (header.getINP_DATE() == null) {
				// 存在チェック
				checkExists(header);
			}

			dao.entry(header);
		}

		// スワップ貸方伝票
		header = loan.getHeader(CapitalType.SwapCredit);
		if (header != null) {
			// insert
			if (header.getINP_DATE() == null) {
				// 存在チェック
				checkExists(header);
			}

			dao.entry(header);
		}

		// 本体明細部
		details = loan.getDetails(CapitalType.Principal);
		// Details are written only after all headers; a null or empty list is skipped.
		if (details != null && !details.isEmpty()) {
			dao.entry(details);
		}

		// スワップ借方明細部
		details = loan.getDetails(CapitalType.SwapDebit);
		if (details != null && !details.isEmpty()) {
			dao.entry(details);
		}

		// スワップ貸方明細部
		details = loan.getDetails(CapitalType.SwapCredit);
		if (details != null && !details.isEmpty()) {
			dao.entry(details);
		}

		// Returns the same Loan instance that was passed in.
		return loan;
	}

	@Override
	public void delete(LoanRegistrySearchCondition condition) throws TException {
		// The logical-delete flag is overwritten here, so any value the caller set on the
		// condition is ignored.
		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		// 論理削除フラグ
		condition.setDeleteLogical(isDeleteLogical());

		// 削除
		dao.delete(condition);
	}

	/**
	 * @return 論理削除か
	 */
	protected boolean isDeleteLogical() {
		// Logical deletion is the default; this returns false only when the physical-delete server
		// flag is on.
		return !ServerConfig.isFlagOn("trans.LM0010.delete.physical");
	}

	@Override
	public Loan get(LoanRegistrySearchCondition condition) throws TException {
		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		// 主伝票取得
		List<Loan> results = dao.get(condition);

		// No match gives null rather than an empty Loan, and only the first of several results is
		// used.
		if (results == null || results.isEmpty()) {
			return null;
		}

		// 主伝票
		Loan loan = results.get(0);

		// サブ伝票取得
		loan.synchLoanSlip();

		if (condition.isModify()) {
			// 修正の場合はロックする

			List<LoanHeader> headers = new ArrayList<LoanHeader>();
			// The lock covers exactly the loaded loan's header, because the condition's result
			// list is replaced with a one-element list.
			headers.add(loan.getHeader());
			condition.setResultList(headers);

			dao.lock(condition);
		}

		return loan;
	}

	@Override
	public byte[] getSummaryExcel(LoanRegistrySearchCondition condition) throws TException {

		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		// データ取得
		List<LoanHeader> list = dao.getSummary(condition);

		// No data gives null instead of a workbook; getExcel below has no such check.
		if (list == null || list.isEmpty()) {
			return null;
		}

		// Excel
		LoanRegistrySummaryExcel layout = createSummaryExcelLayout();
		return layout.getExcel(condition.getCompany(), condition.getControl(), list);
	}

	/**
	 * Excelクラス生成
	 * 
	 * @return Excelクラス
	 */
	protected LoanRegistrySummaryExcel createSummaryExcelLayout() {
		// Built with the current user's language. It is protected, so a subclass can override it
		// to supply another layout.
		return new LoanRegistrySummaryExcel(getUser().getLanguage());
	}

	@Override
	public List<LoanHeader> getSummary(LoanRegistrySearchCondition condition) throws TException {
		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		// データ取得
		return dao.getSummary(condition);
	}

	@Override
	public byte[] getExcel(LoanRegistrySearchCondition condition) throws TException {

		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		// データ取得
		List<Loan> list = dao.get(condition);

		// Excel
		LoanRegistryExcel layout = createExcelLayout();
		return layout.getExcel(condition.getCompany(), condition.getControl(), list);
	}

	/**
	 * Excelクラス生成
	 * 
	 * @return Excelクラス
	 */
	protected LoanRegistryExcel createExcelLayout() {
		return new LoanRegistryExcel(getUser().getLanguage());
	}

	@Override
	public void lock(LoanRegistrySearchCondition condition) throws TException {

		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		// 通算ロックの場合
		if (condition.isUnify()) {
			// 通算口座のみチェック
			List<String> result = dao.checkUnify(condition);

			// 件数=0の場合：処理継続
			if (result != null && !result.isEmpty()) {

				// 件数>0の場合：エラーメッセージ
				String contractTypeName = ContractType.getName(condition.getContractType());

				// Each number returned by checkUnify becomes one message, prefixed with the
				// contract type name.
				List<Message> msgList = new ArrayList<Message>();

				for (String no : result) {
					Message msg = new Message();

					msg.setMessage(contractTypeName + getMessage("I00460", new Object[] { no }), new Object[0]);
					msgList.add(msg);
				}

				// Throwing here means dao.lock never runs. The headline joins word texts with the
				// repayment-term start date formatted by DateUtil.toYMDString.
				throw new TMessageListException(getWord("CLM0385") + DateUtil.toYMDString(condition
					.getRepaymentTermDateFrom()) + getWord("CLM0386") + contractTypeName + getWord("CLM0387"), msgList);
			}
		}

		// Reached for non-unified conditions, and for unified ones whose check returned null or
		// empty.
		dao.lock(condition);
	}

	@Override
	public void unlock(LoanRegistrySearchCondition condition) throws TException {
		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);
		dao.unlock(condition);
	}

	@Override
	public void unlockAll() throws TException {
		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);
		// Uses the model's own company code; the overload below takes the code explicitly.
		dao.unlockAll(getCompanyCode());
	}

	@Override
	public void unlockAll(String companyCode) throws TException {
		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);
		dao.unlockAll(companyCode);
	}

	@Override
	public void checkOtherCreatedLoanSlip(ContractType type, List<LoanInfo> loanList) throws TException {

		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		dao.checkOtherCreatedLoanSlip(type, loanList);
	}

	@Override
	public void checkOtherCreatedRepaySlip(ContractType type, List<LoanInfo> loanList) throws TException {

		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		dao.checkOtherCreatedRepaySlip(type, loanList);

	}

	/**
	 * 存在チェック
	 * 
	 * @param header
	 * @throws TException
	 */
	public void checkExists(LoanHeader header) throws TException {

		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		// The key is company, loan number and capital type, taken from the header; entry calls
		// this for headers that have no input date.
		LoanRegistrySearchCondition con = new LoanRegistrySearchCondition();
		con.setCompanyCode(header.getCompanyCode());
		con.setLoanNo(header.getLMH_KARI_NO());
		con.setCapitalType(header.getLMH_CAPITAL_KBN());

		dao.checkExists(con);
	}

	/**
	 * 非存在チェック
	 * 
	 * @param header
	 * @throws TException
	 */
	public void checkNotExists(LoanHeader header) throws TException {

		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		// Builds the same key as checkExists but delegates to the opposite DAO check.
		LoanRegistrySearchCondition con = new LoanRegistrySearchCondition();
		con.setCompanyCode(header.getCompanyCode());
		con.setLoanNo(header.getLMH_KARI_NO());
		con.setCapitalType(header.getLMH_CAPITAL_KBN());

		dao.checkNotExists(con);
	}

	@Override
	public void checkUnificationRepaySlip(List<LoanInfo> loanList, boolean delFlag) throws TException {
		LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);

		dao.checkUnificationRepaySlip(loanList, delFlag);

	}
}
