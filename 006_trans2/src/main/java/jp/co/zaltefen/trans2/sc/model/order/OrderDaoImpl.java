/*
 * Reads and writes ship-cost orders, each stored as one SC_SHIP_COST_HDR row plus SC_SHIP_COST_DTL
 * rows keyed by KAI_CODE, ORDER_NO and SEQ_NO, building every statement with SQLCreator bind
 * values and running it through DBUtil. Each public method takes its own connection from DBUtil
 * and wraps failures in TException, so calls share no state apart from the attachment flag read
 * when the class loads. entry and modify write a header and its details from a ShipCostOrder; Imp
 * replaces imported rows one by one while carrying existing INP_DATE values over, and getImplist
 * finds the rows of one import by that import's timestamp. Search, export and fetch methods join
 * master tables for display names and turn result rows into objects through the protected mapping
 * helpers. Per-record exclusion uses the SHR_* header columns: checkOtherLocked reports rows
 * marked by someone else, lock marks rows for the current company, program and user, and unlockAll
 * clears those marks.
 */
package jp.co.zaltefen.trans2.sc.model.order;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.attach.ScAttachmentManager;

/**
 * 諸掛発注のDAO
 */
public class OrderDaoImpl extends TModel implements OrderDao {

	/** 諸掛添付ファイルを利用可能か */
	public static boolean isScUseAttachment = ServerConfig.isFlagOn("trans.shipcost.use.attachment");

