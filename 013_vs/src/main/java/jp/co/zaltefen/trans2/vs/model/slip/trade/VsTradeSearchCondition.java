package jp.co.zaltefen.trans2.vs.model.slip.trade;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;

/**
 * 自動起票の対象取引の検索条件: 会社、処理月、取引区分
 */
public class VsTradeSearchCondition extends TransferBase {

	/** 会社 */
	protected Company company;

	/** 処理日 (その月の取引が対象) */
	protected Date date;

	/** 取引区分 (空は全区分) */
	protected List<TransactionDivision> transactKbn = new ArrayList<TransactionDivision>();

	/** @return 会社 */
	public Company getCompany() {
		return company;
	}

	/** @param company 会社 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return 処理日 (その月の取引が対象) */
	public Date getDate() {
		return date;
	}

	/** @param date 処理日 (その月の取引が対象) */
	public void setDate(Date date) {
		this.date = date;
	}

	/** @return 取引区分 (空は全区分) */
	public List<TransactionDivision> getTransactKbn() {
		return transactKbn;
	}

	/** @param transactKbn 取引区分 (空は全区分) */
	public void setTransactKbn(List<TransactionDivision> transactKbn) {
		this.transactKbn = transactKbn;
	}

	/** @param division 対象に加える取引区分 */
	public void addTransactKbn(TransactionDivision division) {
		transactKbn.add(division);
	}

	/** @return 取引区分の値のリスト */
	public List<Integer> getTransactKbnList() {
		List<Integer> list = new ArrayList<Integer>();
		for (TransactionDivision division : transactKbn) {
			list.add(division.value);
		}
		return list;
	}
}
