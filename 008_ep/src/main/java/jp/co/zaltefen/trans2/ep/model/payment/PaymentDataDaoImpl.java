/*
 * Reads and updates AP_SWK_HDR payment header rows for the payment screens. `get` builds a
 * filtered SELECT that joins the payment method, employee, bank and bank account masters, and
 * turns each row into a Payment through `mapping` and two overridable factory methods. `modify`,
 * `close`, `cancel` and `paid` each run one UPDATE, with `close` writing the accept number that
 * `cancel` and `paid` later select rows by. `lock` checks the target rows and sets the SWK_SHR_KBN
 * flag only if no check produced a message; `unlock` and `unlockAll` reset that flag to 0. Each
 * method opens its own connection and closes it in `finally`, and the company, program and user
 * codes come from inherited getters.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * @see jp.co.zaltefen.trans2.ep.model.payment.PaymentDataDao
 */
public class PaymentDataDaoImpl extends TModel implements PaymentDataDao {

	/**
	 * The SQL is built piece by piece, and each optional filter is appended only when its
	 * condition field is set. An empty condition therefore returns every header that survives the
	 * joins. The result is an empty list when no row matches, and any failure is wrapped in a
	 * TException.
	 */
	@Override
	public List<Payment> get(PaymentDataSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<Payment> list = new ArrayList<Payment>();
		try {
			SQLCreator s = new SQLCreator();

			s.add("SELECT ");
			s.add("   swk.KAI_CODE,");
			s.add("   swk.SWK_EMP_CODE,");
			s.add("   swk.SWK_TEK,");
			s.add("   swk.SWK_SIHA_DATE,");
			s.add("   swk.SWK_KMK_CODE,");
			s.add("   swk.SWK_HKM_CODE,");
			s.add("   swk.SWK_UKM_CODE,");
			s.add("   swk.SWK_DEP_CODE,");
			s.add("   swk.SWK_IRAI_DEP_CODE,");
			s.add("   swk.SWK_TEK_CODE,");
			s.add("   swk.SWK_DEN_NO,");
			s.add("   swk.SWK_DEN_DATE,");
			s.add("   swk.SWK_SEI_NO,");
			s.add("   swk.SWK_HOH_CODE,");
			s.add("   swk.SWK_CBK_CODE,");
			s.add("   swk.SWK_SIHA_KIN,");
			s.add("   swk.SWK_CUR_CODE ,");
			s.add("   swk.SWK_UTK_NO,");
			s.add("   swk.SWK_IN_SIHA_KIN,");
			s.add("   swk.SWK_KESAI_KBN,");
			s.add("   swk.SWK_SIHA_DEN_NO,");
			s.add("   cbk.CBK_BNK_CODE,");
			s.add("   cbk.CBK_STN_CODE,");
			s.add("   empbk.BNK_NAME_S,");
			s.add("   empbk.BNK_STN_NAME_S,");
			s.add("   emp.EMP_NAME_S,");
			s.add("   hoh.HOH_HOH_NAME,");
			s.add("   hoh.HOH_NAI_CODE,");
			s.add("   cbk.CBK_NAME,");
			s.add("   combk.BNK_NAME_S CBK_BNK_NAME_S,");
			s.add("   combk.BNK_STN_NAME_S CBK_BNK_STN_NAME_S");
			s.add("FROM AP_SWK_HDR swk");
			s.add("  INNER JOIN AP_HOH_MST hoh");
			s.add("     ON swk.KAI_CODE = hoh.KAI_CODE");
			s.add("     AND swk.SWK_HOH_CODE = hoh.HOH_HOH_CODE");
			// Because this is an inner join, a header whose payment method is missing never
			// appears. The same holds for a method whose internal code is not '01' or '03',
			// whatever the other filters say.
			s.add("     AND hoh.HOH_NAI_CODE IN ('01','03')");
			// The department join is added only when a department output condition is given. Being
			// an inner join, it drops headers with no matching DPK_MST row, and the TransSQLUtil
			// clause is appended straight after its ON conditions.
			if (condition.getDepartmentOutputCondition() != null) {
				s.add("  INNER JOIN DPK_MST dpk ");
				s.add("     ON	swk.KAI_CODE = dpk.KAI_CODE ");
				s.add("     AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ");
				s.add(TransSQLUtil.getDepartmentOutputConditionStatement(condition.getDepartmentOutputCondition()));
			}
			s.add("  LEFT OUTER JOIN EMP_MST emp");
			s.add("     ON swk.KAI_CODE = emp.KAI_CODE");
			s.add("     AND swk.SWK_EMP_CODE = emp.EMP_CODE");
			
			// empbk is reached through emp, so a header with no employee row still appears, with
			// null employee bank names.
			s.add("  LEFT OUTER JOIN BNK_MST empbk "); // 振込先支店名読込
			s.add("     ON emp.EMP_FURI_BNK_CODE = empbk.BNK_CODE");
			s.add("     AND emp.EMP_FURI_STN_CODE = empbk.BNK_STN_CODE");

			s.add("  LEFT OUTER JOIN AP_CBK_MST cbk");
			s.add("     ON swk.KAI_CODE = cbk.KAI_CODE");
			s.add("     AND swk.SWK_CBK_CODE = cbk.CBK_CBK_CODE");

			// combk hangs off the outer-joined cbk, so a header with no account code is kept, and
			// the account and bank names come back null.
			s.add("  LEFT OUTER JOIN BNK_MST combk"); // 銀行口座の銀行名・支店名読込
			s.add("     ON cbk.CBK_BNK_CODE = combk.BNK_CODE");
			s.add("     AND cbk.CBK_STN_CODE = combk.BNK_STN_CODE");

			// This always-true clause lets every optional filter below start with " AND",
			// whichever filters are present.
			s.add("WHERE 1 =1");

			if (!Util.isNullOrEmpty(condition.getCompany())) {
				s.add(" AND swk.KAI_CODE = ?", condition.getCompany().getCode());
			}

			if (!Util.isNullOrEmpty(condition.getSlipNo())) {
				s.add(" AND swk.SWK_DEN_NO = ? ", condition.getSlipNo());
			}

			// The single number and the list are both applied and ANDed. A slip number that is not
			// in the list therefore yields no rows.
			if (condition.getSlipNos() != null && !condition.getSlipNos().isEmpty()) {
				s.add(" AND swk.SWK_DEN_NO IN ? ", condition.getSlipNos());
			}

			if (!Util.isNullOrEmpty(condition.getSlipState())) {
				s.add(" AND swk.SWK_UPD_KBN = ?", condition.getSlipState().value);
			}

			// When entry slips are included, the payment-status filter is ignored. AND binds
			// tighter than OR, so the clause reads status 0 OR (status 2 AND EXISTS ...). For
			// example, a status-2 row whose payment slip has a detail with SWK_UPD_KBN 11 passes,
			// but one with only SWK_UPD_KBN 5 is dropped.
			if (condition.isIncludeEntrySlip()) {
				// 決済区分0、または決済区分2で支払伝票の明細が指定の更新区分のもの
				s.add(" AND (swk.SWK_KESAI_KBN = 0 ");
				s.add(" OR   swk.SWK_KESAI_KBN = 2 ");
				s.add(" AND  EXISTS ( ");
				s.add("      SELECT 1 FROM SWK_DTL dtl ");
				s.add("      WHERE  dtl.KAI_CODE = swk.KAI_CODE ");
				s.add("      AND    dtl.SWK_DEN_NO = swk.SWK_SIHA_DEN_NO ");
				s.add("      AND    dtl.SWK_UPD_KBN IN (1, 11, 12 ) ");
				s.add("              )) ");
			} else {
				// 決済状況
				if (!Util.isNullOrEmpty(condition.getPaymentStatus())) {
					s.add(" AND swk.SWK_KESAI_KBN = ?", condition.getPaymentStatus().value);
				}
			}

			if (!Util.isNullOrEmpty(condition.getPaymentAmount())) {
				// The operator is <>, so rows whose payment amount equals the given value are
				// excluded. Passing 0, for example, keeps only nonzero payments.
				s.add(" AND swk.SWK_SIHA_KIN <> ?", condition.getPaymentAmount());
			}

			// 社員・取引先
			if (!Util.isNullOrEmpty(condition.getPaymentKind())) {
				s.add(" AND hoh.HOH_NAI_CODE = ?", condition.getPaymentKind().value);
			}

			// 社員コード
			if (!Util.isNullOrEmpty(condition.getEmpCode())) {
				s.add(" AND swk.SWK_EMP_CODE = ? ", condition.getEmpCode());
			}

			// 支払方法コード
			if (!Util.isNullOrEmpty(condition.getPaymentMethodCode())) {
				s.add(" AND swk.SWK_HOH_CODE = ? ", condition.getPaymentMethodCode());
			}

			// データ区分
			if (!Util.isNullOrEmpty(condition.getListDataDivision())) {
				// Each DataDivision is converted to its code string before the list is bound to
				// the IN clause.
				List<String> dataDivisionList = new ArrayList<String>();
				for (DataDivision dataDivision : condition.getListDataDivision()) {
					dataDivisionList.add(DataDivision.getDataDivisionCode(dataDivision));
				}
				s.add(" AND swk.SWK_DATA_KBN IN ? ", dataDivisionList);
			}

			// 伝票日付From
			if (condition.getDateFrom() != null) {
				s.add(" AND swk.SWK_DEN_DATE >= ? ", condition.getDateFrom());
			}
			// 伝票日付To
			if (condition.getDateTo() != null) {
				s.add(" AND swk.SWK_DEN_DATE <= ? ", condition.getDateTo());
			}

			// Rows that share a payment date and method code come back in no specified order.
			s.add("ORDER BY swk.SWK_SIHA_DATE,"); // 支払予定日昇順
			s.add("         swk.SWK_HOH_CODE"); // 支払方法コード

			// クエリ結果をマッピングし戻す
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			// Every row goes through `mapping`, so a subclass override changes every Payment this
			// method returns.
			while (rs.next()) {
				list.add(mapping(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	/**
	 * ＤＢインスタンスを作成する．
	 *
	 * @param rs 検索結果
	 * @return 構築したインスタンス
	 * @throws Exception
	 */
	protected Payment mapping(ResultSet rs) throws Exception {
		// The column labels must match the SELECT list and aliases in `get`. The account's bank
		// names, for example, are read from the CBK_BNK_* aliases, not from BNK_NAME_S.
		Payment bean = createPayment();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setEmployeeCode(rs.getString("SWK_EMP_CODE"));
		bean.setItemCode(rs.getString("SWK_KMK_CODE"));
		bean.setSubItemCode(rs.getString("SWK_HKM_CODE"));
		bean.setDetailItemCode(rs.getString("SWK_UKM_CODE"));
		bean.setSlipRemarkCode(rs.getString("SWK_TEK_CODE"));
		bean.setDepartmentCode(rs.getString("SWK_DEP_CODE"));
		bean.setIssuedDepartmentCode(rs.getString("SWK_IRAI_DEP_CODE"));
		bean.setPaymentCurrencyCode(rs.getString("SWK_CUR_CODE"));
		bean.setEmployeeNames(rs.getString("EMP_NAME_S"));
		bean.setSlipNo(rs.getString("SWK_DEN_NO"));
		bean.setSlipDate(rs.getDate("SWK_DEN_DATE"));
		bean.setVoucherNo(rs.getString("SWK_SEI_NO"));
		bean.setSlipRemark(rs.getString("SWK_TEK"));
		// These two names come from empbk, the employee's transfer bank. The bank and branch codes
		// set at 217-218 come from the company bank account cbk.
		bean.setBankName(rs.getString("BNK_NAME_S"));
		bean.setBankBranchName(rs.getString("BNK_STN_NAME_S"));
		bean.setPaymentMethodCode(rs.getString("SWK_HOH_CODE"));
		bean.setPaymentMethodNames(rs.getString("HOH_HOH_NAME"));
		bean.setPaymentMethodNaiCode(rs.getString("HOH_NAI_CODE"));
		bean.setBankCode(rs.getString("CBK_BNK_CODE"));
		bean.setBankBranchCode(rs.getString("CBK_STN_CODE"));
		bean.setPaymentForeignAmount(rs.getBigDecimal("SWK_IN_SIHA_KIN"));
		bean.setPaymentSlipNo(rs.getString("SWK_SIHA_DEN_NO"));
		// getInt returns 0 for SQL NULL, so a null settlement code is looked up as 0.
		bean.setPaymentStatus(PaymentStatus.getPaymentStatus(rs.getInt("SWK_KESAI_KBN")));

		// A BankAccount is always attached, even when the outer join found no account; its fields
		// are then null.
		BankAccount bankAccount = createBankAccount();
		bankAccount.setCode(rs.getString("SWK_CBK_CODE"));
		bankAccount.setName(rs.getString("CBK_NAME"));
		bankAccount.setBankName(rs.getString("CBK_BNK_NAME_S"));
		bankAccount.setBranchName(rs.getString("CBK_BNK_STN_NAME_S"));
		bean.setBankAccount(bankAccount);

		bean.setPaymentAmount(rs.getBigDecimal("SWK_SIHA_KIN"));
		bean.setPaymentDate(rs.getDate("SWK_SIHA_DATE"));
		bean.setAcceptNo(rs.getString("SWK_UTK_NO"));

		return bean;
	}

	/**
	 * This factory hook is used by `mapping`; a subclass can override it to supply its own
	 * BankAccount type.
	 */
	protected BankAccount createBankAccount() {
		return new BankAccount();
	}

	


	/**
	 * @return Payment
	 */
	protected Payment createPayment() {
		return new Payment();
	}

	/**
	 * Updates the payment date, method and account code of one header, keyed by the bean's company
	 * code, slip date and slip number. It also stamps the update time, program and user.
	 */
	@Override
	public void modify(Payment bean) throws TException {
		Connection conn = DBUtil.getConnection();

		// This check prevents dereferencing a missing account. With no account, null is written
		// into SWK_CBK_CODE, which clears it.
		boolean existsBankAccount = bean.getBankAccount() != null;

		try {
			SQLCreator s = new SQLCreator();

			s.add("UPDATE AP_SWK_HDR SET");
			s.add("  SWK_SIHA_DATE =? ,", bean.getPaymentDate());
			s.add("  SWK_HOH_CODE =? ,", bean.getPaymentMethodCode());
			s.add("  SWK_CBK_CODE =? ,", existsBankAccount ? bean.getBankAccount().getCode() : null);
			s.addYMDHMS("  UPD_DATE =? ,", getNow());
			s.add("  PRG_ID =? ,", getProgramCode());
			s.add("  USR_ID =? ", getUserCode());
			s.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			s.add("  AND SWK_DEN_DATE = ?", bean.getSlipDate());
			s.add("  AND SWK_DEN_NO = ?", bean.getSlipNo());

			DBUtil.execute(conn, s);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Sets the ACCEPT status and stores the bean's accept number on one header. The company code
	 * comes from the inherited getter, not from the bean.
	 */
	@Override
	public void close(Payment bean) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator s = new SQLCreator();
			s.add("UPDATE AP_SWK_HDR SET");
			s.add("  KAI_CODE = ?,", getCompanyCode());
			s.add("  SWK_KESAI_KBN = ?,", PaymentStatus.ACCEPT.value);
			s.add("  SWK_UTK_NO = ?,", bean.getAcceptNo());
			s.addYMDHMS("  UPD_DATE =? ,", getNow());
			s.add("  PRG_ID = ?,", getProgramCode());
			s.add("  USR_ID = ?", getUserCode());
			s.add("WHERE KAI_CODE = ? ", getCompanyCode());
			s.add("  AND SWK_DEN_NO = ? ", bean.getSlipNo());
			s.add("  AND SWK_DEN_DATE = ?", bean.getSlipDate());

			DBUtil.execute(conn, s);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Delegates with clearAutoSlip false, so SWK_SIHA_DEN_NO is left as it is.
	 */
	@Override
	public void cancel(Payment bean) throws TException {
		cancel(bean, false);
	}

	/**
	 * Rows are matched by accept number, not slip number, so one call resets every slip that
	 * shares that accept number back to USUAL. Within this class only `close` writes SWK_UTK_NO.
	 * Because the same statement nulls the accept number, a repeated call with the same bean
	 * matches nothing.
	 */
	@Override
	public void cancel(Payment bean, boolean clearAutoSlip) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator s = new SQLCreator();
			s.add("UPDATE AP_SWK_HDR SET");
			s.add("  KAI_CODE = ?,", getCompanyCode());
			s.add("  SWK_KESAI_KBN = ?,", PaymentStatus.USUAL.value);
			// This optional assignment sits before the fixed ones, so the comma-terminated list
			// stays valid whether or not it is included.
			if (clearAutoSlip) {
				s.add("  SWK_SIHA_DEN_NO = NULL,");
			}
			s.add("  SWK_UTK_NO = NULL,");
			s.add("  SWK_JSK_DATE = NULL,");
			s.addYMDHMS("  UPD_DATE =? ,", getNow());
			s.add("  PRG_ID = ?,", getProgramCode());
			s.add("  USR_ID = ?", getUserCode());
			s.add("WHERE KAI_CODE = ? ", getCompanyCode());
			s.add("  AND SWK_UTK_NO = ? ", bean.getAcceptNo());

			DBUtil.execute(conn, s);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Sets FINISHING_PAYMENT, the actual payment date and the payment slip number on every header
	 * with the bean's accept number. The rows are therefore reachable only once an accept number
	 * has been stored.
	 */
	@Override
	public void paid(Payment bean) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator s = new SQLCreator();
			s.add("UPDATE AP_SWK_HDR SET");
			s.add("  SWK_KESAI_KBN = ?,", PaymentStatus.FINISHING_PAYMENT.value);
			s.add("  SWK_JSK_DATE = ?,", bean.getPaymentDateNow());
			s.add("  SWK_SIHA_DEN_NO = ?,", bean.getPaymentSlipNo());
			s.addYMDHMS("  UPD_DATE = ?,", getNow());
			s.add("  PRG_ID = ?,", getProgramCode());
			s.add("  USR_ID = ?", getUserCode());
			s.add("WHERE KAI_CODE = ?", getCompanyCode());
			s.add("  AND SWK_UTK_NO = ?", bean.getAcceptNo());
			DBUtil.execute(conn, s);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * First takes a table lock, then checks every matching row and collects messages. Only when
	 * the list stays empty does it set SWK_SHR_KBN to 1 on the rows, so the flagging is
	 * all-or-nothing for the condition.
	 */
	@Override
	public void lock(PaymentDataSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
		    try {
		        // NOWAIT makes the statement fail at once instead of blocking when a conflicting
		        // lock is held. That failure becomes a TException with a fixed message ID.
		        DBUtil.execute(conn, "LOCK TABLE AP_SWK_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");

		    } catch (TException e) {
		        // テーブルロックが得られなかった場合
		        throw new TException("W01133");
		    }

		    SQLCreator s = new SQLCreator();
		    s.add("");
		    s.add("SELECT hdr.SWK_SHR_KBN ");
		    s.add("      ,hdr.SWK_KESAI_KBN ");
		    s.add("      ,hdr.SWK_DEN_NO ");
		    s.add("      ,hdr.PRG_ID ");
		    s.add("      ,hdr.USR_ID ");
		    s.add("      ,hdr.SWK_SIHA_DEN_NO ");
		    s.add("      ,glhdr.SWK_UPD_KBN ");
		    s.add("FROM   AP_SWK_HDR hdr");
		    // The left join fetches the update state of the linked payment slip. When there is
		    // none, SWK_UPD_KBN is null and getInt later reads it as 0.
		    s.add("LEFT JOIN GL_SWK_HDR glhdr ON  glhdr.KAI_CODE = hdr.KAI_CODE ");
		    s.add("                            AND glhdr.SWK_DEN_NO = hdr.SWK_SIHA_DEN_NO");
		    s.add("WHERE hdr.KAI_CODE = ?", getCompanyCode());

		    if (!Util.isNullOrEmpty(condition.getSlipNo())) {
		        s.add("AND   hdr.SWK_DEN_NO = ? ", condition.getSlipNo());
		    }

		    if (!Util.isNullOrEmpty(condition.getAcceptNo())) {
		        s.add("AND   hdr.SWK_UTK_NO = ? ", condition.getAcceptNo());
		    }

		    if (condition.getSlipNos() != null && !condition.getSlipNos().isEmpty()) {
		        s.add("AND   hdr.SWK_DEN_NO IN ? ", condition.getSlipNos());
		    }

		    Statement statement = DBUtil.getStatement(conn);
		    ResultSet rs = DBUtil.select(statement, s);

		    List<Message> list = new ArrayList<Message>();

		    // The branches are tried in order: first the flag, then status 1 outside accept,
		    // auto-slip or cancel, then the general case, and finally status 2 during accept or
		    // cancel. PRG_ID is compared before USR_ID, so a row flagged by another program gets
		    // the program message even if the user also differs. A row flagged by the same program
		    // and user yields no message.
		    while (rs.next()) {
		        // 排他かどうか
		        boolean isExclusive = rs.getInt("SWK_SHR_KBN") != 0;
		        // 決済区分
		        int kesaiKbn = rs.getInt("SWK_KESAI_KBN");
		        String msgId = "";

		        if (isExclusive) {
		            // 排他されている場合
		            if (!Util.avoidNull(rs.getString("PRG_ID")).equals(getProgramCode())) {
		                msgId = "W01135";
		            } else if (!Util.avoidNull(rs.getString("USR_ID")).equals(getUserCode())) {
		                msgId = "W01134";
		            }
		        } else if (!condition.isForAccept() && !condition.isMakedPaymentAutoSlip && !condition.isForCancel()
		                && kesaiKbn == 1) {
		            // 決済区分1の伝票を決済・取消・自動仕訳作成以外で扱う場合
		            if (!Util.avoidNull(rs.getString("PRG_ID")).equals(getProgramCode())) {
		                msgId = "I00520";
		            } else if (!Util.avoidNull(rs.getString("USR_ID")).equals(getUserCode())) {
		                msgId = "I00521";
		            }
		        } else if ((!condition.isForAccept() && !condition.isForCancel()) || kesaiKbn != 2) {

		            // For make-slip on a status-2 row, unless a remake is requested, this throws
		            // at once and abandons the remaining rows.
		            if (condition.isForMakeSlip() && kesaiKbn == 2) {

		                // 指定した伝票オブジェクトの伝票を含む自動仕訳伝票取消/再作成を行う場合
		                if (!condition.isForRemakeSlip()) {
		                    // すでに自動仕訳伝票が作成されている場合は、ここで警告発生
		                    throw new TWarningException("Q00074");
		                }
		            }

		            // Without make-slip, exclusive mode only reports rows that already have a
		            // payment slip number. With make-slip, the linked slip's update state is
		            // inspected instead.
		            if (!condition.isForMakeSlip() && condition.isDoExclusive()) {

		                // 伝票から自動仕訳伝票を取得できた場合、仕訳番号をメッセージに追加します。
		                if (!Util.isNullOrEmpty(rs.getString("SWK_SIHA_DEN_NO"))) {
		                    msgId = "I00524";
		                }
		            } else if (condition.isDoExclusive()) {

		                // 自動仕訳伝票の更新区分
		                int updKbn = rs.getInt("SWK_UPD_KBN");

		                // Unknown codes are skipped by the null check. Of the known states,
		                // UPDATE, APPROVE and FIELD_APPROVE all end with msgId W00127.
		                SlipState state = SlipState.getSlipState(updKbn);

		                if (state != null) {

		                    // 自動仕訳伝票が「更新」または「承認」状態の場合
		                    switch (state) {
		                        case UPDATE:
		                            msgId = "W00126";
		                            msgId = "W00127";
		                            break;
		                        case APPROVE:
		                        case FIELD_APPROVE:
		                            msgId = "W00127";
		                            break;
		                        default:
		                            break;
		                    }
		                }
		            }
		        } else {

		            // 決済・取消時に決済区分＝処理済であればアウトとする。二重チェック処理
		            if (!Util.avoidNull(rs.getString("PRG_ID")).equals(getProgramCode())) {
		                // Only rows last stamped by another program or user are reported. A row
		                // stamped by the current program and user passes.
		                msgId = "I00522";
		            } else if (!Util.avoidNull(rs.getString("USR_ID")).equals(getUserCode())) {
		                msgId = "I00523";
		            }
		        }

		        // 排他、処理中などの想定にマッチする内容が存在した場合
		        if (!Util.isNullOrEmpty(msgId)) {
		            // The slip number is carried as the sub message ID, so the caller can tell
		            // which slip failed.
		            Message msg = new Message(msgId);
		            msg.setSubMessageID(rs.getString("SWK_DEN_NO"));
		            list.add(msg);
		        }
		    }

		    DBUtil.close(rs);
		    DBUtil.close(statement);

		    // Two or more messages are thrown together as a list, and exactly one is thrown as a
		    // plain TException with its ID and bind IDs. Either way the flagging UPDATE below is
		    // skipped.
		    if (!list.isEmpty()) {
		        if (list.size() > 1) {
		            throw new TMessageListException(list);
		        }
		        // １つだけならそのまま返す
		        throw new TException(list.get(0).getMessageID(), list.get(0).getBindIds());
		    }

		    // The flagging update stamps the current program and user, which later checks in
		    // `lock` and in `unlockAll` compare against.
		    s = new SQLCreator();
		    s.add("");
		    s.add("UPDATE AP_SWK_HDR hdr");
		    s.add("SET SWK_SHR_KBN = 1 ");
		    s.addYMDHMS("   ,UPD_DATE = ? ", getNow());
		    s.add("   ,PRG_ID = ? ", getProgramCode());
		    s.add("   ,USR_ID = ? ", getUserCode());
		    s.add("WHERE hdr.KAI_CODE = ?", getCompanyCode());

		    if (!Util.isNullOrEmpty(condition.getSlipNo())) {
		        s.add("AND   hdr.SWK_DEN_NO = ? ", condition.getSlipNo());
		    }

		    if (condition.getSlipNos() != null && !condition.getSlipNos().isEmpty()) {
		        s.add("AND   hdr.SWK_DEN_NO IN ? ", condition.getSlipNos());
		    }

		    DBUtil.execute(conn, s);

		} catch (TException e) {
		    // A TException, including the message-carrying ones from the checks, reaches the
		    // caller unchanged instead of being wrapped by the generic handler.
		    throw e;
		} catch (Exception e) {
		    throw new TException(e);
		} finally {
		    DBUtil.close(conn);
		}
	}

	/**
	 * Clears the flag on flagged rows that match the same slip filters `lock` uses, without
	 * checking who set it, and restamps the program and user.
	 */
	@Override
	public void unlock(PaymentDataSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
		    SQLCreator s = new SQLCreator();
		    s.add("");
		    s.add("UPDATE AP_SWK_HDR hdr");
		    s.add("SET SWK_SHR_KBN = 0 ");
		    s.addYMDHMS("   ,UPD_DATE = ? ", getNow());
		    s.add("   ,PRG_ID = ? ", getProgramCode());
		    s.add("   ,USR_ID = ? ", getUserCode());
		    s.add("WHERE hdr.KAI_CODE = ?", getCompanyCode());
		    // Limiting the update to flagged rows leaves the stamps on unflagged rows untouched.
		    // With neither slipNo nor slipNos given, every flagged row of the company is cleared.
		    s.add("AND   hdr.SWK_SHR_KBN = 1");

		    if (!Util.isNullOrEmpty(condition.getSlipNo())) {
		        s.add("AND   hdr.SWK_DEN_NO = ? ", condition.getSlipNo());
		    }

		    if (condition.getSlipNos() != null && !condition.getSlipNos().isEmpty()) {
		        s.add("AND   hdr.SWK_DEN_NO IN ? ", condition.getSlipNos());
		    }

		    DBUtil.execute(conn, s);
		} catch (Exception e) {
		    throw new TException(e);
		} finally {
		    DBUtil.close(conn);
		}
	}

	/**
	 * Clears only rows last stamped by the current program and user, which `lock` sets when
	 * flagging. Only UPD_DATE is restamped, so PRG_ID and USR_ID keep their values.
	 */
	@Override
	public void unlockAll() throws TException {
		Connection conn = DBUtil.getConnection();

		try {
		    SQLCreator s = new SQLCreator();
		    s.add("");
		    s.add("UPDATE AP_SWK_HDR hdr");
		    s.add("SET SWK_SHR_KBN = 0 ");
		    s.addYMDHMS("   ,UPD_DATE = ? ", getNow());
		    s.add("WHERE hdr.KAI_CODE = ?", getCompanyCode());
		    s.add("AND   hdr.PRG_ID = ?", getProgramCode());
		    s.add("AND   hdr.USR_ID = ?", getUserCode());
		    s.add("AND   hdr.SWK_SHR_KBN = 1");

		    DBUtil.execute(conn, s);
		} catch (Exception e) {
		    throw new TException(e);
		} finally {
		    DBUtil.close(conn);
		}
	}
}
