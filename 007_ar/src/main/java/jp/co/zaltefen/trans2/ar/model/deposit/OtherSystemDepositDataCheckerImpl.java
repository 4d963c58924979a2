/*
 * Shared helpers for concrete other-system deposit checkers: they turn a two-digit era-year date
 * into a Gregorian Date and check that a bank account exists. getJCalProperties fills the three
 * era fields that toYMD reads, so it must run first, and until then each field is -1. checkForm
 * and checkLogic are left to subclasses.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;

/**
 * 他システム入金データチェックImpl
 */
public abstract class OtherSystemDepositDataCheckerImpl extends TModel implements OtherSystemDepositDataChecker {

	/** 和暦変換　前元号の最終年 */
	protected int previousJCalFinalYear = -1;

	/** 和暦変換　前元号開始西暦 */
	protected int previousJCalStart = -1;

	/** 和暦変換　現元号開始西暦 */
	protected int currentJCalStart = -1;

	/**
	 * yymmddから西暦の日付にする
	 * 
	 * @param strDate
	 * @return 日付
	 * @throws TException
	 */
	protected Date toYMD(String strDate) throws TException {

		StringBuilder sb = null;

		try {

			// The first two characters hold the era year; a string shorter than six characters, or
			// non-digits, ends in the catch below as a TException.
			int year = Integer.valueOf(strDate.substring(0, 2).trim());

			// Only the configured final year of the previous era counts from the previous era
			// start; every other year, and all years when that setting is -1, counts from the
			// current one. Example with currentJCalStart 2000: "050312" gives year 5, then 2005.
			if (previousJCalFinalYear != -1 && previousJCalFinalYear == year) {
				// 前元号
				year = previousJCalStart + year;

			} else {
				// 現元号
				year = currentJCalStart + year;
			}

			// Joins year, month and day with "/", e.g. "2005/03/12", for DateUtil to parse.
			sb = new StringBuilder();
			sb.append(String.valueOf(year));
			sb.append("/");
			sb.append(strDate.substring(2, 4).trim());
			sb.append("/");
			sb.append(strDate.substring(4, 6).trim());

			return DateUtil.toYMDDate(sb.toString());

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * bankaccountが存在するか否か
	 * 
	 * @param companyCode
	 * @param bankCode
	 * @param branchCode
	 * @param depositKind
	 * @param accountNo
	 * @return boa 存在すればtrue
	 */
	protected boolean isExistBankAccount(String companyCode, String bankCode, String branchCode, String depositKind,
		String accountNo) {

		BankAccountManager bam = (BankAccountManager) getComponent(BankAccountManager.class);

		BankAccountSearchCondition sc = new BankAccountSearchCondition();
		sc.setCompanyCode(companyCode);
		sc.setBankCode(bankCode);
		sc.setBranchCode(branchCode);
		// A non-numeric depositKind throws NumberFormatException, which the TException catch below
		// does not catch.
		sc.setDepositKind(DepositKind.getDepositKind(Integer.parseInt(depositKind)));
		sc.setAccountNoFillZero(accountNo);

		try {
			List<BankAccount> bas = bam.get(sc);

			if (bas == null || bas.isEmpty()) {
				// 該当なし
				return false;
			}

			return true;

		} catch (TException e) {
			// A failed lookup answers false, the same as no matching account.
			return false;
		}
	}

	/**
	 * 和暦変換のための情報をサーバープロパティから取得する
	 * 
	 * @throws TException
	 */
	protected void getJCalProperties() throws TException {

		// The final-year setting is optional: any failure reading or parsing it leaves -1, which
		// turns off the previous-era test in toYMD.
		try {
			previousJCalFinalYear = Integer.valueOf(ServerConfig
				.getProperty("trans.AR0070.previous.japan.calendar.final.year"));

		} catch (Exception e) {
			// 設定がなければ前元号の判定を行わない
			previousJCalFinalYear = -1;
		}

		// Both era start years are required; a missing or non-numeric value stops with a
		// TException.
		try {
			previousJCalStart = Integer.valueOf(ServerConfig
				.getProperty("trans.AR0070.previous.japan.calendar.start"));

		} catch (Exception e) {
			throw new TException("server properties[trans.AR0070.previous.japan.calendar.start] is null");
		}

		try {
			currentJCalStart = Integer.valueOf(ServerConfig
				.getProperty("trans.AR0070.current.japan.calendar.start"));

		} catch (Exception e) {
			throw new TException("server properties[trans.AR0070.current.japan.calendar.start] is null");
		}
	}

}
