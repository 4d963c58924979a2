/*
 * Builds the bank account detail ledger for one company from a single SQL query over AR_CTL
 * inner-joined to AR_NYU_DAT. get assembles one WHERE clause from the condition and reuses it in
 * four UNION ALL selects. These return the rows (ROW_TYPE 0) and the NYU_KIN sums per accept
 * number and date (1), per accept number (2) and per bank account code (3), each split by
 * currency. The outer query adds account, bank and currency master columns and sorts so that each
 * sum follows the rows it covers. mapping then walks the sorted rows, starting a header at each
 * bank account code change and putting a blank row before a row that follows a sum.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailDetail.RowType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

public class DepositDetailGetterImpl implements DepositDetailGetter {

	@Override
	public DepositDetailBook get(DepositDetailDataSearchCondition condition) throws TException {

		// The connection is closed in the finally block whether the query succeeds or fails.
		Connection conn = DBUtil.getConnection();

		DepositDetailBook book = null;
		try {

			// A null condition or company throws here inside the try, so the caller sees it
			// wrapped in TException.
			String sqlWhere = " WHERE " + "\tctl.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());

			if (!Util.isNullOrEmpty(condition.getAcceptNumber())) {
				sqlWhere += " AND" + "\tctl.CNT_NYU_UTK_NO = " + SQLUtil.getParam(condition.getAcceptNumber());
			}

			if (!Util.isNullOrEmpty(condition.getCashDateFrom())) {
				sqlWhere += " AND " + "\tctl.CNT_KANJYO_DATE >= "
					+ SQLUtil.getYYYYMMDDParam(condition.getCashDateFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCashDateTo())) {
				sqlWhere += " AND " + "\tctl.CNT_KANJYO_DATE <= "
					+ SQLUtil.getYYYYMMDDParam(condition.getCashDateTo());
			}

			if (!Util.isNullOrEmpty(condition.getTakeInDateFrom())) {
				sqlWhere += " AND " + "\tctl.CNT_TORIKOMI_DATE >= "
					+ SQLUtil.getYYYYMMDDParam(condition.getTakeInDateFrom());
			}

			// The To bound is compared as strictly less than the following day, so a To of day N
			// becomes CNT_TORIKOMI_DATE < N+1 and keeps all of day N in range.
			if (!Util.isNullOrEmpty(condition.getTakeInDateTo())) {
				sqlWhere += " AND " + "\tctl.CNT_TORIKOMI_DATE < "
					+ SQLUtil.getYYYYMMDDParam(DateUtil.addDay(condition.getTakeInDateTo(), 1));
			}

			if (!Util.isNullOrEmpty(condition.getBankAccountCode())) {
				sqlWhere += " AND" + "\tctl.CNT_CBK_CODE = " + SQLUtil.getParam(condition.getBankAccountCode());
			}

			// "1 = 2" opens an OR group that is false on its own, so each set flag adds one
			// allowed state; for example notErased plus excepted gives NYU_KESI_KBN = 0 OR
			// NYU_JOGAI_KBN = 1, and with no flag set no row matches.
			sqlWhere += " AND" + "\t(1 = 2 ";
			if (condition.isNotErased()) {
				sqlWhere += " OR" + "\tnyu.NYU_KESI_KBN = 0 ";
			}

			if (condition.isErased()) {
				sqlWhere += " OR" + "\tnyu.NYU_KESI_KBN = 1 ";
			}

			if (condition.isExcepted()) {
				sqlWhere += " OR" + "\tnyu.NYU_JOGAI_KBN = 1 ";
			}

			sqlWhere += ")";

			// Without excepted, rows with NYU_JOGAI_KBN other than 0 are dropped even when their
			// NYU_KESI_KBN matches.
			if (!condition.isExcepted()) {
				sqlWhere += " AND" + "\tnyu.NYU_JOGAI_KBN = 0 ";
			}

			String sql = " SELECT ";
			sql += " tmp.KAI_CODE, ";
			sql += " tmp.CNT_CBK_CODE, ";
			sql += " cbk.CBK_NAME, ";
			sql += " cbk.CBK_BNK_CODE, ";
			sql += " cbk.CBK_STN_CODE, ";
			sql += " bnk.BNK_NAME_S, ";
			sql += " bnk.BNK_STN_NAME_S, ";
			sql += " cbk.CBK_YKN_KBN, ";
			sql += " cbk.CBK_YKN_NO, ";
			sql += " tmp.CNT_NYU_UTK_NO, ";
			sql += " tmp.CNT_KANJYO_DATE, ";
			sql += " tmp.NYU_CUR_CODE, ";
			sql += " cur.DEC_KETA, ";
			sql += " tmp.NYU_KIN, ";
			sql += " tmp.NYU_IRAI_CODE, ";
			sql += " tmp.NYU_IRAI_NAME, ";
			sql += " tmp.NYU_SMK_BNK_NAME, ";
			sql += " tmp.NYU_SMK_STN_NAME, ";
			sql += " tmp.CNT_TORIKOMI_DATE, ";
			sql += " tmp.NYU_KESI_KBN, ";
			sql += " tmp.NYU_JOGAI_KBN, ";
			sql += " tmp.ROW_TYPE ";

			sql += " FROM ( ";
			sql += " SELECT ";
			sql += " ctl.KAI_CODE, ";
			sql += " ctl.CNT_CBK_CODE, ";
			sql += " ctl.CNT_NYU_UTK_NO, ";
			sql += " ctl.CNT_KANJYO_DATE, ";
			sql += " nyu.NYU_CUR_CODE, ";
			sql += " nyu.NYU_KIN, ";
			sql += " nyu.NYU_IRAI_CODE, ";
			sql += " nyu.NYU_IRAI_NAME, ";
			sql += " nyu.NYU_SMK_BNK_NAME, ";
			sql += " nyu.NYU_SMK_STN_NAME, ";
			sql += " ctl.CNT_TORIKOMI_DATE, ";
			sql += " nyu.NYU_KESI_KBN, ";
			sql += " nyu.NYU_JOGAI_KBN, ";
			sql += " nyu.NYU_GYO_NO, ";
			// ROW_TYPE tags each branch, and mapping and getDetail read it back; NYU_GYO_NO is
			// kept in tmp only for the final sort.
			sql += " 0 ROW_TYPE ";
			sql += " FROM ";
			sql += " AR_CTL ctl ";
			sql += " INNER JOIN AR_NYU_DAT nyu ";
			sql += " ON		ctl.KAI_CODE = nyu.KAI_CODE ";
			sql += " AND		ctl.CNT_NYU_UTK_NO = nyu.NYU_UTK_NO ";
			sql += " AND		ctl.CNT_CBK_CODE = nyu.NYU_CBK_CODE ";
			sql += " AND		ctl.CNT_KANJYO_DATE = nyu.NYU_KANJYO_DATE ";
			sql += sqlWhere;
			// Each sum branch reuses sqlWhere, so every sum covers exactly the rows the first
			// branch returns; its NULLs fill the client, date, flag and NYU_GYO_NO columns so the
			// column counts match.
			sql += " UNION ALL ";
			sql += " SELECT ";
			sql += " ctl.KAI_CODE, ";
			sql += " ctl.CNT_CBK_CODE, ";
			sql += " ctl.CNT_NYU_UTK_NO, ";
			sql += " ctl.CNT_KANJYO_DATE, ";
			sql += " nyu.NYU_CUR_CODE, ";
			sql += " SUM(nyu.NYU_KIN), ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " 1 ";
			sql += " FROM ";
			sql += " AR_CTL ctl ";
			sql += " INNER JOIN AR_NYU_DAT nyu ";
			sql += " ON		ctl.KAI_CODE = nyu.KAI_CODE ";
			sql += " AND		ctl.CNT_NYU_UTK_NO = nyu.NYU_UTK_NO ";
			sql += " AND		ctl.CNT_CBK_CODE = nyu.NYU_CBK_CODE ";
			sql += " AND		ctl.CNT_KANJYO_DATE = nyu.NYU_KANJYO_DATE ";
			sql += sqlWhere;
			sql += " GROUP BY ";
			sql += " ctl.KAI_CODE, ";
			sql += " ctl.CNT_CBK_CODE, ";
			sql += " ctl.CNT_NYU_UTK_NO, ";
			sql += " ctl.CNT_KANJYO_DATE, ";
			sql += " nyu.NYU_CUR_CODE ";
			// The accept number sum drops CNT_KANJYO_DATE from its GROUP BY, so it spans all cash
			// dates of that accept number.
			sql += " UNION ALL ";
			sql += " SELECT ";
			sql += " ctl.KAI_CODE, ";
			sql += " ctl.CNT_CBK_CODE, ";
			sql += " ctl.CNT_NYU_UTK_NO, ";
			sql += " NULL, ";
			sql += " nyu.NYU_CUR_CODE, ";
			sql += " SUM(nyu.NYU_KIN), ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " 2 ";
			sql += " FROM ";
			sql += " AR_CTL ctl ";
			sql += " INNER JOIN AR_NYU_DAT nyu ";
			sql += " ON		ctl.KAI_CODE = nyu.KAI_CODE ";
			sql += " AND		ctl.CNT_NYU_UTK_NO = nyu.NYU_UTK_NO ";
			sql += " AND		ctl.CNT_CBK_CODE = nyu.NYU_CBK_CODE ";
			sql += " AND		ctl.CNT_KANJYO_DATE = nyu.NYU_KANJYO_DATE ";
			sql += sqlWhere;
			sql += " GROUP BY ";
			sql += " ctl.KAI_CODE, ";
			sql += " ctl.CNT_CBK_CODE, ";
			sql += " ctl.CNT_NYU_UTK_NO, ";
			sql += " nyu.NYU_CUR_CODE ";
			// The account sum also drops the accept number and totals every row of the bank
			// account per currency.
			sql += " UNION ALL ";
			sql += " SELECT ";
			sql += " ctl.KAI_CODE, ";
			sql += " ctl.CNT_CBK_CODE, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " nyu.NYU_CUR_CODE, ";
			sql += " SUM(nyu.NYU_KIN), ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " NULL, ";
			sql += " 3 ";
			sql += " FROM ";
			sql += " AR_CTL ctl ";
			sql += " INNER JOIN AR_NYU_DAT nyu ";
			sql += " ON		ctl.KAI_CODE = nyu.KAI_CODE ";
			sql += " AND		ctl.CNT_NYU_UTK_NO = nyu.NYU_UTK_NO ";
			sql += " AND		ctl.CNT_CBK_CODE = nyu.NYU_CBK_CODE ";
			sql += " AND		ctl.CNT_KANJYO_DATE = nyu.NYU_KANJYO_DATE ";
			sql += sqlWhere;
			sql += " GROUP BY ";
			sql += " ctl.KAI_CODE, ";
			sql += " ctl.CNT_CBK_CODE, ";
			sql += " nyu.NYU_CUR_CODE ";
			sql += " ) tmp ";

			// The outer joins keep rows that have no master match; their account, bank or DEC_KETA
			// columns then read as null.
			sql += " LEFT OUTER JOIN AP_CBK_MST cbk ";
			sql += " ON		tmp.KAI_CODE = cbk.KAI_CODE ";
			sql += " AND		tmp.CNT_CBK_CODE = cbk.CBK_CBK_CODE ";

			sql += " LEFT OUTER JOIN BNK_MST bnk ";
			sql += " ON		cbk.CBK_BNK_CODE = bnk.BNK_CODE ";
			sql += " AND		cbk.CBK_STN_CODE = bnk.BNK_STN_CODE ";

			sql += " LEFT OUTER JOIN CUR_MST cur ";
			sql += " ON		tmp.KAI_CODE = cur.KAI_CODE ";
			sql += " AND		tmp.NYU_CUR_CODE = cur.CUR_CODE ";

			// For an account, the CASE on type 3 puts its sum last. Within an accept number, the
			// CASE on type 2 puts that sum after its dates, and ROW_TYPE puts each date sum after
			// its rows. For example A/X/d1 rows, then the X/d1 sum, then the X sum, then later
			// accept numbers, then the A sum.
			sql += " ORDER BY ";
			sql += " tmp.CNT_CBK_CODE, ";
			sql += " CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, ";
			sql += " tmp.CNT_NYU_UTK_NO, ";
			sql += " CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END, ";
			sql += " tmp.CNT_KANJYO_DATE, ";
			sql += " tmp.ROW_TYPE, ";
			sql += " tmp.NYU_GYO_NO, ";
			sql += " tmp.NYU_CUR_CODE ";

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// mapping depends on this order to place headers and blank rows.
			book = mapping(rs, condition);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	protected DepositDetailBook mapping(ResultSet rs, DepositDetailDataSearchCondition condition) throws Exception {

		DepositDetailBook book = new DepositDetailBook();
		// Sets the maximum row count on the book, then attaches the condition so the book carries
		// its own filters.
		book.setMaxRowCount(33);
		book.setCondition(condition);

		// Holds the bank account code of the previous row; null marks the first row.
		String bankAccountCode = null;

		while (rs.next()) {

			// String.equals(null) is false, so the first row always opens a header, and later rows
			// open one only when the code changes.
			if (!Util.avoidNull(rs.getString("CNT_CBK_CODE")).equals(bankAccountCode)) {
				book.addHeader(getHeader(rs));
			}

			// A ROW_TYPE 0 row that follows a sum row gets a blank separator first; the first row
			// has no previous detail, so the check is skipped.
			if (bankAccountCode != null) {
				DepositDetailDetail pre = (DepositDetailDetail) book.getCurrentDetail();
				if (rs.getInt("ROW_TYPE") == 0 && !pre.isBlank() && pre.getRowType() != RowType.detail) {
					DepositDetailDetail blank = new DepositDetailDetail();
					blank.setBlank(true);
					book.addDetail(blank);
				}
			}

			book.addDetail(getDetail(rs));

			// The code is stored through the same avoidNull call as the comparison above, so both
			// sides match in form.
			bankAccountCode = Util.avoidNull(rs.getString("CNT_CBK_CODE"));
		}

		return book;
	}

	protected DepositDetailHeader getHeader(ResultSet rs) throws Exception {

		DepositDetailHeader header = new DepositDetailHeader();

		BankAccount bankAccount = new BankAccount();
		bankAccount.setCode(rs.getString("CNT_CBK_CODE"));
		bankAccount.setName(rs.getString("CBK_NAME"));
		bankAccount.setBankCode(rs.getString("CBK_BNK_CODE"));
		bankAccount.setBankName(rs.getString("BNK_NAME_S"));
		bankAccount.setBranchCode(rs.getString("CBK_STN_CODE"));
		bankAccount.setBranchName(rs.getString("BNK_STN_NAME_S"));
		// getInt returns 0 for a null CBK_YKN_KBN, so a missing account row passes 0 to
		// getDepositKind.
		bankAccount.setDepositKind(DepositKind.getDepositKind(rs.getInt("CBK_YKN_KBN")));
		bankAccount.setAccountNo(rs.getString("CBK_YKN_NO"));
		header.setBankAccount(bankAccount);

		return header;
	}

	protected DepositDetailDetail getDetail(ResultSet rs) throws Exception {

		DepositDetailDetail detail = new DepositDetailDetail();

		int rowType = rs.getInt("ROW_TYPE");

		// The query only produces types 0 to 3.
		if (rowType == 0) {
			detail.setRowType(RowType.detail);
		} else if (1 == rowType) {
			detail.setRowType(RowType.cashDateSum);
		} else if (2 == rowType) {
			detail.setRowType(RowType.acceptNoSum);
		} else if (3 == rowType) {
			detail.setRowType(RowType.bankAccountSum);
		}

		detail.setAcceptNo(rs.getString("CNT_NYU_UTK_NO"));
		detail.setCashDate(rs.getDate("CNT_KANJYO_DATE"));
		detail.setAmount(rs.getBigDecimal("NYU_KIN"));
		detail.setCurrencyCode(rs.getString("NYU_CUR_CODE"));
		// For sum rows the flags and client columns are NULL; getInt maps those to 0, so erased
		// and excluded read false, and getString and getDate return null.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		detail.setClientCode(rs.getString("NYU_IRAI_CODE"));
		detail.setClientName(rs.getString("NYU_IRAI_NAME"));
		detail.setBankName(rs.getString("NYU_SMK_BNK_NAME"));
		detail.setBranchName(rs.getString("NYU_SMK_STN_NAME"));
		detail.setAcceptDate(rs.getDate("CNT_TORIKOMI_DATE"));
		detail.setErased(1 == rs.getInt("NYU_KESI_KBN"));
		detail.setExcluded(1 == rs.getInt("NYU_JOGAI_KBN"));

		return detail;
	}

}
