/*
 * Reads and maintains cash-flow increase/decrease reasons. get lists reason master rows by
 * optional filters. getOccur lists the journal lines for one item and date range, splitting each
 * amount into an increase or a decrease. settle writes one chosen reason code onto the journal
 * lines that getOccur returned, keyed by their slip and row numbers. Each method opens its own
 * connection, closes it in finally and wraps any failure in TException.
 */
package jp.co.zaltefen.trans2.pc.model.cashFlow.incDec;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * キャッシュフロー科目の増減理由Manager
 */
public class PcIncDecReasonManagerImpl extends TModel implements PcIncDecReasonManager {

	/**
	 * @param condition PcIncDecReasonSearchCondition
	 * @return 増減理由一覧
	 * @throws TException
	 */
	@Override
	public List<PcIncDecReasonMst> get(PcIncDecReasonSearchCondition condition) throws TException {

		// The connection is taken before the try, so a failure here is not wrapped in TException.
		Connection conn = DBUtil.getConnection();
		List<PcIncDecReasonMst> list = new ArrayList<PcIncDecReasonMst>();

		try {
			// 増減理由マスタを取得する
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT");
			sql.add("	rnz.KAI_CODE,");
			sql.add("	rnz.RNZ_RNZ_CODE,");
			sql.add("	rnz.RNZ_RNZ_NAME,");
			sql.add("	rnz.RNZ_RNZ_NAME_S,");
			sql.add("	rnz.RNZ_RNZ_NAME_K");
			sql.add("FROM PC_RNZ_MST rnz ");
			sql.add("WHERE 1 = 1");

			// Each filter is added only when its value is non-empty, so an empty condition returns
			// every reason row of every company, ordered by code.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("	AND rnz.KAI_CODE = ?", condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add("	AND rnz.RNZ_RNZ_CODE = ?", condition.getCode());
			}

			// コード範囲
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				// Both range bounds are inclusive string comparisons on the code, and either bound
				// may be given alone.
				sql.add("	AND rnz.RNZ_RNZ_CODE >= ?", condition.getCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("	AND rnz.RNZ_RNZ_CODE <= ?", condition.getCodeTo());
			}

			// コード包含
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				// addLikeFront takes the pattern value separately, so only the column and operator
				// are written here. Unlike the other filters, this line has no leading tab.
				sql.addLikeFront("AND rnz.RNZ_RNZ_CODE ?", condition.getCodeLike());
			}

