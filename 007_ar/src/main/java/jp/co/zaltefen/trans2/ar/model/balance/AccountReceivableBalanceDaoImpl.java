/*
 * Reads and writes accounts-receivable balance rows in AR_ZAN and their pending erasure rows in
 * AR_KES_DAT, using SQL strings built from condition and deposit objects. Each of the three public
 * methods takes its own connection from DBUtil and closes it in a finally block. get builds an
 * aggregated view of AR_ZAN filtered by the condition, joins the name masters and the journal
 * header, and passes the result set to mapping, which turns each row into an
 * AccountReceivableBalance. matchCashInData links balance lines to a deposit line and records
 * planned erasure amounts in AR_KES_DAT. reconcileAccountReceivableBalance finds those pending
 * rows by slip keys and a null erasure slip number, stamps them with an erasure slip, copies them
 * into AR_ZAN and clears the deposit link, which both write methods keep in the accept number and
 * row number columns.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasedData;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 売掛金残高のDAO実装クラス
 */
public class AccountReceivableBalanceDaoImpl extends TModel implements AccountReceivableBalanceDao {

	/**
	 * Returns one balance per group of AR_ZAN rows that share company, customer, slip date, number
	 * and row, bill number, item codes, cash-in date, currency, department and the deposit accept
	 * and row numbers, with the amounts of each group summed; any failure reaches the caller as a
	 * TException.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<? extends AccountReceivableBalance> get(AccountReceivableBalanceGetterCondition condition)
		throws TException {

		Connection conn = DBUtil.getConnection();
		List<? extends AccountReceivableBalance> list = null;

		// A group's unpaid amount is its summed billed amount minus its summed erased amount, with
		// NVL turning nulls into 0, and HAVING drops groups where this is not above 0: billed 1000
		// and erased 400 gives 600 and is kept, while billed 1000 and erased 1000 gives 0 and is
		// dropped. The inner join to AR_SWK_HDR also drops groups whose slip has no header row,
		// while the left joins keep rows and leave missing master names null.
		try {

			//////////////////////////////////////////////////////////////////////////////////////
			// 以下、内部ビューのAR_ZANの部分を差し替え（検索条件を反映させる）
			//////////////////////////////////////////////////////////////////////////////////////
			// SELECT部
			String sql = " SELECT "
						+ " zan.KAI_CODE, "
						+ " zan.ZAN_TRI_CODE, "
						+ " tri.TRI_NAME, "
						+ " tri.TRI_NAME_S, "
						+ " tri.IRAI_NAME, "
						+ " zan.ZAN_DEP_CODE, "
						+ " bmn.DEP_NAME, "
						+ " bmn.DEP_NAME_S, "

						+ " swkhdr.SWK_CBK_CODE, "
						+ " cbk.CBK_NAME, "

						+ " zan.ZAN_SEI_DEN_DATE, "
						+ " zan.ZAN_SEI_DEN_NO, "
						+ " zan.ZAN_SEI_GYO_NO, "
						+ " zan.ZAN_SEI_NO, "
						+ " zan.ZAN_KMK_CODE, "
						+ " kmk.KMK_NAME, "
						+ " kmk.KMK_NAME_S, "
						+ " zan.ZAN_HKM_CODE, "
						+ " hkm.HKM_NAME, "
						+ " hkm.HKM_NAME_S, "
						+ " zan.ZAN_UKM_CODE, "
						+ " ukm.UKM_NAME, "
						+ " ukm.UKM_NAME_S, "
						+ " zan.ZAN_AR_DATE, "
						+ " zan.ZAN_CUR_CODE, "
						+ " cur.DEC_KETA, "
						+ " swkhdr.SWK_TEK, "

						+ " zan.ZAN_NYU_UTK_NO, "
						+ " zan.ZAN_NYU_GYO_NO, "
						+ " zan.ZAN_SEI_KIN, "
						+ " zan.ZAN_SEI_IN_KIN, "
						+ " zan.ZAN_KESI_KIN, "
						+ " zan.ZAN_KESI_IN_KIN, "
						+ " zan.ZAN_MIKESI_KIN, "
						+ " zan.ZAN_MIKESI_IN_KIN, "
						+ " zan.ZAN_NYU_KESI_KIN ";

			// FROM部
			String fromPartSQL = " FROM "
								// ↓リプレースする箇所
								+ " (  SELECT  KAI_CODE,  ZAN_TRI_CODE,  ZAN_SEI_DEN_DATE,  ZAN_SEI_DEN_NO,  "
								+ "ZAN_SEI_GYO_NO,  ZAN_SEI_NO,  ZAN_KMK_CODE,  ZAN_HKM_CODE,  ZAN_UKM_CODE,  "
								+ "ZAN_AR_DATE,  ZAN_CUR_CODE,  ZAN_DEP_CODE,  ZAN_NYU_UTK_NO,  ZAN_NYU_GYO_NO,  "
								+ "SUM(NVL(ZAN_SEI_KIN, 0)) ZAN_SEI_KIN,  SUM(NVL(ZAN_SEI_IN_KIN, 0)) ZAN_SEI_IN_KIN,  "
								+ "SUM(NVL(ZAN_KESI_KIN, 0)) ZAN_KESI_KIN,  "
								+ "SUM(NVL(ZAN_KESI_IN_KIN, 0)) ZAN_KESI_IN_KIN,  "
								+ "SUM(NVL(ZAN_SEI_KIN, 0) - NVL(ZAN_KESI_KIN, 0)) ZAN_MIKESI_KIN,  "
								+ "SUM(NVL(ZAN_SEI_IN_KIN, 0) - NVL(ZAN_KESI_IN_KIN, 0)) ZAN_MIKESI_IN_KIN,  "
								+ "SUM(NVL(ZAN_NYU_KESI_KIN, 0)) ZAN_NYU_KESI_KIN  "
								+ "FROM  AR_ZAN  "
								+ "WHERE KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());

			// 条件追加
			if (!Util.isNullOrEmpty(condition.getCashInDateTo())) {
				// 入金日To
				fromPartSQL += " AND  ZAN_AR_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getCashInDateTo());
			}
			// Null or empty codes add no filter, so a condition with only the company code set
			// returns every outstanding group of that company.
			if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
				// 部門コード
				fromPartSQL += " AND  ZAN_DEP_CODE = " + SQLUtil.getParam(condition.getDepartmentCode());
			}
			if (!Util.isNullOrEmpty(condition.getCurrencyCode())) {
				// 通貨コード
				fromPartSQL += " AND  ZAN_CUR_CODE = " + SQLUtil.getParam(condition.getCurrencyCode());
			}
			// When either flag is null, no deposit-link filter is added at all; when both are
			// false, control falls through to the last branch and acts like unmatched only.
			if (condition.getMatched() != null && condition.getUnMatched() != null) {
				// 消込済み　＆＆　未消込みデータを取得
				if (condition.getMatched() && condition.getUnMatched()) {
					// Because AND binds tighter than OR, the bracketed branch stands apart from
					// the filters added before it, so rows linked to the given accept number come
					// back with only the company code checked, whatever the date, department and
					// currency filters say; that is why the company code is repeated inside it. In
					// the matched-only branch below, 1 = 2 makes the first half false, leaving
					// just those linked rows.
					fromPartSQL += " AND  ZAN_NYU_UTK_NO IS NULL " + " OR  (KAI_CODE = "
							+ SQLUtil.getParam(condition.getCompanyCode()) + " AND "
							+ "ZAN_NYU_UTK_NO = " + SQLUtil.getParam(condition.getAcceptNo()) + ")";
				} else if (condition.getMatched()) {
					// 消込み済みを取得
					fromPartSQL += " AND  1 = 2 " + " OR  (KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode())
							+ " AND " + "ZAN_NYU_UTK_NO = " + SQLUtil.getParam(condition.getAcceptNo()) + ")";
				} else {
					// 未消込みデータのみ取得
					fromPartSQL += " AND  ZAN_NYU_UTK_NO IS NULL ";
				}
			}

			// GROUP BY文~かっこ閉じ
			fromPartSQL += " GROUP BY  KAI_CODE,  ZAN_TRI_CODE,  ZAN_SEI_DEN_DATE,  ZAN_SEI_DEN_NO,  ZAN_SEI_GYO_NO,  "
						+ "ZAN_SEI_NO,  ZAN_KMK_CODE,  ZAN_HKM_CODE,  ZAN_UKM_CODE,  ZAN_AR_DATE,  "
						+ "ZAN_CUR_CODE,  ZAN_DEP_CODE,  ZAN_NYU_UTK_NO,  ZAN_NYU_GYO_NO "
						+ " HAVING	SUM(NVL(ZAN_SEI_KIN, 0) - NVL(ZAN_KESI_KIN, 0)) > 0 "
						+ " ) zan "
			// ↑かっこ閉じ

						// 以下、マスタテーブルとの接続
						+ " LEFT OUTER JOIN TRI_MST tri"
						+ " ON " + " zan.KAI_CODE     = tri.KAI_CODE"
						+ " AND zan.ZAN_TRI_CODE = tri.TRI_CODE"

						+ " LEFT OUTER JOIN BMN_MST bmn"
						+ " ON " + " zan.KAI_CODE = bmn.KAI_CODE"
						+ " AND zan.ZAN_DEP_CODE = bmn.DEP_CODE"

						+ " INNER JOIN AR_SWK_HDR swkhdr"
						+ " ON " + " zan.KAI_CODE = swkhdr.KAI_CODE"
						+ " AND zan.ZAN_SEI_DEN_DATE = swkhdr.SWK_DEN_DATE"
						+ " AND zan.ZAN_SEI_DEN_NO = swkhdr.SWK_DEN_NO"

						+ " LEFT OUTER JOIN CUR_MST cur"
						+ " ON " + " zan.KAI_CODE = cur.KAI_CODE"
						+ " AND zan.ZAN_CUR_CODE = cur.CUR_CODE"

						+ " LEFT OUTER JOIN KMK_MST kmk"
						+ " ON " + " zan.KAI_CODE = kmk.KAI_CODE"
						+ " AND zan.ZAN_KMK_CODE = kmk.KMK_CODE"

						+ " LEFT OUTER JOIN HKM_MST hkm"
						+ " ON " + " zan.KAI_CODE = hkm.KAI_CODE"
						+ " AND zan.ZAN_KMK_CODE = hkm.KMK_CODE"
						+ " AND zan.ZAN_HKM_CODE = hkm.HKM_CODE"

						+ " LEFT OUTER JOIN UKM_MST ukm"
						+ " ON " + " zan.KAI_CODE = ukm.KAI_CODE"
						+ " AND zan.ZAN_KMK_CODE = ukm.KMK_CODE"
						+ " AND zan.ZAN_HKM_CODE = ukm.HKM_CODE"
						+ " AND zan.ZAN_UKM_CODE = ukm.UKM_CODE"

						+ " LEFT OUTER JOIN AP_CBK_MST cbk"
						+ " ON " + " swkhdr.KAI_CODE = cbk.KAI_CODE"
						+ " AND swkhdr.SWK_CBK_CODE = cbk.CBK_CBK_CODE ";

			// 以下、＋で追加
			sql += fromPartSQL;

			// 並び順処理
			if (condition.getSortOrder() != null && !condition.getSortOrder().isEmpty()) {
				// Sort values are appended as given, separated by commas; with a null or empty
				// sort list no ORDER BY is added and the row order is left to the database.
				sql += " ORDER BY ";
				for (int i = 0; i < condition.getSortOrder().size(); i++) {
					AccountReceivableBalanceGetterCondition.SortOrder sort = condition.getSortOrder().get(i);
					sql += sort.getValue();
					if (i != condition.getSortOrder().size() - 1) sql += ", ";
				}
			}

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs;

			rs = DBUtil.select(statement, sql);

			// mapping reads columns by the names in the SELECT part above, so a column renamed
			// there must be renamed in mapping too.
			list = mapping(rs);

			// The result set and statement are closed only after mapping has read every row,
			// because mapping works on the open result set.
			rs.close();

			DBUtil.close(statement);

		} catch (Exception e) {
			// Any exception, including one thrown by mapping, is wrapped in TException, and the
			// finally block still closes the connection.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// This is reached only after mapping has assigned the list, so the result is never null;
		// if no group matches, the list is empty.
		return list;
	}

	/**
	 * @param rs
	 * @return DAO実装後のリスト
	 * @throws Exception
	 */
	protected List<? extends AccountReceivableBalance> mapping(ResultSet rs) throws Exception {

		// One bean is built per row in result-set order, so the ORDER BY chosen in get carries
		// through to the caller.
		List<AccountReceivableBalance> list = new ArrayList<AccountReceivableBalance>();

		while (rs.next()) {

			AccountReceivableBalance bean = new AccountReceivableBalance();

			bean.setCompanyCode(rs.getString("KAI_CODE")); // 会社コード
			bean.setDepartmentCode(rs.getString("ZAN_DEP_CODE")); // 部門コード
			// Names come from left joins and are null when the master row is missing, while the
			// codes always come from AR_ZAN.
			bean.setDepartmentName(rs.getString("DEP_NAME"));// 部門名称
			bean.setDepartmentNames(rs.getString("DEP_NAME_S"));// 部門略称
			bean.setCustomerCode(rs.getString("ZAN_TRI_CODE")); // 取引先コード
			bean.setCustomerName(rs.getString("TRI_NAME"));// 取引先正式名称
			bean.setCustomerNames(rs.getString("TRI_NAME_S"));// 取引先略称
			bean.setBankClientName(rs.getString("IRAI_NAME"));// 取引先依頼人名
			bean.setVoucherNo(rs.getString("ZAN_SEI_NO")); // 請求番号
			bean.setArSlipNo(rs.getString("ZAN_SEI_DEN_NO")); // 売掛伝票番号
			// getInt returns 0 for an SQL NULL, so a missing row number reads as 0 rather than
			// failing.
			bean.setArSlipRowNo(rs.getInt("ZAN_SEI_GYO_NO")); // 売掛伝票行番号
			bean.setArSlipDate(rs.getDate("ZAN_SEI_DEN_DATE")); // 伝票日付
			bean.setItemCode(rs.getString("ZAN_KMK_CODE")); // 科目コード
			bean.setItemName(rs.getString("KMK_NAME"));// 科目名称
			bean.setItemNames(rs.getString("KMK_NAME_S"));// 科目略称
			bean.setSubItemCode(rs.getString("ZAN_HKM_CODE")); // 補助科目コード
			bean.setSubItemName(rs.getString("HKM_NAME"));// 補助科目名称
			bean.setSubItemNames(rs.getString("HKM_NAME_S"));// 補助科目略称
			bean.setDetailItemCode(rs.getString("ZAN_UKM_CODE")); // 内訳科目コード
			bean.setDetailItemName(rs.getString("UKM_NAME"));// 内訳科目名称
			bean.setDetailItemNames(rs.getString("UKM_NAME_S"));// 内訳科目略称
			bean.setCashInDate(rs.getDate("ZAN_AR_DATE")); // 入金日付
			// The summed amounts are not null here, since NVL maps null to 0 before SUM and each
			// group has at least one row.
			bean.setBillAmount(rs.getBigDecimal("ZAN_SEI_KIN")); // 金額
			bean.setForeignBillAmount(rs.getBigDecimal("ZAN_SEI_IN_KIN")); // 外貨金額
			bean.setCurrencyCode(rs.getString("ZAN_CUR_CODE")); // 通貨コード
			// DEC_KETA is null when the currency has no CUR_MST row, and getInt then gives 0
			// decimal places.
			bean.setDecimalPoint(rs.getInt("DEC_KETA")); // 小数点桁数
			bean.setBalanceAmount(rs.getBigDecimal("ZAN_MIKESI_KIN")); // 残高
			bean.setForeignBalanceAmount(rs.getBigDecimal("ZAN_MIKESI_IN_KIN")); // 外貨残高
			bean.setEraseAmount(rs.getBigDecimal("ZAN_KESI_KIN")); // 消込金額
			bean.setForeignEraseAmount(rs.getBigDecimal("ZAN_KESI_IN_KIN")); // 消込外貨金額
			bean.setMatchAmount(rs.getBigDecimal("ZAN_NYU_KESI_KIN")); // マッチング消込金額
			// The bank account code comes from the journal header, which is always present through
			// the inner join; its name comes from AP_CBK_MST through a left join and may be null.
			bean.setBankAccountCode(rs.getString("SWK_CBK_CODE")); // 銀行口座コード
			bean.setBankAccountName(rs.getString("CBK_NAME")); // 銀行口座名称
			bean.setCashInAcceptNo(rs.getString("ZAN_NYU_UTK_NO")); // 入金受付番号
			bean.setCashInDataRowNo(rs.getInt("ZAN_NYU_GYO_NO")); // 入金データ行番号

			list.add(bean);
		}
		return list;
	}

