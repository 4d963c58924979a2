/*
 * Finds ship-cost order groups whose order totals differ from their advance-payment totals, breaks
 * those groups down by cost item, builds a journal slip that books each difference, and records or
 * undoes the settlement. search returns one row per company, vessel, manager, currency and
 * settlement slip number. searchByItm then fills each row's per-item list, which createSlips reads
 * through createSwkDtl. entry writes SC_SETTLE_DTL rows and stamps the slip number onto the
 * matching order headers and advance details, and deleteStl removes those rows and clears the
 * stamp by slip number. Amounts are converted to the company's key currency by calculateKeyAmount,
 * using each group's exchange rate.
 */
package jp.co.zaltefen.trans2.sc.model.settle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.PaymentDetailType;

/**
 * 精算テーブルDAOクラス
 */
public class SettleScDaoImpl extends TModel implements SettleScDao {

	/** <code>SLIP_TYPE</code>マップ */
	protected Map<String, SlipType> slipTypeMap = new TreeMap<String, SlipType>();

	/** セパレータ */
	protected static final String SEP = "<>";

	/** 計算クラス */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/**
	 * 精算対象のデータを仮払データ及び発注データより検索します<br/>
	 * 対象とするデータ
	 * <ol>
	 * <li>支払区分が仮払であること(SC_SIHA_DTL -> SIHA_KBN)</li>
	 * <li>伝票更新区分が未作成あるいは1のデータのみであること(GL_SWK_HDR -> SWK_UPD_KBN)</li>
	 * <li>送付済みのデータは除外していること</li>
	 * <li>発注金額と仮払金額に差異があること</li>
	 * </ol>
	 */
	@Override
	public List<SC_SETTLE_DTL> search(SettleShipCostCondition condition) throws TException {

		// One connection serves the whole query and is closed in the finally block whether or not
		// the query fails; any failure is rethrown wrapped in TException.
		Connection conn = DBUtil.getConnection();

		List<SC_SETTLE_DTL> list = new ArrayList<SC_SETTLE_DTL>();

		SQLCreator sql = new SQLCreator();

		try {

			// Further down, the SLIP_NO column turns the 'unexec' placeholder back into null, so
			// groups not yet settled reach mapping_sc with a null slip number.
			sql.add("SELECT");
			sql.add("	act.KAI_CODE");
			sql.add("	,env.KAI_NAME_S");
			sql.add("	,act.SIHA_CODE");
			sql.add("	,tri.TRI_NAME_S");
			sql.add("	,act.VESSEL_CODE");
			sql.add("	,vsl.VESSEL_NAME_S");
			sql.add("	,act.CUR_CODE");
			sql.add("	,est.ACTUAL_AMT");
			sql.add("	,act.BUDGET_AMT");
			sql.add("	,CASE WHEN act.STL_DEN_NO = 'unexec' THEN NULL ELSE act.STL_DEN_NO END SLIP_NO");

			sql.add("FROM(");
			sql.add("	SELECT");
			sql.add("		shd.KAI_CODE");
			sql.add("		,shd.VSL_CODE VESSEL_CODE");
			sql.add("		,shd.SIHA_CODE");
			sql.add("		,shd.OD_KBN");
			sql.add("		,shd.CUR_CODE");
			// NVL puts the 'unexec' text in place of a null settlement slip number so that
			// unsettled groups on both sides can still meet in the equality join on STL_DEN_NO
			// below, since null never equals null in SQL.
			sql.add("		,NVL(sdt.STL_DEN_NO,'unexec') STL_DEN_NO");
			sql.add("		,ghd.SWK_UPD_KBN ");
			// BUDGET_AMT is the advance-payment side: LCL_AMOUNT summed per company, vessel,
			// manager, order type, currency, settlement slip and GL update state.
			sql.add("		,SUM(sdt.LCL_AMOUNT) BUDGET_AMT");
			sql.add("	FROM SC_SIHA_DTL sdt");

			sql.add("	INNER JOIN SC_SIHA_HDR shd");
			sql.add("	ON sdt.KAI_CODE = shd.KAI_CODE");
			sql.add("	AND sdt.DEN_NO   = shd.DEN_NO");

			// GLに存在するかどうか調べる
			sql.add("	LEFT OUTER JOIN GL_SWK_HDR ghd");
			sql.add("	ON  sdt.KAI_CODE = ghd.KAI_CODE");
			sql.add("	AND sdt.STL_DEN_NO = ghd.SWK_DEN_NO");

			// WHERE 1 = 1 lets every later condition start with AND, whether or not the optional
			// filters are added.
			sql.add(" 	WHERE 1 = 1");

			// 指定された会社のデータ
			sql.add(" 	AND sdt.KAI_CODE = ?", condition.getOwnerCode());

			// 支払のみ対象
			sql.add("	AND shd.OD_KBN = ?", ODType.MD.code);

			// 仮払金
			sql.add("	AND sdt.SIHA_KBN = ?", PaymentDetailType.ADVANCED.code);

			// 支払日までに存在すること
			sql.add("	AND sdt.DEN_DATE <= ?", condition.getEndDate());
			sql.add("	AND sdt.DEN_NO IS NOT NULL");
			// The outer join leaves SWK_UPD_KBN null when no GL header carries the settlement slip
			// number, so unsettled advances pass; settled ones pass only while their GL header
			// state is 1.
			sql.add("	AND (ghd.SWK_UPD_KBN is null or ghd.SWK_UPD_KBN = 1)");

			// 便指定
			if (Util.isNullOrEmpty(condition.getVesselCode()) == false) {
				// A null or empty vessel code adds no filter, so every vessel of the company is
				// searched; the manager code below works the same way.
				sql.add("	AND sdt.VSL_CODE = ?", condition.getVesselCode());
			}

			// 出向先指定
			if (Util.isNullOrEmpty(condition.getManagerCode()) == false) {
				sql.add("	AND shd.SIHA_CODE = ?", condition.getManagerCode());
			}

			// 送付済みデータは除外していること
			sql.add("	AND NOT EXISTS (");
			// This subquery drops advance payments whose own slip number already has a journal
			// detail in any state other than SlipState.UPDATE.
			sql.add("			SELECT 1 FROM SWK_DTL dtl");
			sql.add("			WHERE 1 = 1");
			sql.add("			AND dtl.KAI_CODE = sdt.KAI_CODE");
			sql.add("			AND dtl.SWK_DEN_NO = sdt.DEN_NO");
			sql.add("			AND dtl.SWK_UPD_KBN <> ?", SlipState.UPDATE.value);
			sql.add("	)");

			// Because STL_DEN_NO is part of the grouping, settled and unsettled advances for the
			// same vessel and manager come out as separate rows.
			sql.add("	GROUP BY shd.KAI_CODE, shd.VSL_CODE, shd.SIHA_CODE, shd.OD_KBN, shd.CUR_CODE, s"
				+ "dt.STL_DEN_NO, ghd.SWK_UPD_KBN");

			sql.add("	ORDER BY shd.KAI_CODE, shd.VSL_CODE, shd.SIHA_CODE, shd.OD_KBN, shd.CUR_CODE, sdt.STL_DEN_NO ,ghd.SWK_UPD_KBN");

			sql.add(") act ");
			sql.add("INNER JOIN (");

			sql.add("	SELECT");
			sql.add("		odt.KAI_CODE");
			sql.add("		,ohd.VESSEL_CODE");
			sql.add("		,ohd.SIHA_CODE");
			sql.add("		,ohd.OD_KBN");
			sql.add("		,ohd.CUR_CODE");
			sql.add("		,NVL(ohd.STL_DEN_NO,'unexec') STL_DEN_NO");
			sql.add("		,ghd.SWK_UPD_KBN ");
			// ACTUAL_AMT is the order side: ACT_AMOUNT summed over order details paid on or before
			// the end date, grouped by the same keys as the advance side so the two derived tables
			// line up column for column.
			sql.add("		,SUM(odt.ACT_AMOUNT) ACTUAL_AMT");
			sql.add("	FROM  SC_SHIP_COST_DTL odt");
			sql.add("	INNER JOIN SC_SHIP_COST_HDR ohd");
			sql.add("	ON odt.KAI_CODE = ohd.KAI_CODE");
			sql.add("	AND odt.ORDER_NO = ohd.ORDER_NO");

			// GLに存在するかどうか調べる
			sql.add("	LEFT OUTER JOIN GL_SWK_HDR ghd");
			sql.add("	ON  ohd.KAI_CODE = ghd.KAI_CODE");
			sql.add("	AND ohd.STL_DEN_NO = ghd.SWK_DEN_NO");

			sql.add("	WHERE 1 = 1");
			sql.add("	AND ohd.KAI_CODE = ?", condition.getOwnerCode());

			// 支払のみ対象
			sql.add("	AND ohd.OD_KBN = ?", ODType.MD.code);

			sql.add("	AND odt.PAYMENT_DATE <= ?", condition.getEndDate());

			sql.add("	AND (ghd.SWK_UPD_KBN is null or ghd.SWK_UPD_KBN = 1)");

			// 便指定
			if (Util.isNullOrEmpty(condition.getVesselCode()) == false) {
				sql.add("	AND ohd.VESSEL_CODE = ?", condition.getVesselCode());
			}

			// 出向先指定
			if (Util.isNullOrEmpty(condition.getManagerCode()) == false) {
				sql.add("	AND ohd.SIHA_CODE = ?", condition.getManagerCode());
			}

			sql.add("	GROUP BY odt.KAI_CODE, ohd.VESSEL_CODE, ohd.SIHA_CODE, ohd.OD_KBN, ohd.CUR_CODE, ohd.ST"
				+ "L_DEN_NO, ghd.SWK_UPD_KBN");
			sql.add("	ORDER BY odt.KAI_CODE, ohd.VESSEL_CODE, ohd.SIHA_CODE, ohd.OD_KBN, ohd.CUR_CODE, ohd.ST"
				+ "L_DEN_NO, ghd.SWK_UPD_KBN");

			sql.add(" ) est ");

			// The inner join keeps only groups present on both sides; an order group with no
			// matching advance group, or the reverse, is not returned at all.
			sql.add("ON act.KAI_CODE    = est.KAI_CODE");
			sql.add("AND act.VESSEL_CODE = est.VESSEL_CODE");
			sql.add("AND act.OD_KBN      = est.OD_KBN");
			sql.add("AND act.CUR_CODE    = est.CUR_CODE");
			sql.add("AND act.SIHA_CODE   = est.SIHA_CODE");
			sql.add("AND act.STL_DEN_NO   = est.STL_DEN_NO");

			// The three master joins are outer joins, so a missing partner, vessel or company
			// master only leaves that name column null and keeps the row.
			sql.add("LEFT OUTER JOIN TRI_MST tri");
			sql.add("ON act.KAI_CODE  = tri.KAI_CODE");
			sql.add("AND act.SIHA_CODE = tri.TRI_CODE");

			sql.add("LEFT OUTER JOIN CM_VESSEL_MST vsl");
			sql.add("ON act.KAI_CODE    = vsl.KAI_CODE");
			sql.add("AND act.VESSEL_CODE = vsl.VESSEL_CODE");

			sql.add("LEFT OUTER JOIN ENV_MST env");
			sql.add("ON act.KAI_CODE = env.KAI_CODE");

			// Only groups whose totals differ survive: orders of 1000 against advances of 800 give
			// 200 and are kept, while 500 against 500 is dropped.
			sql.add("WHERE (est.ACTUAL_AMT - act.BUDGET_AMT) <> 0 ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// mapping_sc reads every row before the result set and statement are closed.
			list = mapping_sc(rs); // マッピング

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
	 * 型のマッピング
	 * 
	 * @param rs
	 * @return 精算データ
	 */
	protected List<SC_SETTLE_DTL> mapping_sc(ResultSet rs) throws TException {

		// Builds one SC_SETTLE_DTL per row in result order; an empty result yields an empty list,
		// not null.
		List<SC_SETTLE_DTL> list = new ArrayList<SC_SETTLE_DTL>();

		SC_SETTLE_DTL dtl = null;

		try {
			while (rs.next()) {

				dtl = new SC_SETTLE_DTL();
				dtl.setOwnerCode(rs.getString("KAI_CODE"));
				dtl.setOwnerNames(rs.getString("KAI_NAME_S"));
				dtl.setManagerCode(rs.getString("SIHA_CODE"));
				dtl.setManagerNames(rs.getString("TRI_NAME_S"));
				dtl.setVesselCode(rs.getString("VESSEL_CODE"));
				dtl.setVesselNames(rs.getString("VESSEL_NAME_S"));
				dtl.setCurCode(rs.getString("CUR_CODE"));
				// ACTUAL_AMT, the order side, goes into actAmtOrder and BUDGET_AMT, the advance
				// side, into actAmtPayment; entry later writes these as ACT_AMT and BUG_AMT.
				dtl.setActAmtOrder(DecimalUtil.avoidNull(rs.getBigDecimal("ACTUAL_AMT")));
				dtl.setActAmtPayment(DecimalUtil.avoidNull(rs.getBigDecimal("BUDGET_AMT")));
				// SLIP_NO is null for unsettled groups because of the CASE in the query.
				dtl.setSlipNo(rs.getString("SLIP_NO"));

				list.add(dtl);
			}

			return list;

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 仕訳作成クラス<br/>
	 * 基本データ及び明細データを元に仕訳データを作成します
	 */
	@Override
	public Slip createSlips(SettleSc sc) {

		// Header and details are built separately from the same SettleSc; createHdr reads the
		// first entry of the detail list, so that list must not be empty.
		Slip slip = new Slip();

		// ヘッダデータ作成
		SWK_HDR apHdr = createHdr(sc);
		if (apHdr != null) {
			slip.setHeader(apHdr);
		}

		List<SWK_DTL> slipDtl = new ArrayList<SWK_DTL>();

		slipDtl = createSwkDtl(sc);
		if (slipDtl != null) {
			slip.setDetails(slipDtl);
		}

		return slip;
	}

	/**
	 * 精算対象となるリストを元に精算テーブル情報を元に発注明細ごとの精算対象データを検索します<br/>
	 * 基本データでは発注種別ごとのデータとなっていたものがここでは科目毎に出力されます<br/>
	 * ここで発注明細データを持ち、発注金額と仮払金額の差異数を集計した一覧を出力します
	 * */
	@Override
	public List<SC_SETTLE_DTL> searchByItm(SettleShipCostCondition condition, List<SC_SETTLE_DTL> stlList)
		throws TException {

		// A single connection is reused for every group's query and closed once after the loop; a
		// failure on any group stops the loop and is rethrown as TException, with earlier groups
		// already filled.
		Connection conn = DBUtil.getConnection();

		try {

			// Each group from search gets its own query, so the number of statements equals the
			// size of stlList; the list is updated in place and also returned.
			for (SC_SETTLE_DTL stlDtl : stlList) {

				SQLCreator sql = new SQLCreator();

				sql.add("SELECT");
				sql.add("	act.KAI_CODE");
				sql.add("	,env.KAI_NAME_S");
				sql.add("	,act.SIHA_CODE");
				sql.add("	,tri.TRI_NAME_S");
				sql.add("	,act.VESSEL_CODE");
				sql.add("	,vsl.VESSEL_NAME_S");

				// SC_ITEM_CODE is added to the grouping on both sides, and the OW_KMK_LINK_MST
				// join below maps it to account, sub-account and breakdown codes for the journal
				// lines.
				sql.add("	,act.SC_ITEM_CODE");
				sql.add("	,itm.KMK_CODE");
				sql.add("	,itm.HKM_CODE");
				sql.add("	,itm.UKM_CODE");
				sql.add("	,act.CUR_CODE");

				sql.add("	,est.ACTUAL_AMT");
				sql.add("	,act.BUDGET_AMT");
				sql.add("	,CASE WHEN act.STL_DEN_NO = 'unexec' THEN NULL ELSE act.STL_DEN_NO END SLIP_NO");

				sql.add("FROM(");
				sql.add("	SELECT");
				sql.add("	shd.KAI_CODE");
				sql.add("	,shd.VSL_CODE VESSEL_CODE");
				sql.add("	,shd.SIHA_CODE");
				sql.add("	,shd.OD_KBN");
				sql.add("	,sdt.SC_ITEM_CODE ");
				sql.add("	,shd.CUR_CODE");
				sql.add("	,NVL(sdt.STL_DEN_NO,'unexec') STL_DEN_NO");
				sql.add("	,ghd.SWK_UPD_KBN ");
				sql.add("	,SUM(sdt.LCL_AMOUNT) BUDGET_AMT");
				sql.add("	FROM SC_SIHA_DTL sdt");
				sql.add("	INNER JOIN SC_SIHA_HDR shd");
				sql.add("	ON sdt.KAI_CODE = shd.KAI_CODE");
				sql.add("	AND sdt.DEN_NO   = shd.DEN_NO");

				// GLに存在するかどうか調べる
				sql.add("	LEFT OUTER JOIN GL_SWK_HDR ghd");
				sql.add("	ON  sdt.KAI_CODE = ghd.KAI_CODE");
				sql.add("	AND sdt.STL_DEN_NO = ghd.SWK_DEN_NO");

				sql.add(" 	WHERE 1 = 1");
				// The advance-side filters repeat those of search, with this group's own keys
				// bound below in place of the optional condition filters.
				sql.add(" 	AND sdt.KAI_CODE = ?", condition.getOwnerCode());
				sql.add("	AND shd.OD_KBN = ?", ODType.MD.code);
				sql.add("	AND sdt.SIHA_KBN = ?", PaymentDetailType.ADVANCED.code);
				sql.add("	AND sdt.DEN_DATE <= ?", condition.getEndDate());
				sql.add("	AND sdt.DEN_NO IS NOT NULL");

				sql.add("	AND (ghd.SWK_UPD_KBN is null or ghd.SWK_UPD_KBN = 1)");

				// The per-item query is bound to this group's vessel, manager and currency. The
				// order side is limited to the same currency through the CUR_CODE join below.
				sql.add("	AND sdt.VSL_CODE = ?", stlDtl.getVesselCode());
				sql.add("	AND shd.SIHA_CODE = ?", stlDtl.getManagerCode());
				sql.add("	AND shd.CUR_CODE = ?", stlDtl.getCurCode());
				sql.add("	AND NOT EXISTS (");
				sql.add("			SELECT 1 FROM SWK_DTL dtl");
				sql.add("			WHERE 1 = 1");
				sql.add("			AND dtl.KAI_CODE = sdt.KAI_CODE");
				sql.add("			AND dtl.SWK_DEN_NO = sdt.DEN_NO");
				sql.add("			AND dtl.SWK_UPD_KBN <> ?", SlipState.UPDATE.value);
				sql.add("	)");

				sql.add("	GROUP BY shd.KAI_CODE, shd.VSL_CODE, shd.SIHA_CODE, shd.OD_KBN, sdt.SC_ITEM_CODE, s"
					+ "hd.CUR_CODE, sdt.STL_DEN_NO, ghd.SWK_UPD_KBN");
				sql.add("	ORDER BY shd.KAI_CODE, shd.VSL_CODE, shd.SIHA_CODE, shd.OD_KBN, sdt.SC_ITEM_CODE, s"
					+ "hd.CUR_CODE, sdt.STL_DEN_NO, ghd.SWK_UPD_KBN");
				sql.add(") act ");
				sql.add("INNER JOIN (");

				sql.add("	SELECT");
				sql.add("	odt.KAI_CODE");
				sql.add("	,ohd.VESSEL_CODE");
				sql.add("	,ohd.SIHA_CODE");
				sql.add("	,ohd.OD_KBN");
				sql.add("	,odt.SC_ITEM_CODE");
				sql.add("	,ohd.CUR_CODE");
				sql.add("	,NVL(ohd.STL_DEN_NO,'unexec') STL_DEN_NO");
				sql.add("	,ghd.SWK_UPD_KBN ");
				sql.add("	,SUM(odt.ACT_AMOUNT) ACTUAL_AMT");
				sql.add("	FROM  SC_SHIP_COST_DTL odt");
				sql.add("	INNER JOIN SC_SHIP_COST_HDR ohd");
				sql.add("	ON odt.KAI_CODE = ohd.KAI_CODE");
				sql.add("	AND odt.ORDER_NO = ohd.ORDER_NO");

				// GLに存在するかどうか調べる
				sql.add("	LEFT OUTER JOIN GL_SWK_HDR ghd");
				sql.add("	ON  ohd.KAI_CODE = ghd.KAI_CODE");
				sql.add("	AND ohd.STL_DEN_NO = ghd.SWK_DEN_NO");

				sql.add("	WHERE 1 = 1");
				sql.add("	AND ohd.KAI_CODE = ?", condition.getOwnerCode());
				sql.add("	AND ohd.OD_KBN = ?", ODType.MD.code);
				sql.add("	AND odt.PAYMENT_DATE <= ?", condition.getEndDate());

				sql.add("	AND (ghd.SWK_UPD_KBN is null or ghd.SWK_UPD_KBN = 1)");

				sql.add("	AND ohd.VESSEL_CODE = ?", stlDtl.getVesselCode());
				sql.add("	AND ohd.SIHA_CODE = ?", stlDtl.getManagerCode());

				sql.add("	GROUP BY odt.KAI_CODE, ohd.VESSEL_CODE, ohd.SIHA_CODE, ohd.OD_KBN"
					+ ", odt.SC_ITEM_CODE, ohd.CUR_CODE, ohd.STL_DEN_NO, ghd.SWK_UPD_KBN");
				sql.add("	ORDER BY odt.KAI_CODE, ohd.VESSEL_CODE, ohd.SIHA_CODE, ohd.OD_KBN"
					+ ", odt.SC_ITEM_CODE, ohd.CUR_CODE, ohd.STL_DEN_NO, ghd.SWK_UPD_KBN");
				sql.add(" ) est ");

				sql.add("ON act.KAI_CODE    = est.KAI_CODE");
				sql.add("AND act.VESSEL_CODE = est.VESSEL_CODE");
				// 受払区分
				sql.add("AND act.OD_KBN      = est.OD_KBN");
				sql.add("AND act.CUR_CODE    = est.CUR_CODE");
				// Matching on SC_ITEM_CODE pairs an item's order total with the same item's
				// advance total; an item found on only one side is dropped by the inner join.
				sql.add("AND act.SC_ITEM_CODE = est.SC_ITEM_CODE");
				sql.add("AND act.SIHA_CODE   = est.SIHA_CODE");
				sql.add("AND act.STL_DEN_NO   = est.STL_DEN_NO");

				sql.add("LEFT OUTER JOIN TRI_MST tri");
				sql.add("ON act.KAI_CODE  = tri.KAI_CODE");
				sql.add("AND act.SIHA_CODE = tri.TRI_CODE");

				sql.add("LEFT OUTER JOIN CM_VESSEL_MST vsl");
				sql.add("ON act.KAI_CODE    = vsl.KAI_CODE");
				sql.add("AND act.VESSEL_CODE = vsl.VESSEL_CODE");

				sql.add("LEFT OUTER JOIN ENV_MST env");
				sql.add("ON act.KAI_CODE = env.KAI_CODE");

				sql.add("LEFT OUTER JOIN OW_KMK_LINK_MST itm");
				sql.add("ON  itm.KAI_CODE = act.KAI_CODE");
				sql.add("AND itm.CFP_SUBJECT_CODE = act.SC_ITEM_CODE");

				// Only unsettled item rows are kept, whatever the slip number of the group being
				// expanded, and as in search an item whose two totals match is dropped.
				sql.add("WHERE act.STL_DEN_NO = 'unexec'");
				sql.add("AND est.ACTUAL_AMT - act.BUDGET_AMT <> 0 ");

				Statement statement = DBUtil.getStatement(conn);

				ResultSet rs = DBUtil.select(statement, sql);

				// The item rows are attached to the group itself, which is where createSwkDtl
				// reads them.
				stlDtl.setStlListByItem(mapping_byItem(rs));

				DBUtil.close(rs);
				DBUtil.close(statement);

			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return stlList;
	}

	/**
	 * 取得結果より予算実績差異のデータを画面表示用pojoに格納します
	 * 
	 * @param rs
	 * @return 発注明細部より取得した精算データ
	 * @throws TException
	 */
	protected List<SC_SETTLE_DTL> mapping_byItem(ResultSet rs) throws TException {

		// Same mapping as mapping_sc plus the three account codes; those codes are null when no
		// link row exists for the item, because that join is an outer join.
		List<SC_SETTLE_DTL> list = new ArrayList<SC_SETTLE_DTL>();

		SC_SETTLE_DTL dtl = null;

		try {
			while (rs.next()) {

				dtl = new SC_SETTLE_DTL();
				dtl.setOwnerCode(rs.getString("KAI_CODE"));
				dtl.setOwnerNames(rs.getString("KAI_NAME_S"));
				dtl.setManagerCode(rs.getString("SIHA_CODE"));
				dtl.setManagerNames(rs.getString("TRI_NAME_S"));
				dtl.setVesselCode(rs.getString("VESSEL_CODE"));
				dtl.setVesselNames(rs.getString("VESSEL_NAME_S"));

				// 科目コード
				dtl.setKmkCodeItemR(rs.getString("KMK_CODE"));
				dtl.setHkmCodeItemR(rs.getString("HKM_CODE"));
				dtl.setUkmCodeItemR(rs.getString("UKM_CODE"));

				dtl.setCurCode(rs.getString("CUR_CODE"));
				dtl.setActAmtOrder(DecimalUtil.avoidNull(rs.getBigDecimal("ACTUAL_AMT")));
				dtl.setActAmtPayment(DecimalUtil.avoidNull(rs.getBigDecimal("BUDGET_AMT")));

				dtl.setSlipNo(rs.getString("SLIP_NO"));

				list.add(dtl);
			}

			return list;

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ヘッダの作成
	 * 
	 * @param sc
	 * @return ヘッダー作成
	 */
	protected SWK_HDR createHdr(SettleSc sc) {

		// Company, slip number and input dates come from the first detail only, so all details are
		// taken to belong to that company; an empty detail list makes get(0) throw
		// IndexOutOfBoundsException.
		SWK_HDR header = new SWK_HDR();

		// 仕訳ヘッダ
		header.setKAI_CODE(sc.getDtlList().get(0).getOwnerCode());// 会社コード
		header.setSWK_DEN_NO(sc.getDtlList().get(0).getSlipNo());// 伝票NO
		header.setSWK_DEN_DATE(sc.getSlipDate());// 表示上の伝票日付
		header.setSlipType(sc.getSlipType());// 伝票種類
		header.setSWK_TEK(getWord("CSC151"));// 摘要
		// The header starts in the ENTRY state, with zero for the creation, closing and
		// period-shift flags and for the update count, and with no update date.
		header.setSWK_UPD_KBN(SlipState.ENTRY.value);// 更新区分
		header.setSWK_SHR_KBN(0);// 作成区分
		header.setSWK_KSN_KBN(0);// 決算整理仕訳区分
		header.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());// ログインユーザーコード
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());// ログイン部課
		header.setSWK_SYS_KBN(sc.getSlipType().getSystemDiv());// 伝票種類に応じて
		header.setPRG_ID(getProgramCode());// プログラムコード
		header.setUSR_ID(getUserCode());// ユーザコード

		header.setINP_DATE(sc.getDtlList().get(0).getInpDate());// 入力日
		header.setUPD_DATE(null);// 更新日
		header.setSWK_INP_DATE(sc.getDtlList().get(0).getInpDate());// 入力日
		header.setSWK_TUKE_KBN(0);// 期ズレ区分
		header.setSWK_UPD_CNT(0);// 更新回数

		return header;
	}

	/**
	 * 明細の作成
	 * 
	 * @param sc
	 * @return 明細行の作成
	 */
	protected List<SWK_DTL> createSwkDtl(SettleSc sc) {

		// For each group this emits one line per item difference and then one balancing line for
		// the group, so each group's lines are contiguous and end with its balancing line.
		List<SC_SETTLE_DTL> list = sc.getDtlList();

		List<SWK_DTL> swk_dtl = new ArrayList<SWK_DTL>();// 明細部

		// dc, swk_ikin and swk_kin are shared across iterations; each is reassigned before use on
		// every path.
		int dc = 0;
		SWK_DTL dtl = null;
		SWK_DTL headerDtl = null;
		BigDecimal swk_ikin = BigDecimal.ZERO;
		BigDecimal swk_kin = BigDecimal.ZERO;

		for (SC_SETTLE_DTL stlDtl : list) {

			for (SC_SETTLE_DTL stlDtlByItm : stlDtl.getStlListByItem()) {

				dtl = new SWK_DTL();
				// The input-currency amount is the absolute difference of the item's order and
				// advance totals, e.g. orders 100 and advances 120 give 20; the direction is
				// carried by dc instead.
				swk_ikin = stlDtlByItm.getActAmtOrder().subtract(stlDtlByItm.getActAmtPayment()).abs();
				// The key-currency amount uses the group's exchange rate, not a per-item one;
				// calculateKeyAmount gives zero when the amount or rate is zero or null.
				swk_kin = calculateKeyAmount(getCompany(), swk_ikin, stlDtl.getExRate());

				// 差異がゼロの場合のものは出力しない
				if (DecimalUtil.isNullOrZero(swk_ikin)) {
					continue;
				}

				// 貸借フラグ　仮払金額が発注金額より多ければ貸方、それ以外は借方
				BigDecimal budget = stlDtlByItm.getActAmtPayment();
				BigDecimal actual = stlDtlByItm.getActAmtOrder();
				// compareTo returns 1 only when budget is strictly greater, so advances 120
				// against orders 100 give a credit line; equal amounts never reach here because of
				// the zero check above.
				if (budget.compareTo(actual) == 1) {
					dc = Dc.CREDIT.value;
				} else {
					dc = Dc.DEBIT.value;
				}
				dtl.setSWK_DC_KBN(dc); // 貸借区分

				dtl.setSWK_IN_KIN(swk_ikin); // 入力通貨金額
				dtl.setSWK_KIN(swk_kin); // 通貨入力金額からの換算金額
				dtl.setSWK_KMK_CODE(stlDtlByItm.getKmkCodeItemR()); // 科目コード
				dtl.setSWK_HKM_CODE(stlDtlByItm.getHkmCodeItemR()); // 補助科目コード
				dtl.setSWK_UKM_CODE(stlDtlByItm.getUkmCodeItemR()); // 内訳科目コード

				dtl.setSWK_DEP_CODE(stlDtlByItm.getVesselCode()); // 部課コード:便コード

				dtl.setSWK_TRI_CODE(stlDtlByItm.getManagerCode()); // 取引先コード:当該発注明細に紐付いている出向先コード
				dtl.setSWK_AUTO_KBN(0); // 自動伝票区分：通常の伝票になるようにします。

				dtl.setSWK_CUR_CODE(stlDtlByItm.getCurCode()); // 通貨コード:明細に持っている通貨

				dtl.setSWK_CUR_RATE(stlDtl.getExRate()); // 通貨レート : 予算データの通貨レートになります

				dtl.setHAS_DATE(sc.getSlipDate());// 入力日付
				dtl.setSWK_K_KAI_CODE(stlDtlByItm.getOwnerCode());
				// 消費税関連 不要のため0
				dtl.setSWK_ZEI_CODE(null); // 消費税コード
				dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);// 消費税区分
				dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO); // 入力消費税金額
				dtl.setSWK_ZEI_KIN(BigDecimal.ZERO); // 消費税額
				dtl.setSWK_ZEI_RATE(BigDecimal.ZERO); // 消費税レート

				dtl.setSWK_GYO_TEK(getWord("CSC151"));

				swk_dtl.add(dtl);
			}

			// ヘッダ部
			headerDtl = new SWK_DTL();

			// The balancing line uses the group's getDiffInp value, not the sum of its item lines,
			// and the sign picks the side: 50 gives a debit of 50, -30 a credit of 30, and zero
			// falls to the credit branch with amount zero.
			swk_ikin = stlDtl.getDiffInp().abs();// 差異
			swk_kin = calculateKeyAmount(getCompany(), swk_ikin, stlDtl.getExRate());// 差異
			if (stlDtl.getDiffInp().compareTo(BigDecimal.ZERO) == 1) {
				// 発注実績-予算の差異が0より大きければ借方データになる
				dc = Dc.DEBIT.value;
			} else {
				// 貸方になる
				dc = Dc.CREDIT.value;
			}

			// A debit balancing line posts to the control record's non-receive accounts and a
			// credit one to its non-payment accounts, all read from sc.getScCtrl().
			if (dc == Dc.DEBIT.value) {
				headerDtl.setSWK_KMK_CODE(sc.getScCtrl().getNonReceiveKmkCode());
				headerDtl.setSWK_HKM_CODE(sc.getScCtrl().getNonReceiveHkmCode());
				headerDtl.setSWK_UKM_CODE(sc.getScCtrl().getNonReceiveUkmCode());
			} else {
				headerDtl.setSWK_KMK_CODE(sc.getScCtrl().getNonPaymentKmkCode());
				headerDtl.setSWK_HKM_CODE(sc.getScCtrl().getNonPaymentHkmCode());
				headerDtl.setSWK_UKM_CODE(sc.getScCtrl().getNonPaymentUkmCode());
			}
			headerDtl.setSWK_IN_KIN(swk_ikin); // 入力通貨金額
			headerDtl.setSWK_KIN(swk_kin); // 通貨入力金額からの換算金額
			headerDtl.setSWK_DC_KBN(dc);
			headerDtl.setSWK_DEP_CODE(stlDtl.getVesselCode());// 便コード
			headerDtl.setSWK_KESI_KBN(0);// 消込区分：消込を利用していないのでゼロです
			headerDtl.setSWK_GYO_TEK(getWord("CSC151"));

			headerDtl.setSWK_CUR_CODE(stlDtl.getCurCode());// 通貨コード
			headerDtl.setSWK_CUR_RATE(stlDtl.getExRate());// 通貨レート

			headerDtl.setHAS_DATE(sc.getSlipDate());// 入力日付
			headerDtl.setSWK_TRI_CODE(stlDtl.getManagerCode());// 取引先:出向先コード
			headerDtl.setSWK_K_KAI_CODE(stlDtl.getOwnerCode());// 会計コード
			headerDtl.setSWK_TUKE_KBN(0);// 期ズレ区分

			// 消費税関連 不要のため0
			headerDtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);// 消費税区分
			headerDtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO); // 入力消費税金額
			headerDtl.setSWK_ZEI_KIN(BigDecimal.ZERO); // 消費税額
			headerDtl.setSWK_ZEI_RATE(BigDecimal.ZERO); // 消費税レート

			headerDtl.setSWK_AUTO_KBN(0); // 自動伝票区分：通常の伝票になるようにします。

			// The balancing line is added even when every item line of the group was skipped as
			// zero.
			swk_dtl.add(headerDtl);

		}

		return swk_dtl;
	}

	/**
	 * 明細データの登録処理及び 精算データの自己更新を行う
	 * 
	 * @param sc 精算クラス
	 * @exception TException
	 */
	@Override
	public void entry(SettleSc sc) throws TException {

		// All statements for all details run on one connection that is closed in finally; any
		// failure is rethrown as TException and the remaining details are not processed.
		Connection conn = DBUtil.getConnection();

		SQLCreator sql = null;
		SettleShipCostCondition condition = sc.getCondition();

		try {

			for (SC_SETTLE_DTL dtl : sc.getDtlList()) {
				// Each detail's end date is set from the condition's start date through
				// DateUtil.getFirstDate before its rows are written.
				Date endDate = condition.getStrDate();
				dtl.setEndDate(DateUtil.getFirstDate(endDate));

				sql = new SQLCreator();

				// One settlement row per group: the owner code is bound to both KAI_CODE and
				// OWNER_CODE, the advance total to BUG_AMT, the order total to ACT_AMT, and every
				// row gets the same slip number from sc.
				sql.add("INSERT INTO SC_SETTLE_DTL (");

				sql.add("KAI_CODE,");
				sql.add("MANAGER_CODE,");
				sql.add("OWNER_CODE,");
				sql.add("VESSEL_CODE,");
				sql.add("CUR_CODE,");
				sql.add("BUG_AMT,");
				sql.add("ACT_AMT,");
				sql.add("DIFF,");
				sql.add("SLIP_NO,");
				sql.add("INP_DATE,");
				sql.add("PRG_ID,");
				sql.add("USR_ID");

				sql.add(")VALUES(");

				sql.add("?", dtl.getOwnerCode());
				sql.add(",?", dtl.getManagerCode());
				sql.add(",?", dtl.getOwnerCode());
				sql.add(",?", dtl.getVesselCode());
				sql.add(",?", dtl.getCurCode());
				sql.add(",?", dtl.getActAmtPayment());
				sql.add(",?", dtl.getActAmtOrder());
				sql.add(",?", dtl.getDiffInp());
				sql.add(",?", sc.getSlipNo());
				sql.addYMDHMS(",?", getNow());
				sql.add(",?", getProgramCode());
				sql.add(",?", getUserCode());

				sql.add(")");

				DBUtil.execute(conn, sql);

				// 発注基本の更新処理
				sql = new SQLCreator();

				// Order headers of this group that have a detail paid by the end date receive the
				// new slip number; the STL_DEN_NO IS NULL test leaves orders already settled
				// untouched.
				sql.add("UPDATE SC_SHIP_COST_HDR SET");
				sql.add("  STL_DEN_NO = ?", sc.getSlipNo());
				sql.add(" ,PRG_ID = ?", getProgramCode());
				sql.add(" ,USR_ID = ?", getUserCode());
				sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
				sql.add("WHERE KAI_CODE = ?", dtl.getOwnerCode());

				sql.add("AND   ORDER_NO IN (");

				// MySQLでは更新対象テーブルを直接サブクエリで参照できないため一時表を挟む
				if (DBUtil.isUseMySQL) {
					sql.add("	SELECT ORDER_NO FROM (");
				}

				// The join to the details can list one order number several times, which IN treats
				// as a single match.
				sql.add("	SELECT ohd.ORDER_NO");
				sql.add("	FROM   SC_SHIP_COST_DTL odt");
				sql.add("	INNER JOIN SC_SHIP_COST_HDR ohd ON  odt.KAI_CODE = ohd.KAI_CODE ");
				sql.add("	                                AND odt.ORDER_NO = ohd.ORDER_NO ");
				sql.add("	WHERE ohd.OD_KBN = ?", ODType.MD.code);
				sql.add("	AND odt.KAI_CODE = ? ", dtl.getOwnerCode());
				sql.add("	AND ohd.SIHA_CODE = ? ", dtl.getManagerCode());
				sql.add("	AND ohd.VESSEL_CODE = ? ", dtl.getVesselCode());
				sql.add("	AND ohd.CUR_CODE = ? ", dtl.getCurCode());
				sql.add("	AND odt.PAYMENT_DATE <= ?", condition.getEndDate());
				sql.add("	AND ohd.STL_DEN_NO IS NULL");

				if (DBUtil.isUseMySQL) {
					sql.add("	) AS TEMP");
				}

				sql.add(")");

				DBUtil.execute(conn, sql);

				// 仮払の更新
				sql = new SQLCreator();

				// Advance details of the same company, manager and vessel, dated on or before the
				// end date and still without a settlement slip, are stamped with the slip number.
				sql.add("UPDATE SC_SIHA_DTL SET STL_DEN_NO = ?", sc.getSlipNo());
				sql.add("WHERE KAI_CODE = ?", dtl.getOwnerCode());

				sql.add("AND DEN_NO IN (");

				// Wrapped in a derived table on MySQL for the same reason as the order update
				// above.
				if (DBUtil.isUseMySQL) {
					sql.add("	SELECT DEN_NO FROM (");
				}

				sql.add("	SELECT 	sdt.DEN_NO FROM SC_SIHA_DTL sdt");
				sql.add("	INNER JOIN SC_SIHA_HDR shd");
				sql.add("	ON sdt.KAI_CODE = shd.KAI_CODE");
				sql.add("	AND sdt.DEN_NO   = shd.DEN_NO");
				sql.add(" 	WHERE 1 = 1");

				sql.add("	AND sdt.KAI_CODE = ?", dtl.getOwnerCode());
				sql.add("	AND shd.OD_KBN = 'MD'");
				sql.add("	AND sdt.SIHA_KBN = '01'");
				sql.add("	AND sdt.DEN_DATE <= ?", condition.getEndDate());
				sql.add("	AND sdt.STL_DEN_NO IS NULL");

				sql.add("	AND shd.SIHA_CODE = ?", dtl.getManagerCode());
				sql.add("	AND sdt.VSL_CODE = ? ", dtl.getVesselCode());

				// GROUP BY makes each DEN_NO appear once in the subquery.
				sql.add("	GROUP BY sdt.DEN_NO");

				if (DBUtil.isUseMySQL) {
					sql.add("	) AS TEMP ");
				}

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
	 * 登録してある精算情報を削除します
	 * */
	@Override
	public void deleteStl(SettleSc stl) throws TException {

		// Undoes entry for each detail by that detail's own slip number: the settlement rows are
		// deleted first, then the order headers and advance details carrying that slip number are
		// reset.
		Connection conn = DBUtil.getConnection();

		try {

			// 画面にあるデータ情報すべて削除
			for (SC_SETTLE_DTL dtl : stl.getDtlList()) {

				// SQLの生成
				SQLCreator sql = new SQLCreator();

				sql.add("DELETE FROM SC_SETTLE_DTL");
				sql.add("WHERE KAI_CODE = ?", dtl.getOwnerCode());
				sql.add("AND   SLIP_NO = ?", dtl.getSlipNo());

				// 削除処理を実行
				DBUtil.execute(conn, sql);

				// 発注データの更新
				sql = new SQLCreator();
				// Setting STL_DEN_NO back to null makes these orders match the 'unexec' grouping
				// of search and the STL_DEN_NO IS NULL filters of entry again.
				sql.add("UPDATE SC_SHIP_COST_HDR SET");
				sql.add("STL_DEN_NO = NULL ");
				sql.add(",PRG_ID = ?", getProgramCode());
				sql.add(",USR_ID = ?", getUserCode());
				sql.addYMDHMS(",UPD_DATE = ?", getNow());
				sql.add(" WHERE KAI_CODE = ?", dtl.getOwnerCode());
				sql.add(" AND   STL_DEN_NO = ?", dtl.getSlipNo());

				DBUtil.execute(conn, sql);

				// 仮払データの更新処理
				sql = new SQLCreator();
				sql.add("UPDATE SC_SIHA_DTL SET");
				sql.add("STL_DEN_NO = NULL ");
				sql.add(",PRG_ID = ?", getProgramCode());
				sql.add(",USR_ID = ?", getUserCode());
				sql.addYMDHMS(",UPD_DATE = ?", getNow());
				sql.add("WHERE KAI_CODE = ?", dtl.getOwnerCode());
				sql.add("AND   STL_DEN_NO = ?", dtl.getSlipNo());

				DBUtil.execute(conn, sql);

			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 基軸通貨に変換します
	 * 
	 * @param owner
	 * @param amount 入力通貨
	 * @param rate 入力からの通貨レート
	 * @return 基軸通貨金額
	 */
	protected BigDecimal calculateKeyAmount(Company owner, BigDecimal amount, BigDecimal rate) {

		// A zero or null amount or rate returns zero without calling the calculator, so an unset
		// rate yields a zero key-currency amount.
		if (DecimalUtil.isNullOrZero(amount) || DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		// A new exchange parameter is built on each call with the company's account settings and
		// key currency; the rate and the foreign amount come from the caller.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setAccountConfig(owner.getAccountConfig());
		param.setCurrency(owner.getAccountConfig().getKeyCurrency());
		param.setRate(rate);
		param.setForeignAmount(amount);

		// The calculator field is replaced with a fresh instance from the factory on every call
		// before the exchange is done.
		calculator = TCalculatorFactory.getCalculator();
		return calculator.exchangeKeyAmount(param);
	}
}