			// 名称包含
			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				sql.addLikeFront("	AND rnz.RNZ_RNZ_NAME_S ?", condition.getNamesLike());
			}

			// SQL文
			sql.add(" ORDER BY rnz.RNZ_RNZ_CODE ");

			// 実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 結果内容のマッピングを行う
	 *
	 * @param rs ResultSet
	 * @return PcIncDecReasonMst
	 * @throws Exception
	 */
	protected PcIncDecReasonMst mapping(ResultSet rs) throws Exception {

		// This copies the five selected columns by name, so any column added to the SELECT in get
		// must also be set here.
		PcIncDecReasonMst bean = new PcIncDecReasonMst();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("RNZ_RNZ_CODE"));
		bean.setName(rs.getString("RNZ_RNZ_NAME"));
		bean.setNames(rs.getString("RNZ_RNZ_NAME_S"));
		bean.setNamek(rs.getString("RNZ_RNZ_NAME_K"));
		return bean;

	}

	/**
	 * @param condition PcIncDecReasonEditCondition
	 * @return 増減理由の編集明細
	 * @throws TException
	 */
	@Override
	public List<OccurDetail> getOccur(PcIncDecReasonEditCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// 一覧情報を取得する
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT");
			sql.add("   swk.SWK_DEN_DATE, ");
			sql.add("   swk.SWK_GYO_TEK,");
			sql.add("   rnz.RNZ_RNZ_CODE,");
			sql.add("   rnz.RNZ_RNZ_NAME,");
			// SWK_DC_KBN 0 places the amount in DEBIT and 1 places it in CREDIT. The other column
			// gets 0.
			sql.add("   CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END  DEBIT,");
			sql.add("   CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END  CREDIT,");
			sql.add("	CASE ");
			sql.add("	 	WHEN ");
			// The signed amount is positive when the line's side matches the item's normal side
			// (kmk.DC_KBN) and negative otherwise. For example, 500 on the matching side with
			// CFL_KBN 0 gives DR_KIN 500, while the same 500 on the opposite side gives -500 and
			// lands in CR_KIN as 500.
			sql.add("			(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) >= 0 ");
			sql.add("			AND	cfl.CFL_KBN = 0 ");
			sql.add("		THEN (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ");
			sql.add("		WHEN ");
			sql.add("	 		(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) < 0 ");
			sql.add("	 		AND	cfl.CFL_KBN = 1 ");
			sql.add("	 	THEN -(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ");
			sql.add("		ELSE 0 ");
			sql.add("	END DR_KIN, ");
			// This mirrors DR_KIN with CFL_KBN swapped. When no cash-flow row joins, CFL_KBN is
			// NULL, both WHEN tests fail and the line shows 0 increase and 0 decrease.
			sql.add("	CASE ");
			sql.add("		WHEN ");
			sql.add("			(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) >= 0 ");
			sql.add("			AND	cfl.CFL_KBN = 1 ");
			sql.add("		THEN (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ");
			sql.add("		WHEN ");
			sql.add("			(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) < 0 ");
			sql.add("			AND	cfl.CFL_KBN = 0 ");
			sql.add("		THEN -(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ");
			sql.add("		ELSE 0 ");
			sql.add("	END CR_KIN,");
			sql.add("	swk.SWK_DEN_NO,");
			sql.add("	swk.SWK_GYO_NO");
			sql.add("	FROM PC_SWK_DTL swk");
			// The left join keeps lines with no or unknown reason code, which then carry a null
			// code and name.
			sql.add(" LEFT OUTER JOIN PC_RNZ_MST rnz   ON  swk.KAI_CODE     = rnz.KAI_CODE");
			sql.add("                              AND  swk.SWK_GYO_TEK_CODE = rnz.RNZ_RNZ_CODE");
			// A cash-flow row joins only when its reason code equals the line's reason code and
			// all three flag conditions hold.
			sql.add(" LEFT OUTER JOIN PC_CFL_MST cfl   ON  swk.KAI_CODE     = cfl.KAI_CODE");
			sql.add("                              AND  swk.SWK_KMK_CODE     = cfl.KMK_CODE");
			sql.add("                              AND  cfl.GAKU_HYG_KBN = '1'");
			sql.add("                              AND  cfl.SUM_KBN      = '0'");
			sql.add("                              AND  cfl.CASH_CNT_KBN = '0'");
			sql.add("                              AND  swk.SWK_GYO_TEK_CODE     = cfl.RNZ_CODE");
			sql.add("                              AND  rnz.RNZ_RNZ_CODE     = cfl.RNZ_CODE");
			// The inner join drops lines whose item code has no item master row for the company.
			sql.add(" INNER JOIN PC_KMK_MST kmk        ON  swk.KAI_CODE     = kmk.KAI_CODE");
			sql.add("                              AND  swk.SWK_KMK_CODE = kmk.KMK_CODE");
			sql.add(" WHERE swk.KAI_CODE = ?", condition.getCompany().getCode());
			sql.add("	AND  	swk.SWK_DEN_DATE >= ?", condition.getDateFrom());
			sql.add("	AND		swk.SWK_DEN_DATE <= ?", condition.getDateTo());
			sql.add("	AND		swk.SWK_KMK_CODE = ?", condition.getItem().getCode());

			// The detail item filter applies only inside the sub item branch, so a detail code
			// with no sub item code is ignored.
			if (!Util.isNullOrEmpty(condition.getItem().getSubItemCode())) {
				sql.add(" AND	swk.SWK_HKM_CODE = ?", condition.getItem().getSubItemCode());

				if (!Util.isNullOrEmpty(condition.getItem().getDetailItemCode())) {
					sql.add(" AND	swk.SWK_UKM_CODE = ?", condition.getItem().getDetailItemCode());
				}
			}

			// AccountBook OWN keeps adjustment kinds 0 and 1 and IFRS keeps 0 and 2. Any other
			// value adds no adjustment filter.
			if (AccountBook.OWN == condition.getAccountBook()) {

				sql.add(" AND	swk.SWK_ADJ_KBN IN (0, 1) ");

			} else if (AccountBook.IFRS == condition.getAccountBook()) {

				sql.add(" AND 	swk.SWK_ADJ_KBN IN (0, 2) ");

			}

			// KEY selects book 1 and FUNCTIONAL selects book 2. Any other currency type leaves
			// both books in the result.
			if (CurrencyType.KEY == condition.getCurrencyType()) {

				sql.add(" AND	swk.SWK_BOOK_NO = 1 ");

			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {

				sql.add(" AND 	swk.SWK_BOOK_NO = 2 ");

			}

			// The sort puts lines by date, then reason code, then slip and row, so unreasoned
			// lines (null code) group by the database's NULL ordering within each date.
			sql.add(" ORDER BY");
			sql.add("   swk.SWK_DEN_DATE,");
			sql.add("   rnz.RNZ_RNZ_CODE,");
			sql.add("   swk.SWK_DEN_NO,");
			sql.add("   swk.SWK_GYO_NO");

			// 実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			List<OccurDetail> list = new ArrayList<OccurDetail>();
			while (rs.next()) {
				OccurDetail detail = new OccurDetail();
				detail.setSlipDate(rs.getDate("SWK_DEN_DATE")); // 伝票日付
				detail.setSlipNo(rs.getString("SWK_DEN_NO")); // 伝票番号
				detail.setRowNo(rs.getInt("SWK_GYO_NO")); // 行番号
				detail.setRemark(rs.getString("SWK_GYO_TEK")); // 摘要
				detail.setDebit(rs.getBigDecimal("DEBIT")); // 借方
				detail.setCredit(rs.getBigDecimal("CREDIT")); // 貸方
				detail.setIncrease(rs.getBigDecimal("DR_KIN")); // 増加
				detail.setDecrease(rs.getBigDecimal("CR_KIN")); // 減少
				detail.setZgnCode(rs.getString("RNZ_RNZ_CODE")); // 増減理由コード
				detail.setZgnJiyu(rs.getString("RNZ_RNZ_NAME")); // 増減理由

				list.add(detail);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param list OccurDetail コレクション
	 * @param mst PcIncDecReasonMst
	 * @param currencyType CurrencyType
	 * @throws TException
	 */
	@Override
	public void settle(List<OccurDetail> list, PcIncDecReasonMst mst, CurrencyType currencyType) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// Every type other than KEY maps to book "2", so this must match the book getOccur
			// filtered on. A null currencyType throws inside try and becomes a TException.
			String bookNo = currencyType.equals(CurrencyType.KEY) ? "1" : "2";

			// Each line gets its own UPDATE on the same connection, and an empty list updates
			// nothing.
			for (OccurDetail dtl : list) {
				// 仕訳明細の増減理由コードを更新する
				SQLCreator sql = new SQLCreator();

				sql.add(" UPDATE PC_SWK_DTL ");
				// Every listed line receives the same reason code. The audit columns record the
				// time, program and user from the model context.
				sql.add("	SET SWK_GYO_TEK_CODE = ?,", mst.getCode());
				sql.addYMDHMS("	UPD_DATE = ?,", getNow());
				sql.add("	PRG_ID = ?,", getProgramCode());
				sql.add("	USR_ID = ?", getUserCode());
				// The company comes from the model context, not from mst, so the lines must belong
				// to the current company.
				sql.add(" WHERE KAI_CODE    = ?", getCompanyCode());
				sql.add("	AND SWK_DEN_NO  = ?", dtl.getSlipNo());
				sql.add("	AND SWK_BOOK_NO = ?", bookNo);
				// The row number must be non-null, because a null value fails inside try and stops
				// the loop partway through, after earlier lines were already sent.
				sql.add("	AND SWK_GYO_NO  = ?", dtl.getRowNo().intValue());

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