	/**
	 * Inserts one header row, then one detail row per element of getScshipcostdtl() in list order,
	 * all on the same connection. KAI_CODE and OWN_CODE both receive the header's owner code.
	 * Every detail takes the header's item group code, not one of its own. The settlement columns
	 * (status, billing date and number, slip number) and UPD_DATE are bound as empty strings.
	 */
	@Override
	public void entry(ShipCostOrder condition) throws TException {
		// An empty detail list still inserts the header, which then has no detail rows.
		List<SC_SHIP_COST_DTL> list = condition.getScshipcostdtl();

		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();

		try {
			// ヘッダ
			sql = new SQLCreator();
			sql.add(" INSERT INTO SC_SHIP_COST_HDR ( ");
			sql.add("  KAI_CODE, ");
			sql.add("  ORDER_NO, ");
			sql.add("  REFNO, ");
			sql.add("  OD_KBN, ");
			sql.add("  OWN_CODE, ");
			sql.add("  VESSEL_CODE, ");
			sql.add("  SC_KBN, ");
			sql.add("  CUR_CODE, ");
			sql.add("  DEP_CODE, ");
			sql.add("  ORDER_DATE, ");
			sql.add("  HTY_NAME, ");
			sql.add("  SIHA_CODE, ");
			sql.add("  SC_ITEM_GRP_CODE, ");
			sql.add("  INP_DATE, ");
			sql.add("  PRG_ID, ");
			sql.add("  USR_ID ");
			sql.add(" )VALUES( ");
			// KAI_CODE is bound from the owner code, and OWN_CODE below receives the same value,
			// so both key columns agree for rows created here.
			sql.add("   ? ", condition.getHeader().getOwnercode());
			sql.add(",  ? ", condition.getHeader().getOrderno());
			sql.add(",  ? ", condition.getHeader().getRefno());
			// OD_KBN takes the first type flag that is set, tested in the order OD, MD, OM. For
			// example, a header with both isMdtype and isOmtype true is stored as MD.
			if (condition.getHeader().isOdtype()) {
				sql.add(",  ? ", "OD");
			} else if (condition.getHeader().isMdtype()) {
				sql.add(",  ? ", "MD");
			} else if (condition.getHeader().isOmtype()) {
				sql.add(",  ? ", "OM");
			}
			sql.add(",  ? ", condition.getHeader().getOwnercode());
			sql.add(",  ? ", condition.getHeader().getVesselcode());
			sql.add(",  ? ", condition.getHeader().getShipcosttypecode());
			sql.add(",  ? ", condition.getHeader().getCurcode());
			sql.add(",  ? ", condition.getHeader().getDepCode());
			sql.add(",  ? ", condition.getHeader().getOrderdate());
			sql.add(",  ? ", condition.getHeader().getContractorder());
			sql.add(",  ? ", condition.getHeader().getCustomercode());
			sql.add(",  ? ", condition.getHeader().getItemgrpcode());
			// INP_DATE is getNow(), bound through addYMDHMS. This class uses addYMDHMS for every
			// timestamp column.
			sql.addYMDHMS(",  ? ", getNow());
			sql.add(",  ? ", getProgramCode());
			sql.add(",  ? ", getUserCode());
			sql.add(")");

			// The header is executed before any detail, so a failure here ends the method before
			// any detail statement runs.
			DBUtil.execute(conn, sql);

			// 明細
			for (SC_SHIP_COST_DTL dtl : list) {

				sql = new SQLCreator();
				sql.add(" INSERT INTO SC_SHIP_COST_DTL ");
				sql.add("(");
				sql.add("  KAI_CODE, ");
				sql.add("  ORDER_NO, ");
				sql.add("  SEQ_NO, ");
				sql.add("  SC_ITEM_GRP_CODE, ");
				sql.add("  SC_ITEM_CODE, ");
				sql.add("  ORDER_DETAIL, ");
				sql.add("  EST_AMOUNT, ");
				sql.add("  ACT_AMOUNT, ");
				sql.add("  SUPPLY_DATE, ");
				sql.add("  SUPPLY_PORT, ");
				sql.add("  PAYMENT_DATE, ");
				sql.add("  ACTUAL_PAYDAY, ");
				sql.add("  STATUS_KBN, ");
				sql.add("  SEI_DATE, ");
				sql.add("  SEI_NO, ");
				sql.add("  DEN_NO, ");
				sql.add("  INP_DATE, ");
				sql.add("  UPD_DATE, ");
				sql.add("  PRG_ID, ");
				sql.add("  USR_ID ");
				sql.add(" )VALUES( ");
				// A detail's KAI_CODE comes from the header, but its ORDER_NO and SEQ_NO come from
				// the detail itself. Callers must already have set each detail's order number to
				// the header's.
				sql.add("   ? ", condition.getHeader().getOwnercode());
				sql.add(",   ? ", dtl.getOrderno());
				sql.add(",   ? ", dtl.getSeqno());
				sql.add(",   ? ", condition.getHeader().getItemgrpcode());
				sql.add(",   ? ", dtl.getItemcode());
				sql.add(",   ? ", dtl.getOrderdtl());
				sql.add(",   ? ", dtl.getEstamt());
				sql.add(",   ? ", dtl.getActamt());
				sql.add(",   ? ", dtl.getDeldate());
				sql.add(",   ? ", dtl.getPort());
				sql.add(",   ? ", dtl.getDuedate());
				// ACTUAL_PAYDAY copies the planned payment date only for MD orders. Other types
				// get an empty string here, whereas modify writes the detail's own actual pay
				// date.
				if (condition.getHeader().isMdtype()) {
					sql.add(",   ? ", dtl.getDuedate());
				} else {
					sql.add(",   ? ", "");
				}
				// STATUS_KBN, SEI_DATE, SEI_NO and DEN_NO follow in that order, each bound as an
				// empty string on entry.
				sql.add(",   ? ", "");
				sql.add(",   ? ", "");
				sql.add(",   ? ", "");
				sql.add(",   ? ", "");
				// Each detail's INP_DATE is getNow() at the time its statement is built. The empty
				// string after it fills UPD_DATE.
				sql.addYMDHMS(",   ? ", getNow());
				sql.add(",   ? ", "");
				sql.add(",   ? ", getProgramCode());
				sql.add(",   ? ", getUserCode());
				sql.add(")");

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			// Any failure, from SQL or elsewhere, reaches the caller wrapped in TException.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 事前費用の場合、明細の供給日と造船明細の期日(最大値)を比較し、
	 * 条件に当たる明細があればワーニング
	 * @param bean
	 * @throws TException
	 */
	@Override
	public void checkDeliveryDate(ShipCostOrder bean) throws TException {

		// A null result from ShipCostType.get is handled like any type other than PRE_OPE and
		// skips the whole check.
		ShipCostType shipCostType = ShipCostType.get(bean.getHeader().getShipcosttypecode());

		// 事前費用の時のみ
		if (shipCostType == null || !shipCostType.equals(ShipCostType.PRE_OPE)) {
			return;
		}

		// The connection is opened only after the type test, so orders of other types cause no
		// database access.
		Connection conn = DBUtil.getConnection();

		try {
			// 期日の最大値
			SQLCreator sql = new SQLCreator();
			// MAX without GROUP BY returns one row even when nothing matches. DUE_DATE is then SQL
			// NULL, which getDate reads as null.
			sql.add(" SELECT MAX(DUE_DATE) AS DUE_DATE ");
			sql.add(" FROM   OW_SHIPBUILD_DTL ");
			sql.add(" WHERE  KAI_CODE = ? ", bean.getHeader().getOwnercode());
			sql.add(" AND    VESSEL_CODE = ? ", bean.getHeader().getVesselcode());
			// Only ship-building rows for the header's company, its vessel and this EVENT_ID value
			// count toward the maximum.
			sql.add(" AND    EVENT_ID = ? ", "06");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			Date dueDate = null;
			if (rs.next()) {
				dueDate = rs.getDate("DUE_DATE");
			}
			// The result set and statement are closed before the loop, because the comparison
			// needs only the Date value.
			DBUtil.close(rs);
			DBUtil.close(statement);

			// With no due date there is nothing to compare against, so every detail passes.
			if (dueDate == null) {
				return;
			}

			// 明細
			for (SC_SHIP_COST_DTL dtl : bean.getScshipcostdtl()) {

				// A detail without a supply date is not compared.
				if (dtl.getDeldate() == null) {
					continue;
				}

				// 供給日
				if (!Util.isSmallerThenByYMD(dtl.getDeldate(), dueDate)) {

					// The first detail that fails the isSmallerThenByYMD test ends the check. Its
					// supply date and the due date, each formatted by DateUtil.toYMDString and
					// labelled with words CSC174 and CSC175, are appended to message I00581.
					String msg = "(" + getWord("CSC174") + DateUtil.toYMDString(dtl.getDeldate()) + ", "
							+ getWord("CSC175") + DateUtil.toYMDString(dueDate) + " )";

					throw new TWarningException(getMessage("I00581") + msg);
				}
			}

		} catch (TWarningException e) {
			// This catch is rethrown unchanged so the caller receives the warning type. Without
			// it, the generic handler below would wrap the warning in a plain TException. It must
			// stay ahead of the Exception clause.
			throw e;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Searches headers with optional filters and returns one result per order, with estimated and
	 * actual amounts summed over its details, sorted by ORDER_NO. A filter value that is null or
	 * empty adds no condition. A condition with every filter blank, both DEN_NO flags equal, every
	 * type flag off and no owner list returns every header.
	 */
	@Override
	public List<ShipCostOrder> getlist(ShipCostOrder condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();

		SQLCreator sql = new SQLCreator();
		try {

			// select
			sql.add(" SELECT ");
			sql.add("  hdr.ORDER_NO,");
			sql.add("  hdr.OWN_CODE,");
			sql.add("  env.KAI_NAME_S,");
			sql.add("  hdr.VESSEL_CODE,");
			sql.add("  vsl.VESSEL_NAME_S,");
			sql.add("  hdr.HTY_NAME,");
			sql.add("  hdr.SIHA_CODE,");
			sql.add("  tri.TRI_NAME_S,");
			sql.add("  hdr.CUR_CODE,");
			sql.add("  SUM(dtl.EST_AMOUNT) EST_AMOUNT,");
			sql.add("  SUM(dtl.ACT_AMOUNT) ACT_AMOUNT,");
			sql.add("  hdr.ORDER_DATE,");
			sql.add("  itm.COST_ITEM_GRP_NAMES,");
			sql.add("  hdr.INP_DATE,");
			sql.add("  hdr.STL_DEN_NO");
			sql.add(" FROM SC_SHIP_COST_HDR hdr ");
			// The LEFT OUTER JOIN keeps headers that have no details, and their sums are SQL NULL.
			// The filters below on dtl columns (PAYMENT_DATE, DEN_NO) compare against NULL for
			// such headers and so exclude them.
			sql.add(" LEFT OUTER JOIN SC_SHIP_COST_DTL dtl ");
			sql.add("   ON hdr.KAI_CODE = dtl.KAI_CODE  ");
			sql.add("  AND hdr.ORDER_NO = dtl.ORDER_NO  ");
			sql.add(" LEFT OUTER JOIN ENV_MST env  ");
			sql.add("   ON hdr.KAI_CODE = env.KAI_CODE   ");
			sql.add(" LEFT OUTER JOIN CM_VESSEL_MST vsl  ");
			sql.add("   ON hdr.KAI_CODE = vsl.KAI_CODE   ");
			sql.add("  AND hdr.VESSEL_CODE = vsl.VESSEL_CODE  ");
			sql.add(" LEFT OUTER JOIN TRI_MST tri  ");
			sql.add("   ON hdr.KAI_CODE = tri.KAI_CODE   ");
			sql.add("  AND hdr.SIHA_CODE = tri.TRI_CODE  ");
			sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST itm  ");
			sql.add("   ON hdr.KAI_CODE = itm.KAI_CODE   ");
			sql.add("  AND hdr.SC_ITEM_GRP_CODE = itm.COST_ITEM_GRP_CODE  ");
			// 1 = 1 lets every optional filter below begin with AND, whichever filters are
			// present.
			sql.add(" WHERE 1 = 1 ");

			// One owner code restricts both KAI_CODE and OWN_CODE. entry, modify and entryHdr
			// always write these two columns with the same value.
			if (!Util.isNullOrEmpty(condition.getOwnercode())) {
				sql.add(" AND hdr.KAI_CODE = ? ", condition.getOwnercode()); // 会社コード
				sql.add(" AND hdr.OWN_CODE = ? ", condition.getOwnercode()); // 相手会社
			}
			if (!Util.isNullOrEmpty(condition.getVesselcode())) {
				sql.add(" AND hdr.VESSEL_CODE = ? ", condition.getVesselcode()); // 船番
			}
			if (!Util.isNullOrEmpty(condition.getCustomercode())) {
				sql.add(" AND hdr.SIHA_CODE = ? ", condition.getCustomercode()); // 支払先
			}
			if (!Util.isNullOrEmpty(condition.getOrderdatefrom())) {
				sql.add(" AND hdr.ORDER_DATE >= ? ", condition.getOrderdatefrom()); // 発注日From
			}
			if (!Util.isNullOrEmpty(condition.getOrderdateto())) {
				sql.add(" AND hdr.ORDER_DATE <= ? ", condition.getOrderdateto()); // 発注日To
			}
			// The payment-date range is tested per detail row before grouping. An order qualifies
			// when any of its details falls in range, and its sums then cover only those details.
			if (!Util.isNullOrEmpty(condition.getDuedatefrom())) {
				sql.add(" AND dtl.PAYMENT_DATE >= ? ", condition.getDuedatefrom()); // 入金予定日From
			}
			if (!Util.isNullOrEmpty(condition.getDuedateto())) {
				sql.add(" AND dtl.PAYMENT_DATE <= ? ", condition.getDuedateto()); // 入金予定日To
			}
			if (!Util.isNullOrEmpty(condition.getSckbn())) {
				sql.add(" AND hdr.SC_KBN = ? ", condition.getSckbn()); // 社内区分
			}
			if (!Util.isNullOrEmpty(condition.getDepCode())) {
				sql.add(" AND hdr.DEP_CODE = ? ", condition.getDepCode()); // 部門
			}
			if (!Util.isNullOrEmpty(condition.getGrpcodefrom())) {
				sql.add(" AND hdr.SC_ITEM_GRP_CODE >= ? ", condition.getGrpcodefrom()); // グループコードFrom
			}
			if (!Util.isNullOrEmpty(condition.getGrpcodeto())) {
				sql.add(" AND hdr.SC_ITEM_GRP_CODE <= ? ", condition.getGrpcodeto()); // グループコードTo
			}
			// At most one type filter is added, chosen in the order OD, MD, OM.
			if (condition.isOd()) {
				sql.add(" AND hdr.OD_KBN = ?", ODType.OD.code); // OD
			} else if (condition.isMd()) {
				sql.add(" AND hdr.OD_KBN = ?", ODType.MD.code); // MD
			} else if (condition.isOm()) {
				sql.add(" AND hdr.OD_KBN = ?", ODType.OM.code); // OM
			}
			// DEN_NO is filtered only when exactly one of the two flags is set; both on or both
			// off add nothing. Like the date filter, this one acts per detail, so the sums cover
			// only the matching details.
			if (condition.isCreated() && !condition.isNotCreated()) {
				sql.add(" AND dtl.DEN_NO IS NOT NULL ");
			} else if (!condition.isCreated() && condition.isNotCreated()) {
				sql.add(" AND dtl.DEN_NO IS NULL ");
			}

			// 自社コードとオーダーNoの組み合わせで指定する(複数)
			if (condition.getOwnerCompanyList() != null && !condition.getOwnerCompanyList().isEmpty()) {
				// 1 = 2 keeps the OR chain false until a pair is added, and the block is skipped
				// entirely for a null or empty list. Pair i binds owner code i with order number
				// i, so getOrderNoList must hold at least as many entries as the owner list.
				sql.add(" AND (1 = 2 ");
				for (int i = 0; i < condition.getOwnerCompanyList().size(); i++) {
					String ownerCompanyCode = condition.getOwnerCompanyList().get(i);
					String orderNo = condition.getOrderNoList().get(i);
					sql.add("        OR  (hdr.KAI_CODE = ? ", ownerCompanyCode);
					sql.add("        AND  hdr.ORDER_NO = ? ) ", orderNo);
				}
				sql.add("       )");
			}

			// group by
			sql.add(" GROUP BY ");
			// GROUP BY must name every non-aggregated column of the SELECT, so a column added
			// above has to be added here too.
			sql.add("  hdr.ORDER_NO,");
			sql.add("  hdr.OWN_CODE,");
			sql.add("  env.KAI_NAME_S,");
			sql.add("  hdr.VESSEL_CODE,");
			sql.add("  vsl.VESSEL_NAME_S,");
			sql.add("  hdr.HTY_NAME,");
			sql.add("  hdr.SIHA_CODE,");
			sql.add("  tri.TRI_NAME_S,");
			sql.add("  hdr.CUR_CODE,");
			sql.add("  hdr.ORDER_DATE,");
			sql.add("  itm.COST_ITEM_GRP_NAMES,");
			sql.add("  hdr.INP_DATE,");
			sql.add("  hdr.STL_DEN_NO");

			// order by
			sql.add(" ORDER BY hdr.ORDER_NO ");

			// mapping reads columns by name, including the EST_AMOUNT and ACT_AMOUNT aliases given
			// to the two sums.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// マッピング
			list = mapping(rs);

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
	 * 当該発注の精算済み明細の件数を取得する
	 * @param ownCode
	 * @param orderNo
	 * @return 伝票番号が設定された明細の件数
	 * @throws TException
	 */
	@Override
	public int getDenNoCnt(String ownCode, String orderNo) throws TException {
		// COUNT(*) without GROUP BY always yields exactly one row, so the loop below reads one
		// value and cnt is 0 only when no detail matches.
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		int cnt = 0;

		// 精算済みかチェック
		try {
			sql.add("SELECT");
			sql.add("\tCOUNT(*) COUNT");
			sql.add("FROM SC_SHIP_COST_DTL");
			sql.add("WHERE 1 = 1");
			sql.add("  AND KAI_CODE = ? ", ownCode);
			sql.add("  AND ORDER_NO = ? ", orderNo);
			// Only details whose DEN_NO is set are counted.
			sql.add("  AND DEN_NO IS NOT NULL");
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				cnt = rs.getInt("COUNT");
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

			return cnt;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Returns a ShipCostOrder holding the ORDER_NO and DEN_NO of the first detail row read for the
	 * header's owner code and order number. It returns null when that order has no details.
	 */
	@Override
	public ShipCostOrder getEntryCheck(ShipCostOrder condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();

		SQLCreator sql = new SQLCreator();

		try {
			sql.add(" SELECT ORDER_NO,DEN_NO FROM SC_SHIP_COST_DTL ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ? ", condition.getHeader().getOwnercode());
			sql.add(" AND ORDER_NO = ? ", condition.getHeader().getOrderno());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Every detail row is mapped, although only the first list element is returned.
			while (rs.next()) {
				list.add(mapping_chk(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			if (list.isEmpty()) {
				return null;
			}

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		return list.get(0);
	}

	/**
	 * Lists one entry per detail row of the given order, each holding only KAI_CODE and ORDER_NO.
	 * An order without details, or one that does not exist, gives an empty list. The keys are read
	 * from the condition itself, not from its header.
	 */
	public List<ShipCostOrder> get_mod(ShipCostOrder condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();

		SQLCreator sql = new SQLCreator();

		// select
		try {
			sql.add(" SELECT ");
			sql.add(" KAI_CODE, ");
			sql.add(" ORDER_NO ");
			sql.add(" FROM SC_SHIP_COST_DTL dtl ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ? ", condition.getOwnercode());
			sql.add(" AND ORDER_NO = ? ", condition.getOrderno());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// マッピング (the two selected columns only)
			while (rs.next()) {
				ShipCostOrder orderEntity = new ShipCostOrder();
				orderEntity.setOwnercode(rs.getString("KAI_CODE"));
				orderEntity.setOrderno(rs.getString("ORDER_NO"));
				list.add(orderEntity);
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
	 * Loads one order in three steps: the header with display names from six master tables, then
	 * its details sorted by SEQ_NO, then its attachments when they are enabled. Returns null when
	 * no header row matches the owner code and order number.
	 */
	@Override
	public ShipCostOrder get(ShipCostOrder condition) throws TException {

		Connection conn = DBUtil.getConnection();
		// This instance is passed into the mapping helpers, which fill it in place and return it.
		ShipCostOrder order = new ShipCostOrder();

		// select
		try {
			SQLCreator sql = new SQLCreator();

			// 発注ヘッダ情報
			sql.add(" SELECT  ");
			sql.add("  hdr.KAI_CODE, ");
			sql.add("  hdr.ORDER_NO, ");
			sql.add("  hdr.REFNO, ");
			sql.add("  hdr.ORDER_DATE, ");
			sql.add("  hdr.OD_KBN, ");
			sql.add("  hdr.OWN_CODE, ");
			sql.add("  env.KAI_NAME_S,");
			sql.add("  hdr.VESSEL_CODE,");
			sql.add("  vsl.VESSEL_NAME_S,");
			sql.add("  hdr.SIHA_CODE,");
			// TRI_NAME_S is aliased to SIHA_NAME_S because mapping_hdr reads it under that name.
			sql.add("  tri.TRI_NAME_S SIHA_NAME_S, ");
			sql.add("  hdr.SC_ITEM_GRP_CODE, ");
			sql.add("  grp.COST_ITEM_GRP_NAMES,");
			sql.add("  hdr.HTY_NAME, ");
			sql.add("  hdr.SC_KBN, ");
			sql.add("  hdr.DEP_CODE,");
			sql.add("  dep.DEP_NAME_S, ");
			sql.add("  hdr.CUR_CODE,");
			sql.add("  cur.CUR_NAME_S,");
			sql.add("  hdr.STL_DEN_NO");
			sql.add(" FROM SC_SHIP_COST_HDR hdr");
			sql.add(" LEFT OUTER JOIN ENV_MST env");
			sql.add("   ON hdr.KAI_CODE = env.KAI_CODE");
			sql.add(" LEFT OUTER JOIN TRI_MST tri");
			sql.add("   ON hdr.KAI_CODE = tri.KAI_CODE");
			sql.add("  AND hdr.SIHA_CODE = tri.TRI_CODE");
			sql.add(" LEFT OUTER JOIN CM_VESSEL_MST vsl");
			sql.add("   ON hdr.KAI_CODE = vsl.KAI_CODE");
			sql.add("  AND hdr.VESSEL_CODE = vsl.VESSEL_CODE");
			sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp");
			sql.add("   ON hdr.KAI_CODE = grp.KAI_CODE");
			sql.add("  AND hdr.SC_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE");
			sql.add(" LEFT OUTER JOIN BMN_MST dep");
			sql.add("   ON hdr.KAI_CODE = dep.KAI_CODE");
			sql.add("  AND hdr.DEP_CODE = dep.DEP_CODE");
			sql.add(" LEFT OUTER JOIN CUR_MST cur");
			sql.add("   ON hdr.KAI_CODE = cur.KAI_CODE");
			sql.add("  AND hdr.CUR_CODE = cur.CUR_CODE");
			sql.add(" WHERE 1 = 1 ");
			sql.add("   AND hdr.KAI_CODE = ? ", condition.getOwnercode());
			sql.add("   AND hdr.ORDER_NO = ? ", condition.getOrderno());

			Statement statement_hdr = DBUtil.getStatement(conn);
			ResultSet rs_hdr = DBUtil.select(statement_hdr, sql);
			// mapping_hdr first sets the header to null, so a missing row leaves it null for the
			// test below.
			order = mapping_hdr(rs_hdr, order);
			DBUtil.close(rs_hdr);
			DBUtil.close(statement_hdr);

			// Returning here skips both the detail query and the attachment lookup.
			if (order.getHeader() == null) {
				return null;
			}

			// 発注明細情報
			sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  dtl.SC_ITEM_CODE, ");
			sql.add("  itm.SHIP_COST_ITEM_NAMES, ");
			sql.add("  hdr.CUR_CODE, ");
			sql.add("  dtl.EST_AMOUNT, ");
			sql.add("  dtl.ACT_AMOUNT, ");
			sql.add("  dtl.SUPPLY_DATE, ");
			sql.add("  dtl.PAYMENT_DATE, ");
			sql.add("  dtl.ACTUAL_PAYDAY, ");
			sql.add("  dtl.STATUS_KBN, ");
			sql.add("  dtl.SUPPLY_PORT,  ");
			sql.add("  dtl.SEI_DATE,  ");
			sql.add("  dtl.SEI_NO,  ");
			sql.add("  dtl.DEN_NO,  ");
			sql.add("  dtl.SEQ_NO,  ");
			sql.add("  dtl.ORDER_DETAIL, ");
			sql.add("  dtl.INP_DATE ");
			sql.add(" FROM SC_SHIP_COST_DTL dtl ");
			// The header is joined back only to supply CUR_CODE for each detail row.
			sql.add(" LEFT OUTER JOIN SC_SHIP_COST_HDR hdr ");
			sql.add("   ON dtl.KAI_CODE = hdr.KAI_CODE ");
			sql.add("  AND dtl.ORDER_NO = hdr.ORDER_NO ");
			// Item names come from OW_KMK_LINK_MST matched on CFP_SUBJECT_CODE. A detail whose
			// item code has no link row gets a null name.
			sql.add(" LEFT OUTER JOIN OW_KMK_LINK_MST itm ");
			sql.add("   ON dtl.KAI_CODE = itm.KAI_CODE ");
			sql.add("  AND dtl.SC_ITEM_CODE =itm.CFP_SUBJECT_CODE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add("   AND dtl.KAI_CODE = ? ", condition.getOwnercode());
			sql.add("   AND dtl.ORDER_NO = ? ", condition.getOrderno());
			// Ordering by SEQ_NO fixes the order of the detail list stored on the returned object.
			sql.add(" ORDER BY dtl.SEQ_NO");
			Statement statement_dtl = DBUtil.getStatement(conn);
			ResultSet rs_dtl = DBUtil.select(statement_dtl, sql);
			order = mapping_dtl(rs_dtl, order);
			DBUtil.close(rs_dtl);
			DBUtil.close(statement_dtl);

			// 添付ファイル
			if (isScUseAttachment) {
				// isScUseAttachment is read once from server configuration when the class loads.
				// While it is off, attachments are left unset.
				setupAttachments(order);
			}

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		return order;
	}

	/**
	 * Fetches the ScAttachmentManager component through getComponent and stores whatever its get
	 * returns for this order on the order. This method itself runs no SQL.
	 */
	public void setupAttachments(ShipCostOrder order) throws TException {
		ScAttachmentManager attachment = (ScAttachmentManager) getComponent(ScAttachmentManager.class);
		order.setAttachments(attachment.get(order));
	}

	/**
	 * Rewrites an existing order in three steps: update the header, delete its details that have
	 * no DEN_NO, then insert every detail in the supplied list. The header is located by its key
	 * before the edit (getOwncodeBf plus order number), so the owner code itself can change.
	 * KAI_CODE and OWN_CODE are both set to the new owner code.
	 */
	@Override
	public void modify(ShipCostOrder condition) throws TException {
		List<SC_SHIP_COST_DTL> list = condition.getScshipcostdtl();

		Connection conn = DBUtil.getConnection();

		SQLCreator sql = new SQLCreator();

		try {
			// ヘッダの修正
			sql.add(" UPDATE SC_SHIP_COST_HDR");
			sql.add(" SET ");
			// OD_KBN is written as a literal instead of a bind value, taking the first flag set in
			// the order OD, MD, OM. Every later assignment begins with a comma, so this one stays
			// first.
			if (condition.getHeader().isOdtype()) {
				sql.add(" OD_KBN = 'OD'");
			} else if (condition.getHeader().isMdtype()) {
				sql.add(" OD_KBN = 'MD'");
			} else if (condition.getHeader().isOmtype()) {
				sql.add(" OD_KBN = 'OM'");
			}
			sql.add(" ,KAI_CODE = ?", condition.getHeader().getOwnercode());
			sql.add(" ,OWN_CODE = ?", condition.getHeader().getOwnercode());
			sql.add(" ,REFNO = ?", condition.getHeader().getRefno());
			sql.add(" ,VESSEL_CODE = ?", condition.getHeader().getVesselcode());
			sql.add(" ,SC_KBN = ?", condition.getHeader().getShipcosttypecode());
			sql.add(" ,CUR_CODE = ?", condition.getHeader().getCurcode());
			sql.add(" ,DEP_CODE = ?", condition.getHeader().getDepCode());
			sql.add(" ,ORDER_DATE = ?", condition.getHeader().getOrderdate());
			sql.add(" ,HTY_NAME = ?", condition.getHeader().getContractorder());
			sql.add(" ,SIHA_CODE = ?", condition.getHeader().getCustomercode());
			sql.add(" ,SC_ITEM_GRP_CODE = ?", condition.getHeader().getItemgrpcode());
			sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
			sql.add(" ,PRG_ID = ?", getProgramCode());
			sql.add(" ,USR_ID = ?", getUserCode());
			sql.add(" WHERE 1=1");
			// The WHERE clause uses the pre-edit owner code on both key columns, matching how
			// entry stored them.
			sql.add(" AND KAI_CODE = ?", condition.getHeader().getOwncodeBf());
			sql.add(" AND OWN_CODE = ?", condition.getHeader().getOwncodeBf());
			sql.add(" AND ORDER_NO = ?", condition.getHeader().getOrderno());

			DBUtil.execute(conn, sql);

			// 明細の削除
			sql = new SQLCreator();
			// Details that already carry a DEN_NO are not deleted and keep their stored values.
			// The delete uses the pre-edit owner code, while the inserts below use the new one.
			sql.add("DELETE FROM SC_SHIP_COST_DTL");
			sql.add("WHERE 1=1");
			sql.add("AND KAI_CODE = ?", condition.getHeader().getOwncodeBf());
			sql.add("AND ORDER_NO = ?", condition.getHeader().getOrderno());
			sql.add("AND DEN_NO IS NULL");
			DBUtil.execute(conn, sql);

			// 明細の新規登録
			for (SC_SHIP_COST_DTL dtl : list) {

				sql = new SQLCreator();
				sql.add(" INSERT INTO SC_SHIP_COST_DTL( ");
				sql.add("  KAI_CODE, ");
				sql.add("  ORDER_NO, ");
				sql.add("  SEQ_NO, ");
				sql.add("  SC_ITEM_GRP_CODE, ");
				sql.add("  SC_ITEM_CODE, ");
				sql.add("  ORDER_DETAIL, ");
				sql.add("  EST_AMOUNT, ");
				sql.add("  ACT_AMOUNT, ");
				sql.add("  SUPPLY_DATE, ");
				sql.add("  SUPPLY_PORT, ");
				sql.add("  PAYMENT_DATE, ");
				sql.add("  ACTUAL_PAYDAY, ");
				sql.add("  STATUS_KBN, ");
				sql.add("  SEI_DATE, ");
				sql.add("  SEI_NO, ");
				sql.add("  DEN_NO, ");
				sql.add("  INP_DATE, ");
				sql.add("  UPD_DATE, ");
				sql.add("  PRG_ID, ");
				sql.add("  USR_ID ");
				sql.add(" )VALUES( ");
				// Each supplied detail is inserted under the header's current owner code and item
				// group code.
				sql.add("   ? ", condition.getHeader().getOwnercode());
				sql.add(",   ? ", dtl.getOrderno());
				sql.add(",   ? ", dtl.getSeqno());
				sql.add(",   ? ", condition.getHeader().getItemgrpcode());
				sql.add(",   ? ", dtl.getItemcode());
				sql.add(",   ? ", dtl.getOrderdtl());
				sql.add(",   ? ", dtl.getEstamt());
				sql.add(",   ? ", dtl.getActamt());
				sql.add(",   ? ", dtl.getDeldate());
				sql.add(",   ? ", dtl.getPort());
				sql.add(",   ? ", dtl.getDuedate());
				// For MD orders ACTUAL_PAYDAY mirrors PAYMENT_DATE. For other types the detail's
				// own actual pay date is written.
				if (condition.getHeader().isMdtype()) {
					sql.add(",   ? ", dtl.getDuedate());
				} else {
					sql.add(",   ? ", dtl.getActduedate());
				}
				// Status, billing and slip values are written from the detail as given, so values
				// loaded by get and passed back are stored unchanged.
				sql.add(",   ? ", dtl.getStskbn());
				sql.add(",   ? ", dtl.getBilldate());
				sql.add(",   ? ", dtl.getBillno());
				sql.add(",   ? ", dtl.getSlipno());
				// 日付再設定:null以外はそとの日付を設定,nullの場合だけ現日時
				if (Util.isNullOrEmpty(dtl.getInpdate())) {
					// A detail with a blank input date is treated as new: INP_DATE becomes now and
					// UPD_DATE is null. A detail with a stored input date keeps it and gets
					// UPD_DATE set to now. For example, a row read by get carries its INP_DATE
					// from mapping_dtl, so it takes the second branch.
					sql.addYMDHMS(",   ? ", getNow());
					sql.addYMDHMS(",   ? ", (Date) null);
				} else {
					sql.addYMDHMS(",   ? ", dtl.getInpdate());
					sql.addYMDHMS(",   ? ", getNow());
				}

				sql.add(",   ? ", getProgramCode());
				sql.add(",   ? ", getUserCode());
				sql.add(")");

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Same lookup as getEntryCheck, but keyed by the condition's own owner code and order number
	 * instead of its header's. Returns null when the order has no details.
	 */
	@Override
	public ShipCostOrder getDeleteCheck(ShipCostOrder condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();

		SQLCreator sql = new SQLCreator();

		try {
			sql.add(" SELECT ORDER_NO,DEN_NO FROM SC_SHIP_COST_DTL ");
			sql.add(" WHERE 1 = 1 ");
			sql.add("   AND KAI_CODE = ? ", condition.getOwnercode());
			sql.add("   AND ORDER_NO = ? ", condition.getOrderno());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				list.add(mapping_chk(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			if (list.isEmpty()) {
				return null;
			}

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		return list.get(0);
	}

	/**
	 * Deletes headers and then details for every (owner code, order number) pair, with pair i
	 * taken from index i of the two lists. An empty owner list leaves only 1 = 2 in each WHERE, so
	 * nothing is deleted. Unlike modify, this also removes details that carry a DEN_NO.
	 */
	@Override
	public void delete(ShipCostOrder condition) throws TException {
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();

		try {

			// ヘッダの削除
			sql.add(" DELETE FROM SC_SHIP_COST_HDR ");
			sql.add(" WHERE (1 = 2 ");
			// getOrderNoList must be at least as long as getOwnerCompanyList. If it is shorter,
			// get(i) throws, and the catch below turns that into TException.
			for (int i = 0; i < condition.getOwnerCompanyList().size(); i++) {
				String ownerCompanyCode = condition.getOwnerCompanyList().get(i);
				String orderNo = condition.getOrderNoList().get(i);
				sql.add("        OR  (KAI_CODE = ? ", ownerCompanyCode);
				sql.add("        AND  ORDER_NO = ? ) ", orderNo);
			}
			sql.add("       )");

			DBUtil.execute(conn, sql);

			// 明細の削除
			sql = new SQLCreator();
			// The detail delete repeats the same pair list in a new SQLCreator, since the previous
			// one already holds the header statement's bind values.
			sql.add(" DELETE FROM SC_SHIP_COST_DTL");
			sql.add(" WHERE (1 = 2 ");
			for (int i = 0; i < condition.getOwnerCompanyList().size(); i++) {
				String ownerCompanyCode = condition.getOwnerCompanyList().get(i);
				String orderNo = condition.getOrderNoList().get(i);
				sql.add("        OR  (KAI_CODE = ? ", ownerCompanyCode);
				sql.add("        AND  ORDER_NO = ? ) ", orderNo);
			}
			sql.add("       )");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Export query that returns one row per detail rather than per order. It applies the same
	 * optional filters as getlist and sorts by order number, SEQ_NO and reference number. A header
	 * without details yields one row whose detail columns are null, unless a detail filter removes
	 * it.
	 */
	@Override
	public List<ShipCostOrder> getExpdata(ShipCostOrder condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();

		SQLCreator sql = new SQLCreator();

		// 検索
		try {
			sql.add(" SELECT ");
			sql.add("  hdr.VESSEL_CODE, ");
			sql.add("  vsl.VESSEL_NAME_S, ");
			sql.add("  hdr.OWN_CODE, ");
			sql.add("  env.KAI_NAME_S, ");
			sql.add("  hdr.SC_KBN, ");
			sql.add("  hdr.REFNO, ");
			sql.add("  hdr.ORDER_NO, ");
			sql.add("  dtl.SEQ_NO, ");
			sql.add("  hdr.SC_ITEM_GRP_CODE, ");
			sql.add("  dtl.SC_ITEM_CODE, ");
			sql.add("  grp.COST_ITEM_GRP_NAMES, ");
			sql.add("  itm.SHIP_COST_ITEM_NAMES, ");
			sql.add("  dtl.ORDER_DETAIL, ");
			sql.add("  hdr.DEP_CODE, ");
			sql.add("  dep.DEP_NAME_S, ");
			sql.add("  hdr.ORDER_DATE, ");
			sql.add("  hdr.HTY_NAME, ");
			sql.add("  hdr.CUR_CODE, ");
			sql.add("  cur.DEC_KETA, ");
			sql.add("  dtl.EST_AMOUNT, ");
			sql.add("  dtl.SUPPLY_DATE, ");
			sql.add("  dtl.SUPPLY_PORT, ");
			sql.add("  dtl.ACT_AMOUNT, ");
			sql.add("  dtl.PAYMENT_DATE, ");
			sql.add("  dtl.ACTUAL_PAYDAY, ");
			sql.add("  hdr.OD_KBN, ");
			sql.add("  hdr.SIHA_CODE, ");
			sql.add("  tri.TRI_NAME_S, ");
			sql.add("  dtl.STATUS_KBN ");
			sql.add(" FROM SC_SHIP_COST_HDR hdr ");
			sql.add(" LEFT OUTER JOIN SC_SHIP_COST_DTL dtl ");
			sql.add("   ON hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND hdr.ORDER_NO = dtl.ORDER_NO ");
			sql.add(" LEFT OUTER JOIN ENV_MST env ");
			// Here the company name is joined on OWN_CODE, whereas getlist and get join it on
			// KAI_CODE. Rows written by this class hold equal values in both columns.
			sql.add("   ON hdr.OWN_CODE = env.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON hdr.KAI_CODE = vsl.KAI_CODE ");
			sql.add("  AND hdr.VESSEL_CODE = vsl.VESSEL_CODE ");
			sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp ");
			sql.add("   ON hdr.KAI_CODE = grp.KAI_CODE ");
			sql.add("  AND hdr.SC_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE ");
			sql.add(" LEFT OUTER JOIN OW_KMK_LINK_MST itm ");
			sql.add("   ON dtl.KAI_CODE = itm.KAI_CODE ");
			sql.add("  AND dtl.SC_ITEM_CODE = itm.CFP_SUBJECT_CODE ");
			sql.add(" LEFT OUTER JOIN CUR_MST cur ");
			sql.add("   ON hdr.KAI_CODE = cur.KAI_CODE ");
			sql.add("  AND hdr.CUR_CODE = cur.CUR_CODE ");
			sql.add(" LEFT OUTER JOIN TRI_MST tri ");
			sql.add("   ON hdr.KAI_CODE = tri.KAI_CODE ");
			sql.add("  AND hdr.SIHA_CODE = tri.TRI_CODE");
			sql.add(" LEFT OUTER JOIN BMN_MST dep ");
			sql.add("   ON hdr.KAI_CODE = dep.KAI_CODE ");
			sql.add("  AND hdr.DEP_CODE = dep.DEP_CODE");
			sql.add(" WHERE 1 = 1 ");
			// The same owner-code rule as in getlist applies: one value restricts both KAI_CODE
			// and OWN_CODE.
			if (!Util.isNullOrEmpty(condition.getOwnercode())) {
				sql.add(" AND hdr.KAI_CODE = ? ", condition.getOwnercode()); // 会社コード
				sql.add(" AND hdr.OWN_CODE = ? ", condition.getOwnercode()); // 相手会社
			}
			if (!Util.isNullOrEmpty(condition.getVesselcode())) {
				sql.add(" AND hdr.VESSEL_CODE = ? ", condition.getVesselcode()); // 船番
			}
			if (!Util.isNullOrEmpty(condition.getCustomercode())) {
				sql.add(" AND hdr.SIHA_CODE = ? ", condition.getCustomercode()); // 支払先
			}
			if (!Util.isNullOrEmpty(condition.getOrderdatefrom())) {
				sql.add(" AND hdr.ORDER_DATE >= ? ", condition.getOrderdatefrom()); // 発注日From
			}
			if (!Util.isNullOrEmpty(condition.getOrderdateto())) {
				sql.add(" AND hdr.ORDER_DATE <= ? ", condition.getOrderdateto()); // 発注日To
			}
			if (!Util.isNullOrEmpty(condition.getDuedatefrom())) {
				sql.add(" AND dtl.PAYMENT_DATE >= ? ", condition.getDuedatefrom()); // 入金予定日From
			}
			if (!Util.isNullOrEmpty(condition.getDuedateto())) {
				sql.add(" AND dtl.PAYMENT_DATE <= ? ", condition.getDuedateto()); // 入金予定日To
			}
			if (!Util.isNullOrEmpty(condition.getSckbn())) {
				sql.add(" AND hdr.SC_KBN = ? ", condition.getSckbn()); // 社内区分
			}
			if (!Util.isNullOrEmpty(condition.getDepCode())) {
				sql.add(" AND hdr.DEP_CODE = ? ", condition.getDepCode()); // 部門
			}
			if (!Util.isNullOrEmpty(condition.getGrpcodefrom())) {
				sql.add(" AND hdr.SC_ITEM_GRP_CODE >= ? ", condition.getGrpcodefrom()); // グループコードFrom
			}
			if (!Util.isNullOrEmpty(condition.getGrpcodeto())) {
				sql.add(" AND hdr.SC_ITEM_GRP_CODE <= ? ", condition.getGrpcodeto()); // グループコードTo
			}
			if (condition.isOd()) {
				sql.add(" AND hdr.OD_KBN = ?", ODType.OD.code); // OD
			} else if (condition.isMd()) {
				sql.add(" AND hdr.OD_KBN = ?", ODType.MD.code); // MD
			} else if (condition.isOm()) {
				sql.add(" AND hdr.OD_KBN = ?", ODType.OM.code); // OM
			}
			// As in getlist, DEN_NO is filtered only when exactly one of the two flags is set.
			// With no GROUP BY here, this simply keeps or drops individual detail rows.
			if (condition.isCreated() && !condition.isNotCreated()) {
				sql.add(" AND dtl.DEN_NO IS NOT NULL ");
			} else if (!condition.isCreated() && condition.isNotCreated()) {
				sql.add(" AND dtl.DEN_NO IS NULL ");
			}
			// SEQ_NO ordering keeps the rows of one order together and in sequence. REFNO only
			// breaks ties between rows with the same order and sequence number.
			sql.add(" ORDER BY hdr.ORDER_NO, dtl.SEQ_NO, hdr.REFNO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// マッピング
			list = mapping_exp(rs);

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
	 * For each (owner code, order number, SEQ_NO) in getOrderdtllist, returns the stored row's
	 * order number, SEQ_NO and DEN_NO. Keys missing from the table are absent from the result, and
	 * an empty input list returns an empty list.
	 */
	@Override
	public List<ShipCostOrder> getExcelChklist(ShipCostOrder condition) throws TException {
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			// DISTINCT drops duplicates when the same key appears more than once in the input.
			sql.add("SELECT DISTINCT ");
			sql.add("ORDER_NO,");
			sql.add("SEQ_NO,");
			sql.add("DEN_NO");
			sql.add("FROM SC_SHIP_COST_DTL");
			// 1 = 2 keeps the OR chain false until a key triple is appended, so the query matches
			// nothing without input.
			sql.add("WHERE 1 = 2");
			for (SC_SHIP_COST_DTL exlDtl : condition.getOrderdtllist()) {
				sql.add(" OR (KAI_CODE = ? ", exlDtl.getOwncode());
				sql.add(" AND ORDER_NO = ? ", exlDtl.getOrderno());
				sql.add(" AND SEQ_NO = ? ) ", exlDtl.getSeqno());
			}
			sql.add(" ORDER BY  ORDER_NO,SEQ_NO,DEN_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				list.add(mapping_exlchk(rs));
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
	 * Returns the highest SEQ_NO among the order's details that have a DEN_NO set, or null when
	 * mapping_row reports -1.
	 */
	@Override
	public Integer getSlipMaxRow(String cmp, String odr) throws TException {

		Connection conn = DBUtil.getConnection();

		SQLCreator sql = new SQLCreator();
		ShipCostOrder order = new ShipCostOrder();

		// 指定したヘッダーのMAX行を取得
		int rowNo = -1;
		try {
			sql.add("SELECT");
			sql.add("MAX(SEQ_NO) SEQ");
			sql.add("FROM SC_SHIP_COST_DTL");
			sql.add("WHERE 1 = 1");
			sql.add(" AND KAI_CODE = ? ", cmp);
			sql.add(" AND ORDER_NO = ? ", odr);
			// Only details with a DEN_NO take part in the maximum.
			sql.add(" AND DEN_NO IS NOT NULL");
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			rowNo = mapping_row(rs, order);
			DBUtil.close(rs);
			DBUtil.close(statement);

			// -1 is the value mapping_row returns when the result set has no rows.
			if (rowNo == -1) {
				return null;
			}

			return rowNo;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Returns the DEN_NO of the single detail identified by owner code, order number and SEQ_NO,
	 * with seq bound as a String. Returns null when the row is missing or its DEN_NO is null or
	 * empty.
	 */
	@Override
	public String getOrderNo(String cmp, String odr, String seq) throws TException {

		Connection conn = DBUtil.getConnection();

		SQLCreator sql = new SQLCreator();
		ShipCostOrder order = new ShipCostOrder();

		// 指定した行の伝票番号を取得
		String orderNo = null;
		try {
			sql.add("SELECT");
			sql.add("DEN_NO");
			sql.add("FROM SC_SHIP_COST_DTL");
			sql.add("WHERE 1 = 1");
			sql.add(" AND KAI_CODE = ? ", cmp);
			sql.add(" AND ORDER_NO = ? ", odr);
			sql.add(" AND SEQ_NO = ? ", seq);
			sql.add(" ORDER BY  ORDER_NO,SEQ_NO,DEN_NO ");
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			// mapping_odr keeps the DEN_NO of the last row read. With the ORDER BY above, that is
			// the highest value if several rows share the key.
			orderNo = mapping_odr(rs, order);
			DBUtil.close(rs);
			DBUtil.close(statement);

			if (Util.isNullOrEmpty(orderNo)) {
				return null;
			}

			return orderNo;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Applies imported data. Each header in getOrderhdrlist is replaced through entryHdr. Then
	 * each detail in getOrderdtllist is deleted and reinserted, unless getActDtlList marks it as
	 * settled. Existing INP_DATE values carry over, and condition.getInpdate() becomes INP_DATE
	 * for new rows and UPD_DATE for replaced ones.
	 */
	@Override
	public void Imp(ShipCostOrder condition) throws TException {

		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();

		try {
			// 取り込みデータのリスト
			List<SC_SHIP_COST_HDR> list_hdr = condition.getOrderhdrlist();
			List<SC_SHIP_COST_DTL> list_dtl = condition.getOrderdtllist();
			// Entries of this list are matched to details by order number and sequence number.
			// Only entries with a non-empty slip number cause a detail to be skipped.
			List<ShipCostOrder> list_act = condition.getActDtlList();

			// ヘッダを処理
			for (SC_SHIP_COST_HDR hdr : list_hdr) {
				// entryHdr obtains its own connection from DBUtil instead of using conn.
				entryHdr(hdr, condition);
			}

			// 明細を処理
			boolean extFlg = false;
			for (SC_SHIP_COST_DTL dtl : list_dtl) {

				// extFlg ends true only when the loop breaks on a match; each entry that does not
				// match resets it to false. Example: a detail for order A, sequence 2, checked
				// against (A, 1, slip set) then (A, 2, slip set), is set false by the first entry
				// and true by the second, so the detail is skipped.
				for (ShipCostOrder act : list_act) {

					// A match also needs a non-empty slip number, so a listed detail without one
					// is still reimported.
					if (dtl.getOrderno().equals(act.getOrderno()) && dtl.getSeqno() == act.getSeq()
							&& !Util.isNullOrEmpty(act.getSlipNo())) {

						// 精算済みの場合、チェックをtrueに
						extFlg = true;
						break;
					}
					extFlg = false;
				}

				// 精算済みの場合、処理を行わない
				if (extFlg) {
					continue;
				}

				// The stored row's INP_DATE is read before the delete so the reinsert can keep it.
				// It stays null for a row that is not yet stored.
				Date inpDate = null;

				sql = new SQLCreator();
				sql.add(" SELECT INP_DATE FROM SC_SHIP_COST_DTL ");
				sql.add(" WHERE 1 = 1 ");

				sql.add(" AND KAI_CODE = ?", dtl.getOwncode());
				sql.add(" AND ORDER_NO = ?", dtl.getOrderno());
				sql.add(" AND SEQ_NO = ?", dtl.getSeqno());

				Statement statement = DBUtil.getStatement(conn);
				ResultSet rs = DBUtil.select(statement, sql);

				// The loop keeps the INP_DATE of the last row read for the key.
				while (rs.next()) {
					inpDate = rs.getDate("INP_DATE");
				}
				DBUtil.close(rs);
				DBUtil.close(statement);

				// Delete followed by insert replaces the row whether or not it existed, so new and
				// existing rows take the same path.
				sql = new SQLCreator();
				sql.add(" DELETE FROM SC_SHIP_COST_DTL");
				sql.add(" WHERE 1=1");
				sql.add(" AND KAI_CODE = ?", dtl.getOwncode());
				sql.add(" AND ORDER_NO = ?", dtl.getOrderno());
				sql.add(" AND SEQ_NO = ?", dtl.getSeqno());
				DBUtil.execute(conn, sql);

				sql = new SQLCreator();
				sql.add(" INSERT INTO SC_SHIP_COST_DTL( ");
				sql.add(" KAI_CODE, ");
				sql.add(" ORDER_NO, ");
				sql.add(" SEQ_NO, ");
				sql.add(" SC_ITEM_GRP_CODE, ");
				sql.add(" SC_ITEM_CODE, ");
				sql.add(" ORDER_DETAIL, ");
				sql.add(" EST_AMOUNT, ");
				sql.add(" ACT_AMOUNT, ");
				sql.add(" SUPPLY_DATE, ");
				sql.add(" SUPPLY_PORT, ");
				sql.add(" PAYMENT_DATE, ");
				sql.add(" ACTUAL_PAYDAY, ");
				sql.add(" STATUS_KBN, ");
				sql.add(" SEI_DATE, ");
				sql.add(" SEI_NO, ");
				sql.add(" DEN_NO, ");
				sql.add(" INP_DATE, ");
				sql.add(" UPD_DATE, ");
				sql.add(" PRG_ID, ");
				sql.add(" USR_ID ");
				sql.add(" )VALUES( ");
				// Unlike entry and modify, the import takes KAI_CODE and the item group code from
				// the detail itself, and writes ACTUAL_PAYDAY from the detail regardless of order
				// type.
				sql.add("   ? ", dtl.getOwncode());
				sql.add(",   ? ", dtl.getOrderno());
				sql.add(",   ? ", dtl.getSeqno());
				sql.add(",   ? ", dtl.getGrpcode());
				sql.add(",   ? ", dtl.getItemcode());
				sql.add(",   ? ", dtl.getOrderdtl());
				sql.add(",   ? ", dtl.getEstamt());
				sql.add(",   ? ", dtl.getActamt());
				sql.add(",   ? ", dtl.getDeldate());
				sql.add(",   ? ", dtl.getPort());
				sql.add(",   ? ", dtl.getDuedate());
				sql.add(",   ? ", dtl.getActduedate());
				sql.add(",   ? ", dtl.getStskbn());
				sql.add(",   ? ", dtl.getBilldate());
				sql.add(",   ? ", dtl.getBillno());
				sql.add(",   ? ", dtl.getSlipno());
				// 登録済みの場合は登録日を引き継ぎ、未登録の場合は取込日時を登録日時にする
				if (!Util.isNullOrEmpty(inpDate)) {
					// For a replaced row, the earlier INP_DATE is kept and the import time is
					// recorded as UPD_DATE.
					sql.addYMDHMS(",   ? ", inpDate);
					sql.addYMDHMS(",   ? ", condition.getInpdate());
				} else {
					// For a new row, the import time becomes INP_DATE (the value getImplist later
					// filters on), and UPD_DATE is written as a literal NULL.
					sql.addYMDHMS(",   ? ", condition.getInpdate());
					sql.add(",   NULL ");
				}
				sql.add(",   ? ", getProgramCode());
				sql.add(",   ? ", getUserCode());
				sql.add(")");

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ヘッダーの処理
	 */
	public void entryHdr(SC_SHIP_COST_HDR hdr, ShipCostOrder condition) throws TException, SQLException {

		// Replaces one header row: reads any existing INP_DATE, deletes the row by owner code and
		// order number, then inserts the imported values. It declares SQLException rather than
		// wrapping it, so Imp's catch turns such failures into TException.
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();

		// INP_DATE stays null when no header exists for the key, which selects the new-row branch
		// below.
		Date inpDate = null;

		// 登録済みのデータかチェック
		sql = new SQLCreator();
		sql.add(" SELECT INP_DATE FROM SC_SHIP_COST_HDR ");
		sql.add(" WHERE 1 = 1 ");

		sql.add(" AND KAI_CODE = ?", hdr.getOwnercode());
		sql.add(" AND ORDER_NO = ?", hdr.getOrderno());

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		while (rs.next()) {
			inpDate = rs.getDate("INP_DATE");
		}
		DBUtil.close(rs);
		DBUtil.close(statement);

		sql = new SQLCreator();
		sql.add(" DELETE FROM SC_SHIP_COST_HDR ");
		sql.add(" WHERE 1 = 1 ");
		sql.add(" AND KAI_CODE = ?", hdr.getOwnercode());
		sql.add(" AND ORDER_NO = ?", hdr.getOrderno());
		DBUtil.execute(conn, sql);

		sql = new SQLCreator();
		sql.add(" INSERT INTO SC_SHIP_COST_HDR (");
		sql.add("  KAI_CODE ");
		sql.add(" ,ORDER_NO ");
		sql.add(" ,REFNO ");
		sql.add(" ,OD_KBN ");
		sql.add(" ,OWN_CODE ");
		sql.add(" ,VESSEL_CODE ");
		sql.add(" ,SC_KBN ");
		sql.add(" ,CUR_CODE ");
		sql.add(" ,DEP_CODE ");
		sql.add(" ,ORDER_DATE ");
		sql.add(" ,HTY_NAME ");
		sql.add(" ,SIHA_CODE ");
		sql.add(" ,SC_ITEM_GRP_CODE ");
		sql.add(" ,INP_DATE ");
		sql.add(" ,UPD_DATE ");
		sql.add(" ,PRG_ID ");
		sql.add(" ,USR_ID ");
		sql.add(" )VALUES( ");
		sql.add("   ? ", hdr.getOwnercode());
		sql.add(",  ? ", hdr.getOrderno());
		sql.add(",  ? ", hdr.getRefno());
		// OD_KBN is taken directly from the imported header's type string, without the flag tests
		// entry uses.
		sql.add(",  ? ", hdr.getType());
		sql.add(",  ? ", hdr.getOwnercode());
		sql.add(",  ? ", hdr.getVesselcode());
		sql.add(",  ? ", hdr.getShipcosttypecode());
		sql.add(",  ? ", hdr.getCurcode());
		sql.add(",  ? ", hdr.getDepCode());
		sql.add(",  ? ", hdr.getOrderdate());
		sql.add(",  ? ", hdr.getContractorder());
		sql.add(",  ? ", hdr.getCustomercode());
		sql.add(",  ? ", hdr.getItemgrpcode());

		if (!Util.isNullOrEmpty(inpDate)) {
			// An existing header keeps its INP_DATE and gets the import time as UPD_DATE.
			// Otherwise the import time becomes INP_DATE and UPD_DATE is NULL, the same rule Imp
			// applies to details.
			sql.addYMDHMS(",  ? ", inpDate);
			sql.addYMDHMS(",  ? ", condition.getInpdate());
		} else {
			sql.addYMDHMS(",  ? ", condition.getInpdate());
			sql.add(",  NULL ");
		}

		sql.add(",  ? ", getProgramCode());
		sql.add(",  ? ", getUserCode());
		sql.add(")");

		DBUtil.execute(conn, sql);
	}

	/**
	 * Lists the orders written by one import in the same shape as getlist, so the same mapping
	 * applies to the result.
	 */
	@Override
	public List<ShipCostOrder> getImplist(ShipCostOrder condition) throws TException {

		// The company comes from the first imported header, so the header list must not be empty.
		// Orders of any other company in the same import are not returned.
		String kaiCode = condition.getOrderhdrlist().get(0).getOwnercode();

		// select
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();

		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql.add(" SELECT  ");
			sql.add(" hdr.ORDER_NO,");
			sql.add(" hdr.OWN_CODE,");
			sql.add(" env.KAI_NAME_S,");
			sql.add(" hdr.VESSEL_CODE,");
			sql.add(" vsl.VESSEL_NAME_S,");
			sql.add(" hdr.HTY_NAME,");
			sql.add(" hdr.SIHA_CODE,");
			sql.add(" tri.TRI_NAME_S,");
			sql.add(" hdr.CUR_CODE,");
			sql.add(" SUM(dtl.EST_AMOUNT) EST_AMOUNT,");
			sql.add(" SUM(dtl.ACT_AMOUNT) ACT_AMOUNT,");
			sql.add(" hdr.ORDER_DATE,");
			sql.add(" itm.COST_ITEM_GRP_NAMES,");
			sql.add(" hdr.INP_DATE,");
			sql.add(" hdr.STL_DEN_NO");
			sql.add(" FROM SC_SHIP_COST_HDR hdr  ");
			sql.add(" LEFT OUTER JOIN SC_SHIP_COST_DTL dtl ");
			sql.add(" ON  hdr.KAI_CODE = dtl.KAI_CODE  ");
			sql.add(" AND hdr.ORDER_NO = dtl.ORDER_NO  ");
			sql.add(" LEFT OUTER JOIN ENV_MST env  ");
			sql.add(" ON hdr.KAI_CODE = env.KAI_CODE   ");
			sql.add(" LEFT OUTER JOIN CM_VESSEL_MST vsl  ");
			sql.add(" ON hdr.KAI_CODE = vsl.KAI_CODE   ");
			sql.add(" AND hdr.VESSEL_CODE = vsl.VESSEL_CODE  ");
			sql.add(" LEFT OUTER JOIN TRI_MST tri  ");
			sql.add(" ON hdr.KAI_CODE = tri.KAI_CODE   ");
			sql.add(" AND hdr.SIHA_CODE = tri.TRI_CODE  ");
			sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST itm  ");
			sql.add("   ON hdr.KAI_CODE = itm.KAI_CODE   ");
			sql.add("  AND hdr.SC_ITEM_GRP_CODE = itm.COST_ITEM_GRP_CODE  ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND hdr.KAI_CODE = ? ", kaiCode);
			// This matches details whose INP_DATE equals the import timestamp exactly, which Imp
			// writes only for newly inserted rows; rows that kept an earlier INP_DATE do not
			// match. An order is listed when at least one of its details matches, and its sums
			// cover only the matching details.
			sql.addYMDHMS(" AND dtl.INP_DATE = ? ", condition.getInpdate());
			// Only headers whose USR_ID is the current user's code are included.
			sql.add(" AND hdr.USR_ID = ? ", getUserCode());
			sql.add(" GROUP BY ");
			sql.add("  hdr.ORDER_NO,");
			sql.add("  hdr.OWN_CODE,");
			sql.add("  env.KAI_NAME_S,");
			sql.add("  hdr.VESSEL_CODE,");
			sql.add("  vsl.VESSEL_NAME_S,");
			sql.add("  hdr.HTY_NAME,");
			sql.add("  hdr.SIHA_CODE,");
			sql.add("  tri.TRI_NAME_S,");
			sql.add("  hdr.CUR_CODE,");
			sql.add("  hdr.ORDER_DATE, ");
			sql.add("  itm.COST_ITEM_GRP_NAMES, ");
			sql.add("  hdr.INP_DATE,");
			sql.add("  hdr.STL_DEN_NO");
			sql.add(" ORDER BY hdr.ORDER_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// マッピング
			list = mapping(rs);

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
	 * Checks that a company code exists in CMP_MST and that a vessel exists for that company in
	 * CM_VESSEL_MST. The returned object holds each code only when it was found and null
	 * otherwise, so callers test the two fields separately.
	 */
	@Override
	public ShipCostOrder getHdrChk(String own, String vsl) throws TException {

		ShipCostOrder odr = new ShipCostOrder();
		String ownCode = null;
		String vslCode = null;

		Connection conn = DBUtil.getConnection();
		// One Statement runs both queries. Under JDBC rules, executing it again closes the result
		// set it produced before.
		Statement statement = DBUtil.getStatement(conn);
		SQLCreator sql = new SQLCreator();

		try {
			sql.add("SELECT * FROM CMP_MST");
			sql.add("WHERE 1 = 1");
			sql.add("AND KAI_CODE = ? ", own);
			ResultSet rs = DBUtil.select(statement, sql);
			// mapping_chkOwn keeps the KAI_CODE of the last row read, or null when no row matched.
			ownCode = mapping_chkOwn(rs);

			sql = new SQLCreator();
			sql.add("SELECT * FROM CM_VESSEL_MST vessel");
			sql.add("WHERE 1 = 1 ");
			sql.add("AND vessel.KAI_CODE = ? ", own);
			sql.add("AND vessel.VESSEL_CODE = ? ", vsl);

			rs = DBUtil.select(statement, sql);
			// Because the vessel is looked up under the given company, a vessel of another company
			// leaves the vessel code null.
			vslCode = mapping_chkVsl(rs);

			odr.setOwnercode(ownCode);
			odr.setVesselcode(vslCode);
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		return odr;
	}

	/**
	 * Validates a customer, an item and a department for one company and returns the codes found:
	 * the customer from TRI_MST, the item group and item code from OW_KMK_LINK_MST, and the
	 * department from BMN_MST. A null field means no matching master row.
	 */
	@Override
	public ShipCostOrder getDtlChk(String own, String cust, String itm, String dep) throws TException {
		ShipCostOrder odr = new ShipCostOrder();

		String custCode = null;
		String grpCode = null;
		String itmCode = null;
		String depCode = null;

		Connection conn = DBUtil.getConnection();
		Statement statement = DBUtil.getStatement(conn);
		SQLCreator sql = new SQLCreator();

		try {
			sql.add("SELECT * FROM TRI_MST");
			sql.add("WHERE 1 = 1");
			sql.add("AND KAI_CODE = ? ", own);
			sql.add("AND TRI_CODE = ? ", cust);
			ResultSet rs = DBUtil.select(statement, sql);
			custCode = mapping_chkCust(rs);

			sql = new SQLCreator();
			sql.add("SELECT * FROM OW_KMK_LINK_MST");
			sql.add("WHERE 1 = 1");
			sql.add("AND KAI_CODE = ? ", own);
			sql.add("AND CFP_SUBJECT_CODE = ? ", itm);
			rs = DBUtil.select(statement, sql);
			// The item lookup fills two fields from one row, so it is read inline rather than
			// through mapping_chkGrp and mapping_chkItm. If several rows match, the last one wins.
			while (rs.next()) {
				grpCode = rs.getString("COST_ITEM_GRP_CODE");
				itmCode = rs.getString("CFP_SUBJECT_CODE");

			}

			sql = new SQLCreator();
			sql.add("SELECT * FROM BMN_MST");
			sql.add("WHERE 1 = 1");
			sql.add("AND KAI_CODE = ? ", own);
			sql.add("AND DEP_CODE = ? ", dep);
			rs = DBUtil.select(statement, sql);
			depCode = mapping_chkDep(rs);

			odr.setCustomercode(custCode);
			odr.setGrpcode(grpCode);
			odr.setItemcode(itmCode);
			odr.setDepCode(depCode);
			DBUtil.close(rs);
			DBUtil.close(statement);

			return odr;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

	/** マッピング */
	protected List<ShipCostOrder> mapping(ResultSet rs) throws TException {
		// Turns each row of a getlist or getImplist query into one ShipCostOrder, in result order.
		// The query must supply every column named below.
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();

		try{

		ShipCostOrder orderEntity;

		// マッピング
		while (rs.next()) {
			orderEntity = new ShipCostOrder();

			// 発注番号
			orderEntity.setOrderno(rs.getString("ORDER_NO"));
			// 発注元会社
			orderEntity.setOwnercode(rs.getString("OWN_CODE"));
			orderEntity.setOwnernames(rs.getString("KAI_NAME_S"));
			// 船番
			orderEntity.setVesselcode(rs.getString("VESSEL_CODE"));
			orderEntity.setVesselnames(rs.getString("VESSEL_NAME_S"));
			// 支払先
			orderEntity.setCustomercode(rs.getString("SIHA_CODE"));
			orderEntity.setCustomernames(rs.getString("TRI_NAME_S"));
			// 契約1
			orderEntity.setContractorder(rs.getString("HTY_NAME"));
			// 通貨
			orderEntity.setCurCode(rs.getString("CUR_CODE"));
			// 合計
			orderEntity.setEstamt(rs.getBigDecimal("EST_AMOUNT"));
			// getBigDecimal returns null when an order has no details and its sums are SQL NULL.
			orderEntity.setActamt(rs.getBigDecimal("ACT_AMOUNT"));
			// 発注日
			orderEntity.setOrderdate(rs.getDate("ORDER_DATE"));
			// 諸掛グループ名
			orderEntity.setItemname(rs.getString("COST_ITEM_GRP_NAMES"));

			// INP_DATE is read with getTimestamp, which keeps the time of day.
			orderEntity.setInpdate(rs.getTimestamp("INP_DATE"));

			orderEntity.setStlSlipNo(rs.getString("STL_DEN_NO"));

			list.add(orderEntity);
		}

		} catch (Exception e) {
			throw new TException(e);
		}
		return list;
	}

	/** マッピング(精算済みチェック) */
	protected ShipCostOrder mapping_chk(ResultSet rs) throws Exception {
		// Maps only the current row; callers advance the result set themselves.
		ShipCostOrder orderEntity = new ShipCostOrder();

		// 発注番号
		orderEntity.setOrderno(rs.getString("ORDER_NO"));
		orderEntity.setSlipNo(rs.getString("DEN_NO"));

		return orderEntity;
	}

	/** マッピング(自社コード) */
	protected String mapping_chkOwn(ResultSet rs) throws TException {
		// Walks all rows and keeps the last KAI_CODE, so null means the query returned no rows.
		String own = null;

		// マッピング
		try {
			while (rs.next()) {
				own = rs.getString("KAI_CODE");
			}
		} catch (Exception e) {
			throw new TException(e);
		}

		return own;
	}

	/** マッピング(取引先コード) */
	protected String mapping_chkCust(ResultSet rs) throws TException {
		// Uses the same last-row rule as mapping_chkOwn, reading TRI_CODE.
		String cust = null;

		// マッピング
		try {
			while (rs.next()) {
				cust = rs.getString("TRI_CODE");
			}
		} catch (Exception e) {
			throw new TException(e);
		}

		return cust;
	}

	/** マッピング(諸掛グループコード) */
	protected String mapping_chkGrp(ResultSet rs) throws TException {
		// Uses the same last-row rule, reading COST_ITEM_GRP_CODE; the result set must contain
		// that column.
		String grp = null;

		// マッピング
		try {
			while (rs.next()) {
				grp = rs.getString("COST_ITEM_GRP_CODE");
			}
		} catch (Exception e) {
			throw new TException(e);
		}

		return grp;
	}

	/** マッピング(諸掛項目コード) */
	protected String mapping_chkItm(ResultSet rs) throws TException {
		// Uses the same last-row rule, reading CFP_SUBJECT_CODE.
		String itm = null;

		// マッピング
		try {
			while (rs.next()) {
				itm = rs.getString("CFP_SUBJECT_CODE");
			}
		} catch (Exception e) {
			throw new TException(e);
		}

		return itm;
	}

	/** マッピング(部門コード) */
	protected String mapping_chkDep(ResultSet rs) throws TException {
		// Uses the same last-row rule, reading DEP_CODE; getDtlChk returns this as the department
		// code.
		String dep = null;

		// マッピング
		try {
			while (rs.next()) {
				dep = rs.getString("DEP_CODE");
			}
		} catch (Exception e) {
			throw new TException(e);
		}

		return dep;
	}

	/** マッピング(船コード) */
	protected String mapping_chkVsl(ResultSet rs) throws TException {
		// Uses the same last-row rule, reading VESSEL_CODE.
		String vsl = null;

		// マッピング
		try {
			while (rs.next()) {
				vsl = rs.getString("VESSEL_CODE");
			}
		} catch (Exception e) {
			throw new TException(e);
		}

		return vsl;
	}

	/** マッピング */
	protected ShipCostOrder mapping_hdr(ResultSet rs, ShipCostOrder order) throws TException {

		try{

		SC_SHIP_COST_HDR hdr;

		// Clearing the header first lets get detect a missing order as a null header. If several
		// rows match, the last one becomes the header.
		order.setHeader(null);
		// ヘッダ
		// マッピング
		while (rs.next()) {
			hdr = new SC_SHIP_COST_HDR();

			// 発注番号
			hdr.setOrderno(rs.getString("ORDER_NO"));
			// 参照番号
			hdr.setRefno(rs.getString("REFNO"));
			// 発注日
			hdr.setOrderdate(rs.getDate("ORDER_DATE"));
			// タイプ
			hdr.setType(rs.getString("OD_KBN"));
			// 発注元会社
			hdr.setOwnercode(rs.getString("OWN_CODE"));
			hdr.setOwnernames(rs.getString("KAI_NAME_S"));
			// 船番
			hdr.setVesselcode(rs.getString("VESSEL_CODE"));
			hdr.setVesselnames(rs.getString("VESSEL_NAME_S"));
			// 支払先
			hdr.setCustomercode(rs.getString("SIHA_CODE"));
			hdr.setCustomernames(rs.getString("SIHA_NAME_S"));
			// 諸掛グループ
			hdr.setItemgrpcode(rs.getString("SC_ITEM_GRP_CODE"));
			hdr.setItemgrpnames(rs.getString("COST_ITEM_GRP_NAMES"));
			// 契約1
			hdr.setContractorder(rs.getString("HTY_NAME"));
			// 社費区分
			hdr.setShipcosttypecode(rs.getString("SC_KBN"));
			// 部門
			hdr.setDepCode(rs.getString("DEP_CODE"));
			// 部門名称
			hdr.setDepNames(rs.getString("DEP_NAME_S"));
			// 通貨
			hdr.setCurcode(rs.getString("CUR_CODE"));
			// 通貨名称
			hdr.setCurnames(rs.getString("CUR_NAME_S"));
			// 精算伝票番号
			hdr.setStlSlipNo(rs.getString("STL_DEN_NO"));

			order.setHeader(hdr);
		}

		} catch (Exception e) {
			throw new TException(e);
		}
		return order;
	}

	/** マッピング */
	protected ShipCostOrder mapping_dtl(ResultSet rs, ShipCostOrder order) throws TException {
		// Builds a fresh detail list and always stores it on the order, even when it is empty,
		// replacing any earlier list.
		List<SC_SHIP_COST_DTL> list = new ArrayList<SC_SHIP_COST_DTL>();

		try{

		SC_SHIP_COST_DTL orderEntity;

		// 明細
		// マッピング
		while (rs.next()) {
			orderEntity = new SC_SHIP_COST_DTL();

			// 諸掛項目
			orderEntity.setItemcode(rs.getString("SC_ITEM_CODE"));
			orderEntity.setItemname(rs.getString("SHIP_COST_ITEM_NAMES"));
			orderEntity.setCur(rs.getString("CUR_CODE"));

			// 合計
			orderEntity.setEstamt(rs.getBigDecimal("EST_AMOUNT"));
			orderEntity.setActamt(rs.getBigDecimal("ACT_AMOUNT"));

			// 供給日
			orderEntity.setDeldate(rs.getDate("SUPPLY_DATE"));
			// 入金予定日
			orderEntity.setDuedate(rs.getDate("PAYMENT_DATE"));
			// 供給先
			orderEntity.setPort(rs.getString("SUPPLY_PORT"));
			// 支払先入金日
			orderEntity.setActduedate(rs.getDate("ACTUAL_PAYDAY"));
			// 状態区分
			orderEntity.setStskbn(rs.getString("STATUS_KBN"));
			// 請求書発行日
			orderEntity.setBilldate(rs.getDate("SEI_DATE"));
			// 請求書No
			orderEntity.setBillno(rs.getString("SEI_NO"));
			// 伝票No
			orderEntity.setSlipno(rs.getString("DEN_NO"));
			// 行番
			orderEntity.setSeqno(rs.getInt("SEQ_NO"));

			orderEntity.setOrderdtl(rs.getString("ORDER_DETAIL"));

			orderEntity.setInpdate(rs.getTimestamp("INP_DATE"));

			list.add(orderEntity);
		}

		order.setOrderdtllist(list);

		} catch (Exception e) {
			throw new TException(e);
		}
		return order;
	}

	/** マッピング（インポート時の排他) */
	protected ShipCostOrder mapping_exlchk(ResultSet rs) throws TException {

		// Maps only the current row without advancing; getExcelChklist drives the loop.
		try{

		ShipCostOrder order = new ShipCostOrder();
		order.setOrderno(rs.getString("ORDER_NO"));
		order.setSeq(rs.getInt("SEQ_NO"));
		order.setSlipNo(rs.getString("DEN_NO"));
		return order;

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/** マッピング */
	protected String mapping_odr(ResultSet rs, ShipCostOrder order) throws TException {

		// Stores each row's DEN_NO on the passed order and returns the last one, or null when
		// there are no rows.
		String orderNo = null;

		// マッピング
		try {
			while (rs.next()) {

				// 伝票番号
				order.setSlipNo(rs.getString("DEN_NO"));
				orderNo = order.getSlipNo();
			}

		} catch (Exception e) {
			throw new TException(e);
		}

		return orderNo;
	}

	/** マッピング */
	protected Integer mapping_row(ResultSet rs, ShipCostOrder order) throws TException {

		// Returns -1 when the result set has no rows, otherwise the SEQ of the last row. getInt
		// reads SQL NULL as 0, and that is what MAX yields when no detail has a DEN_NO.
		int rowNo = -1;

		try {
			// マッピング
			while (rs.next()) {

				// 行番号
				order.setSeq(rs.getInt("SEQ"));
				rowNo = order.getSeq();
			}

		} catch (Exception e) {
			throw new TException(e);
		}

		return rowNo;
	}

	/** マッピング */
	protected List<ShipCostOrder> mapping_exp(ResultSet rs) throws TException {
		List<ShipCostOrder> list = new ArrayList<ShipCostOrder>();
		try{
		ShipCostOrder orderEntity;
		// マッピング
		while (rs.next()) {
			orderEntity = new ShipCostOrder();
			orderEntity.setVesselcode(rs.getString("VESSEL_CODE"));
			orderEntity.setVesselnames(rs.getString("VESSEL_NAME_S"));
			orderEntity.setOwnercode(rs.getString("OWN_CODE"));
			orderEntity.setOwnernames(rs.getString("KAI_NAME_S"));
			orderEntity.setSckbn(rs.getString("SC_KBN"));
			orderEntity.setRefno(rs.getString("REFNO"));
			orderEntity.setOrderno(rs.getString("ORDER_NO"));
			// getInt gives 0 for SEQ_NO on the row of a header without details.
			orderEntity.setSeq(rs.getInt("SEQ_NO"));
			orderEntity.setGrpcode(rs.getString("SC_ITEM_GRP_CODE"));
			orderEntity.setItemcode(rs.getString("SC_ITEM_CODE"));
			orderEntity.setGrpname(rs.getString("COST_ITEM_GRP_NAMES"));
			orderEntity.setItemname(rs.getString("SHIP_COST_ITEM_NAMES"));
			orderEntity.setOrderdtl(rs.getString("ORDER_DETAIL"));
			orderEntity.setDepCode(rs.getString("DEP_CODE"));
			orderEntity.setDepNames(rs.getString("DEP_NAME_S"));
			orderEntity.setOrderdate(rs.getDate("ORDER_DATE"));
			orderEntity.setContractorder(rs.getString("HTY_NAME"));
			orderEntity.setCurCode(rs.getString("CUR_CODE"));
			// A null DEC_KETA, for example when no currency master row matches, is read as 0 by
			// getInt.
			orderEntity.setDecPoint(rs.getInt("DEC_KETA"));
			orderEntity.setEstamt(rs.getBigDecimal("EST_AMOUNT"));
			orderEntity.setDeldate(rs.getDate("SUPPLY_DATE"));
			orderEntity.setPort(rs.getString("SUPPLY_PORT"));
			orderEntity.setActamt(rs.getBigDecimal("ACT_AMOUNT"));
			orderEntity.setDuedate(rs.getDate("PAYMENT_DATE"));
			orderEntity.setActduedate(rs.getDate("ACTUAL_PAYDAY"));
			orderEntity.setCustomercode(rs.getString("SIHA_CODE"));
			orderEntity.setCustomernames(rs.getString("TRI_NAME_S"));
			orderEntity.setOdcode(rs.getString("OD_KBN"));
			orderEntity.setStatus(rs.getString("STATUS_KBN"));
			list.add(orderEntity);
		}

		} catch (Exception e) {
			throw new TException(e);
		}
		return list;
	}

	/**
	 * Fails with TException when another session already holds a lock on SC_SHIP_COST_HDR, or when
	 * any requested order is marked in its SHR_* columns by a different company, program or user.
	 */
	@Override
	public void checkOtherLocked(ShipCostOrder condition) throws TException {

		// ロック時のConnectionと同じConnectionによるチェック
		// 他ユーザがロックを掛けている場合、同じロックを掛けるとハングアップする。
		// そのため、既に他ユーザでロックを掛けているかチェック
		Connection conn = DBUtil.getConnection();

		try {
			try {
				// ロックして存在しないデータも排他対象にする
				DBUtil.execute(conn, "LOCK TABLE SC_SHIP_COST_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");

			} catch (TException e) {
				// ロック取得できなかった場合は終了
				throw new TException("W01133"); // 他ユーザーがデータの更新を行っています。
			}

			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT COUNT(*) FROM SC_SHIP_COST_HDR ");
			// AND binds tighter than OR, so these three lines form (company differs) OR (program
			// differs) OR (user differs), each counting only when its column is set. Rows with all
			// SHR_* columns null are never counted.
			sql.add(" WHERE (SHR_KAI_CODE IS NOT NULL AND SHR_KAI_CODE <> ? ", getCompanyCode());
			sql.add(" OR     SHR_PRG_ID IS NOT NULL   AND SHR_PRG_ID <> ? ", getProgramCode());
			sql.add(" OR     SHR_USR_ID IS NOT NULL   AND SHR_USR_ID <> ?) ", getUserCode());
			// Pair i of the owner and order-number lists selects one header. An empty list adds no
			// pair, so the count is 0 and the check passes.
			sql.add(" AND (1 = 2 ");
			for (int i = 0; i < condition.getOwnerCompanyList().size(); i++) {
				String ownerCompanyCode = condition.getOwnerCompanyList().get(i);
				String orderNo = condition.getOrderNoList().get(i);
				sql.add("        OR  (KAI_CODE = ? ", ownerCompanyCode);
				sql.add("        AND  ORDER_NO = ? ) ", orderNo);
			}
			sql.add("       )");
			// Any nonzero count means at least one requested order is marked by someone else.
			if (DBUtil.selectOneInt(conn, sql.toSQL()) != 0) {
				throw new TException(getMessage("I00036")); // 他ユーザーが排他を取得しています。
			}

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Marks each requested header with the current company, program and user and refreshes
	 * UPD_DATE. Headers that do not exist stay absent, and an empty list updates nothing. The
	 * statement runs through DBUtil.execute without a connection from this class.
	 */
	@Override
	public void lock(ShipCostOrder condition) throws TException {

		SQLCreator sql = new SQLCreator();
		sql.add(" UPDATE SC_SHIP_COST_HDR ");
		sql.add(" SET  SHR_KAI_CODE = ? ", getCompanyCode());
		sql.add("     ,SHR_PRG_ID = ? ", getProgramCode());
		sql.add("     ,SHR_USR_ID = ? ", getUserCode());
		sql.addYMDHMS("     ,UPD_DATE = ? ", getNow());
		// The same 1 = 2 OR chain as in delete pairs owner code i with order number i.
		sql.add(" WHERE (1 = 2 ");
		for (int i = 0; i < condition.getOwnerCompanyList().size(); i++) {
			String ownerCompanyCode = condition.getOwnerCompanyList().get(i);
			String orderNo = condition.getOrderNoList().get(i);
			sql.add("        OR  (KAI_CODE = ? ", ownerCompanyCode);
			sql.add("        AND  ORDER_NO = ? ) ", orderNo);
		}
		sql.add("       )");
		DBUtil.execute(sql);
	}

	/**
	 * Clears the SHR_* marks from every header marked by the current company and user, not only
	 * the headers named in one lock call, and refreshes their UPD_DATE.
	 */
	@Override
	public void unlockAll() throws TException {

		SQLCreator sql = new SQLCreator();
		sql.add(" UPDATE SC_SHIP_COST_HDR ");
		sql.add(" SET  SHR_KAI_CODE = NULL ");
		sql.add("     ,SHR_PRG_ID = NULL ");
		sql.add("     ,SHR_USR_ID = NULL ");
		sql.addYMDHMS("     ,UPD_DATE = ? ", getNow());
		sql.add(" WHERE SHR_KAI_CODE = ? ", getCompanyCode());
		// When the program code is null or empty, the program condition is dropped, so marks from
		// all programs of this user are cleared. Otherwise only the marks of the current program
		// are cleared.
		if (!Util.isNullOrEmpty(getProgramCode())) {
			sql.add(" AND   SHR_PRG_ID = ? ", getProgramCode());
		}
		sql.add(" AND   SHR_USR_ID = ? ", getUserCode());
		DBUtil.execute(sql);
	}

}