	/**
	 * For each deposit line, first removes every existing link to it and then rebuilds the links
	 * from its erased list, so matching a deposit line again replaces its earlier links instead of
	 * adding to them.
	 */
	@Override
	public void matchCashInData(List<? extends DepositDataDetail> depoList) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			for (DepositDataDetail depo : depoList) {
				/*
				 * データ消込テーブル削除
				 */
				String sql = " DELETE FROM AR_KES_DAT "
							+ " WHERE KAI_CODE = " + SQLUtil.getParam(depo.getCompanyCode())
							+ " AND   ZAN_NYU_UTK_NO = " + SQLUtil.getParam(depo.getAcceptNo())
							+ " AND   ZAN_NYU_GYO_NO = " + Integer.toString(depo.getRowNo());

				// Deletes every AR_KES_DAT row for this deposit line, whether or not it already
				// has an erasure slip, before new rows are inserted below.
				DBUtil.execute(conn, sql);

				/*
				 * 残高テーブルUPDATE
				 */
				sql = " UPDATE AR_ZAN "
					+ " SET "
					+ " ZAN_NYU_UTK_NO = NULL, "
					+ " ZAN_NYU_GYO_NO = NULL, "
					+ " ZAN_NYU_KESI_KIN = 0, "
					+ " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", "
					+ " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", "
					+ " USR_ID = " + SQLUtil.getParam(getUserCode())
					+ " WHERE KAI_CODE = " + SQLUtil.getParam(depo.getCompanyCode())
					+ " AND   ZAN_NYU_UTK_NO = " + SQLUtil.getParam(depo.getAcceptNo())
					+ " AND   ZAN_NYU_GYO_NO = " + Integer.toString(depo.getRowNo());

				// Unlinks every AR_ZAN row that pointed at this deposit line and zeroes its match
				// amount, so lines left out of the new erased list stop showing as matched.
				DBUtil.execute(conn, sql);

				List<ErasedData> erasedList = depo.getErasedList();
				// A null or empty erased list leaves the deposit line with no links at all, which
				// undoes an earlier match.
				if (erasedList == null || erasedList.isEmpty()) continue;

				for (ErasedData ed : erasedList) {
					/*
					 * データ消込テーブル追加
					 */
					sql = " INSERT INTO AR_KES_DAT ("
						+ " KAI_CODE, "
						+ " ZAN_DEP_CODE, "
						+ " ZAN_TRI_CODE, "
						+ " ZAN_SEI_NO, "
						+ " ZAN_SEI_DEN_DATE, "
						+ " ZAN_SEI_DEN_NO, "
						+ " ZAN_SEI_GYO_NO, "
						+ " ZAN_DATA_KBN, "
						+ " ZAN_KESI_DEN_DATE, "
						+ " ZAN_KESI_DEN_NO, "
						+ " ZAN_KESI_GYO_NO, "
						+ " ZAN_KMK_CODE, "
						+ " ZAN_HKM_CODE, "
						+ " ZAN_UKM_CODE, "
						+ " ZAN_AR_DATE, "
						+ " ZAN_SEI_KIN, "
						+ " ZAN_KESI_KIN, "
						+ " ZAN_TRI_NAME, "
						+ " INP_DATE, "
						+ " PRG_ID, "
						+ " USR_ID, "
						+ " ZAN_CBK_CODE, "
						+ " ZAN_CUR_CODE, "
						+ " ZAN_CUR_RATE, "
						+ " ZAN_SEI_IN_KIN, "
						+ " ZAN_KESI_IN_KIN, "
						+ " ZAN_NYU_UTK_NO, "
						+ " ZAN_NYU_GYO_NO, "
						+ " ZAN_NYU_KESI_KIN "
						+ " ) VALUES ( "
						+ SQLUtil.getParam(ed.getCompanyCode()) + ", "
						+ SQLUtil.getParam(ed.getDepartmentCode()) + ", "
						+ SQLUtil.getParam(ed.getCustomerCode()) + ", "
						+ SQLUtil.getParam(ed.getEvidenceNo()) + ", "
						+ SQLUtil.getYYYYMMDDParam(ed.getSlipDate()) + ", "
						+ SQLUtil.getParam(ed.getSlipNo()) + ", "
						+ Integer.toString(ed.getSlipRowNo()) + ", "
						+ SQLUtil.getParam(ed.getDataKind()) + ", "
						+ " NULL, "
						+ " NULL, "
						+ " 0, "
						+ SQLUtil.getParam(ed.getItemCode()) + ", "
						+ SQLUtil.getParam(ed.getSubItemCode()) + ", "
						+ SQLUtil.getParam(ed.getDetailItemCode()) + ", "
						+ SQLUtil.getYYYYMMDDParam(ed.getPaymentDate()) + ", "
						+ " 0, "
						+ SQLUtil.getParam(ed.getErasedAmount()) + ", "
						+ " NULL, "
						+ SQLUtil.getYMDHMSParam(getNow()) + ", "
						+ SQLUtil.getParam(getProgramCode()) + ", "
						+ SQLUtil.getParam(getUserCode()) + ", "
						+ SQLUtil.getParam(ed.getBankAccountCode()) + ", "
						+ SQLUtil.getParam(ed.getCurrencyCode()) + ", "
						+ SQLUtil.getParam(ed.getRate()) + ", "
						+ " 0, "
						+ SQLUtil.getParam(ed.getErasedInputAmount()) + ", "
						+ SQLUtil.getParam(depo.getAcceptNo()) + ", "
						+ Integer.toString(depo.getRowNo()) + ", "
						+ " 0 "
						+ ") ";

					// The inserted row is pending: its erasure slip date and number are NULL and
					// its erasure row number is 0, its billed amounts are 0, and the erased amount
					// and foreign erased amount carry the planned erasure.
					// reconcileAccountReceivableBalance finds this row through the NULL erasure
					// slip number and fills in the slip.
					DBUtil.execute(conn, sql);

					/*
					 * 残高テーブルUPDATE
					 */
					sql = " UPDATE AR_ZAN "
						+ " SET "
						+ " ZAN_NYU_UTK_NO = " + SQLUtil.getParam(depo.getAcceptNo()) + ", "
						+ " ZAN_NYU_GYO_NO = " + Integer.toString(depo.getRowNo()) + ", "
						+ " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", "
						+ " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", "
						+ " USR_ID = " + SQLUtil.getParam(getUserCode())
						+ " WHERE KAI_CODE = " + SQLUtil.getParam(depo.getCompanyCode())
						+ " AND   ZAN_SEI_DEN_DATE = " + SQLUtil.getYYYYMMDDParam(ed.getSlipDate())
						+ " AND   ZAN_SEI_DEN_NO = " + SQLUtil.getParam(ed.getSlipNo())
						+ " AND   ZAN_SEI_GYO_NO = " + Integer.toString(ed.getSlipRowNo());

					// This matches on slip date, number and row number, so only the named balance
					// line of that slip is linked to the deposit line.
					DBUtil.execute(conn, sql);

					// The link above covers all rows of the line, but only rows without an erasure
					// slip number get the match amount, so the summed match amount of the group in
					// get comes only from those rows; erasing 400 from a line with one such row
					// sets that row to 400 and the group shows 400.
					sql = " UPDATE AR_ZAN "
						+ " SET ZAN_NYU_KESI_KIN = " + SQLUtil.getParam(ed.getErasedAmount())
						+ " WHERE KAI_CODE = " + SQLUtil.getParam(depo.getCompanyCode())
						+ " AND   ZAN_SEI_DEN_DATE = " + SQLUtil.getYYYYMMDDParam(ed.getSlipDate())
						+ " AND   ZAN_SEI_DEN_NO = " + SQLUtil.getParam(ed.getSlipNo())
						+ " AND   ZAN_SEI_GYO_NO = " + Integer.toString(ed.getSlipRowNo())
						+ " AND   ZAN_KESI_DEN_NO IS NULL ";

					DBUtil.execute(conn, sql);
				}
			}

		} catch (Exception e) {
			// Any failure, including a null deposit list hit by the loop, is rethrown as
			// TException, and the connection still closes.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * For each erased entry, turns the pending AR_KES_DAT row into an erasure row in AR_ZAN and
	 * clears the deposit link of that balance line. The update must run before the insert, because
	 * the insert selects AR_KES_DAT rows by the erasure slip number that the update writes.
	 */
	@Override
	public void reconcileAccountReceivableBalance(DepositDataDetail data) throws TException {
		Connection conn = DBUtil.getConnection();

		// A null erased list fails at the loop and is rethrown as TException.
		try {

			// 消込みデータの作成
			for (ErasedData ed : data.getErasedList()) {

				/*
				 * データ消込テーブルupdate
				 */
				String sql = " UPDATE AR_KES_DAT "
							+ " SET "
							+ " ZAN_KESI_DEN_DATE = " + SQLUtil.getYYYYMMDDParam(ed.getErasedSlipDate()) + ", "
							+ " ZAN_KESI_DEN_NO = " + SQLUtil.getParam(ed.getErasedSlipNo()) + ", "
							+ " ZAN_KESI_GYO_NO = " + ed.getErasedSlipRowNo() + ", "
							+ " ZAN_CUR_RATE = " + SQLUtil.getParam(data.getRate()) + ", "
							+ " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", "
							+ " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", "
							+ " USR_ID = " + SQLUtil.getParam(getUserCode())
							+ " WHERE KAI_CODE = " + SQLUtil.getParam(data.getCompanyCode())
							+ " AND   ZAN_SEI_DEN_DATE = " + SQLUtil.getYYYYMMDDParam(ed.getSlipDate())
							+ " AND   ZAN_SEI_DEN_NO = " + SQLUtil.getParam(ed.getSlipNo())
							+ " AND   ZAN_SEI_GYO_NO = " + Integer.toString(ed.getSlipRowNo())
							+ " AND   ZAN_KESI_DEN_NO IS NULL ";

				// Only the row still pending for this line, with no erasure slip number, is
				// stamped; its rate is replaced by the deposit's rate, so the copied row carries
				// that rate instead of the one stored by matchCashInData.
				DBUtil.execute(conn, sql);

				/*
				 * データ消込テーブルからupdate対象データをselectしてinsert
				 */
				sql = " INSERT INTO AR_ZAN ("
					+ " KAI_CODE, "
					+ " ZAN_DEP_CODE, "
					+ " ZAN_TRI_CODE, "
					+ " ZAN_SEI_NO, "
					+ " ZAN_SEI_DEN_DATE, "
					+ " ZAN_SEI_DEN_NO, "
					+ " ZAN_SEI_GYO_NO, "
					+ " ZAN_DATA_KBN, "
					+ " ZAN_KESI_DEN_DATE, "
					+ " ZAN_KESI_DEN_NO, "
					+ " ZAN_KESI_GYO_NO, "
					+ " ZAN_KMK_CODE, "
					+ " ZAN_HKM_CODE, "
					+ " ZAN_UKM_CODE, "
					+ " ZAN_AR_DATE, "
					+ " ZAN_SEI_KIN, "
					+ " ZAN_KESI_KIN, "
					+ " ZAN_TRI_NAME, "
					+ " INP_DATE, "
					+ " PRG_ID, "
					+ " USR_ID, "
					+ " ZAN_SOUSAI_FLG, "
					+ " ZAN_SOUSAI_DATE, "
					+ " ZAN_SIHA_KBN, "
					+ " ZAN_UTK_NO, "
					+ " ZAN_CBK_CODE, "
					+ " ZAN_CUR_CODE, "
					+ " ZAN_CUR_RATE, "
					+ " ZAN_SEI_IN_KIN, "
					+ " ZAN_KESI_IN_KIN, "
					+ " ZAN_NYU_UTK_NO, "
					+ " ZAN_NYU_GYO_NO, "
					+ " ZAN_NYU_KESI_KIN "
					+ " ) "

					+ " SELECT "
					+ " KAI_CODE, "
					+ " ZAN_DEP_CODE, "
					+ " ZAN_TRI_CODE, "
					+ " ZAN_SEI_NO, "
					+ " ZAN_SEI_DEN_DATE, "
					+ " ZAN_SEI_DEN_NO, "
					+ " ZAN_SEI_GYO_NO, "
					+ " ZAN_DATA_KBN, "
					+ " ZAN_KESI_DEN_DATE, "
					+ " ZAN_KESI_DEN_NO, "
					+ " ZAN_KESI_GYO_NO, "
					+ " ZAN_KMK_CODE, "
					+ " ZAN_HKM_CODE, "
					+ " ZAN_UKM_CODE, "
					+ " ZAN_AR_DATE, "
					+ " ZAN_SEI_KIN, "
					+ " ZAN_KESI_KIN, "
					+ " ZAN_TRI_NAME, "
					+ SQLUtil.getYMDHMSParam(getNow()) + ", "
					+ SQLUtil.getParam(getProgramCode()) + ", "
					+ SQLUtil.getParam(getUserCode()) + ", "
					+ " ZAN_SOUSAI_FLG, "
					+ " ZAN_SOUSAI_DATE, "
					+ " ZAN_SIHA_KBN, "
					+ " ZAN_UTK_NO, "
					+ " ZAN_CBK_CODE, "
					+ " ZAN_CUR_CODE, "
					+ " ZAN_CUR_RATE, "
					+ " ZAN_SEI_IN_KIN, "
					+ " ZAN_KESI_IN_KIN, "
					+ " ZAN_NYU_UTK_NO, "
					+ " ZAN_NYU_GYO_NO, "
					+ " ZAN_NYU_KESI_KIN "
					+ " FROM "
					+ " AR_KES_DAT "
					+ " WHERE KAI_CODE = " + SQLUtil.getParam(data.getCompanyCode())
					+ " AND   ZAN_SEI_DEN_DATE = " + SQLUtil.getYYYYMMDDParam(ed.getSlipDate())
					+ " AND   ZAN_SEI_DEN_NO = " + SQLUtil.getParam(ed.getSlipNo())
					+ " AND   ZAN_SEI_GYO_NO = " + Integer.toString(ed.getSlipRowNo())
					+ " AND   ZAN_KESI_DEN_NO = " + SQLUtil.getParam(ed.getErasedSlipNo());

				// The copied row has 0 billed and the erased amount in ZAN_KESI_KIN, so in get it
				// lowers the line's unpaid amount: billed 1000 with this 400 gives 600. The input
				// date, program and user take the current values instead of being copied.
				DBUtil.execute(conn, sql);

				/*
				 * 残高テーブルUPDATE
				 */
				sql = " UPDATE AR_ZAN "
					+ " SET "
					+ " ZAN_NYU_KESI_KIN = 0, "
					+ " ZAN_NYU_UTK_NO = NULL, "
					+ " ZAN_NYU_GYO_NO = 0, "
					+ " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", "
					+ " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", "
					+ " USR_ID = " + SQLUtil.getParam(getUserCode())
					+ " WHERE KAI_CODE = " + SQLUtil.getParam(data.getCompanyCode())
					+ " AND   ZAN_SEI_DEN_DATE = " + SQLUtil.getYYYYMMDDParam(ed.getSlipDate())
					+ " AND   ZAN_SEI_DEN_NO = " + SQLUtil.getParam(ed.getSlipNo())
					+ " AND   ZAN_SEI_GYO_NO = " + Integer.toString(ed.getSlipRowNo());

				// This covers all rows of the named line, including the rows just inserted. That puts
				// them in the same group in get, since the group includes the accept and row
				// numbers. The row number is set to 0 here, whereas matchCashInData sets it to
				// NULL; mapping reads both as 0.
				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			// The connection is closed in the finally block whether or not every erased entry was
			// processed.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
