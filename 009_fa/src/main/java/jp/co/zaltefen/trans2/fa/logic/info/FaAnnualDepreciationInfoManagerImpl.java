/*
 * Builds an annual depreciation register for one company, book, currency type and fiscal year by
 * filling the work table T_FA0130 and reading it back through a DAO. getData empties the table,
 * then runs one INSERT...SELECT. It joins each asset's latest trade of the year with its summed
 * book-value movements and monthly depreciation, and adds name joins and range filters for up to
 * three management angles. It then appends subtotal rows for each active angle level: ROW_TYPE 1,
 * 2 or 3, beside detail rows of type 0. doExcel and doPreview render that list. Subclasses can
 * change the generated SQL through the protected helpers and addWhereForCustomize.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaAnnualDepreciationDao;
import jp.co.zaltefen.trans2.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans2.fa.excel.FA0130AnnualDepreciationExcelLogic;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.fa.report.FA0130AnnualDepreciationReportLogic;
import jp.co.zaltefen.trans2.model.TModel;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 年度別償却別簿実装マネージャ
 */
public class FaAnnualDepreciationInfoManagerImpl extends TModel implements FaAnnualDepreciationInfoManager {

	/**
	 * Steps depend on their order. The delete comes first because every later statement appends.
	 * Detail rows must exist before the subtotal inserts sum them. The DAO read comes last. Values
	 * from the condition go straight into the SQL text, strings through getParam and numbers
	 * through Integer.toString. The condition must answer getManagementAngleAt for indexes 0 to 2,
	 * and a slot set to NONE adds a NULL column, no join and no filter.
	 */
	@Override
	public List<FaAnnualDepreciation> getData(FaAnnualDepreciationSearchCondition condition) throws Exception {

		List<FaAnnualDepreciation> faAnnualDepreciationList = null;
		String sql = null;

		// temptable削除
		sql = " DELETE FROM T_FA0130 ";
		// The statement has no WHERE, so all rows go, including those of an earlier run; left in
		// place, they would be summed again by the subtotal GROUP BYs below.
		DBUtil.execute(sql);

		// 年度を算出
		int nendo = Integer.parseInt(DateUtil.toYString(condition.getDenDate()));

		// 管理区分設定で1つでも部門が含まれているかをチェック
		boolean isKnrDepGroup = condition.getManagementAngleAt(0).getAngle() == FaManagementAngle.DEPARTMENT//
			|| condition.getManagementAngleAt(1).getAngle() == FaManagementAngle.DEPARTMENT //
			|| condition.getManagementAngleAt(2).getAngle() == FaManagementAngle.DEPARTMENT;

		// データ指定
		sql = new StringBuilder(" INSERT INTO T_FA0130").append("  (").append("  KAI_CODE,")
			.append("  BOOK_NO,").append("  KNR_CODE_1,").append("  KNR_CODE_2,").append("  KNR_CODE_3,")
			.append("  KNR_NAME_1,").append("  KNR_NAME_2,").append("  KNR_NAME_3,").append("  ASSET_NO,")
			.append("  ASSET_SUB_NO,").append("  ASSETKIND_CODE,").append("  DEP_CODE,")
			.append("  TRANSACT_DATE,").append("  TRANSACT_KBN,").append("  ESTIMATED_LIFE,")
			.append("  CHANGE_ESTIMATED_LIFE,").append("  DEPR_RATE,").append("  DEPR_COST_1,")
			.append("  DEPR_COST_2,").append("  DEPR_COST_3,").append("  DEPR_COST_4,").append("  DEPR_COST_5,")
			.append("  DEPR_COST_6,").append("  DEPR_COST_7,").append("  DEPR_COST_8,").append("  DEPR_COST_9,")
			.append("  DEPR_COST_10,").append("  DEPR_COST_11,").append("  DEPR_COST_12,")
			.append("  YEAR_DEPR_COST,").append("  END_BOKA_COST,").append("  ROW_TYPE").append("  )  SELECT ")
			.append(" base.KAI_CODE, ").append(Integer.toString(condition.getBookNo())).append(", ")
			.append(getKnrColumnName(condition.getManagementAngleAt(0).getAngle())).append(", ")
			.append(getKnrColumnName(condition.getManagementAngleAt(1).getAngle())).append(", ")
			.append(getKnrColumnName(condition.getManagementAngleAt(2).getAngle())).append(", ")
			.append(getKnrNameColumnName(condition.getManagementAngleAt(0).getAngle())).append(", ")
			.append(getKnrNameColumnName(condition.getManagementAngleAt(1).getAngle())).append(", ")
			.append(getKnrNameColumnName(condition.getManagementAngleAt(2).getAngle())).append(", ")
			.append(" base.ASSET_NO, ").append(" base.ASSET_SUB_NO, ").append(" currenttrade.ASSETKIND_CODE, ")
			.append(" currenttrade.DEP_CODE, ").append(" currenttrade.TRANSACT_DATE, ")
			.append(" currenttrade.TRANSACT_KBN, ").append(" currenttrade.ESTIMATED_LIFE, ")
			.append(" currenttrade.CHANGE_ESTIMATED_LIFE, ").append(" currenttrade.DEPR_RATE, ")
			.append(" NVL(depr.DEPR_KEIJYO_COST_1, 0), ").append(" NVL(depr.DEPR_KEIJYO_COST_2, 0), ")
			.append(" NVL(depr.DEPR_KEIJYO_COST_3, 0), ").append(" NVL(depr.DEPR_KEIJYO_COST_4, 0), ")
			.append(" NVL(depr.DEPR_KEIJYO_COST_5, 0), ").append(" NVL(depr.DEPR_KEIJYO_COST_6, 0), ")
			.append(" NVL(depr.DEPR_KEIJYO_COST_7, 0), ").append(" NVL(depr.DEPR_KEIJYO_COST_8, 0), ")
			.append(" NVL(depr.DEPR_KEIJYO_COST_9, 0), ").append(" NVL(depr.DEPR_KEIJYO_COST_10, 0), ")
			.append(" NVL(depr.DEPR_KEIJYO_COST_11, 0), ").append(" NVL(depr.DEPR_KEIJYO_COST_12, 0), ")
			.append(" NVL(depr.DEPR_KEIJYO_COST_SUM, 0), ")
			.append(" NVL(trade.BEGIN_BOKA_COST, 0) + NVL(trade.INC_BOKA_COST, 0) - NVL(trade.DEC_BOKA_COST, 0) - NVL(depr.DEPR_KEIJYO_COST_SUM, 0), ")
			.append(" 0 ").append(" FROM ").append(" FA_BASE_DTL base ").append(" INNER JOIN ( ")
			.append(" SELECT ").append(" alltrade.* ").append(" FROM ").append(" FA_TRADE_DTL alltrade ")
			.append(" INNER JOIN ( ").append(" SELECT ").append(" t1.KAI_CODE, ").append(" t1.TRADE_NO, ")
			.append(" t1.SWK_BOOK_NO, ").append(" t1.BOOK_NO, ").append(" t1.ASSET_NO, ")
			.append(" t1.ASSET_SUB_NO, ").append(" t1.ASSETKIND_CODE, ").append(" t1.TRANSACT_KBN, ")
			.append(" t1.DEP_CODE ").append(" FROM ").append(" FA_TRADE_DTL t1 ")
			.append("WHERE  t1.TRADE_NO = (SELECT MAX(TRADE_NO) MAX_TRADE_NO ").append("FROM FA_TRADE_DTL t2 ")
			.append("WHERE  t1.KAI_CODE = t2.KAI_CODE ").append("AND    t1.SWK_BOOK_NO = t2.SWK_BOOK_NO ")
			.append("AND    t1.BOOK_NO = t2.BOOK_NO ").append("AND    t1.ASSET_NO = t2.ASSET_NO ")
			.append("AND    t1.ASSET_SUB_NO = t2.ASSET_SUB_NO ")
			.append("AND    t1.ASSETKIND_CODE = t2.ASSETKIND_CODE ").toString();

		// DEP_CODE is part of the correlation key that picks the largest TRADE_NO, so an asset
		// with trades under two departments yields one current trade per department.
		sql += "AND    t1.DEP_CODE = t2.DEP_CODE ";

		// Closes the correlated MAX(TRADE_NO) subquery: only trades of this company and fiscal
		// year with DEL_KBN = 0 compete. Example: undeleted trades 3, 5 and 7 of one asset key
		// leave only trade 7.
		sql += " AND  t2.KAI_CODE = " + getParam(condition.getKaiCode()) + " AND       t2.NENDO = "
			+ Integer.toString(nendo) + " AND       t2.DEL_KBN = 0 " + ")";
		sql += " AND  KAI_CODE = " + getParam(condition.getKaiCode()) + " AND       NENDO = "
			+ Integer.toString(nendo) + " AND       DEL_KBN = 0 " + "ORDER  BY " + "KAI_CODE," + "SWK_BOOK_NO,"
			+ "BOOK_NO," + "ASSET_NO," + "ASSET_SUB_NO," + "ASSETKIND_CODE";

		sql += ",DEP_CODE ";

		// alltrade is joined back to lasttrade on the key plus TRANSACT_KBN, so currenttrade
		// carries every column of that latest trade: life, rate, date. currenttrade is then kept
		// only for the requested currency type and book. The INNER JOINs drop any asset whose kind
		// has no FA_ASSKIND_MST row, or no FA_ASSKIND_BOOK_MST row for this book with USE_KBN = 1.
		sql += " ) lasttrade " + " ON\t\talltrade.KAI_CODE = lasttrade.KAI_CODE "
			+ " AND \t\talltrade.TRADE_NO = lasttrade.TRADE_NO "
			+ " AND \t\talltrade.SWK_BOOK_NO = lasttrade.SWK_BOOK_NO "
			+ " AND \t\talltrade.BOOK_NO = lasttrade.BOOK_NO "
			+ " AND \t\talltrade.ASSET_NO = lasttrade.ASSET_NO "
			+ " AND \t\talltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO "
			+ " AND \t\talltrade.ASSETKIND_CODE = lasttrade.ASSETKIND_CODE "
			+ " AND \t\talltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN "
			+ " AND \t\talltrade.DEP_CODE = lasttrade.DEP_CODE " + " ) currenttrade "
			+ " ON\t\tbase.KAI_CODE = currenttrade.KAI_CODE "
			+ " AND\t\tbase.ASSET_NO = currenttrade.ASSET_NO "
			+ " AND\t\tbase.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO "
			+ " AND\t\tcurrenttrade.SWK_BOOK_NO = "
			+ condition.getCurrencyType().value
			+ " AND\t\tcurrenttrade.BOOK_NO = "
			+ Integer.toString(condition.getBookNo())
			+ " INNER JOIN FA_ASSKIND_MST assetkind "
			+ " ON\t\tcurrenttrade.KAI_CODE = assetkind.KAI_CODE "
			+ " AND\t\tcurrenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE "
			+ " INNER JOIN FA_ASSKIND_BOOK_MST assbook "
			+ " ON\t\tcurrenttrade.KAI_CODE = assbook.KAI_CODE "
			+ " AND\t\tcurrenttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE "
			+ " AND\t\tassbook.BOOK_NO = "
			+ Integer.toString(condition.getBookNo())
			+ " AND\t\tassbook.USE_KBN = "
			+ Integer.toString(1) //
			+ " INNER JOIN ( " + " SELECT " + " KAI_CODE, " + " ASSET_NO, " + " ASSET_SUB_NO, " + " ASSETKIND_CODE, ";
		sql += " DEP_CODE, ";
		// trade sums the year's beginning, increase and decrease book values per asset key, each
		// NULL counted as 0. The outer SELECT turns these into END_BOKA_COST as begin + increase −
		// decrease − yearly depreciation. Example: 1,000,000 + 200,000 − 0 − 150,000 = 1,050,000.
		sql += " SUM(NVL(BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST, " + " SUM(NVL(INC_BOKA_COST, 0)) INC_BOKA_COST, "
			+ " SUM(NVL(DEC_BOKA_COST, 0)) DEC_BOKA_COST " + " FROM " + " FA_TRADE_DTL " + " WHERE "
			+ "\tKAI_CODE = " + getParam(condition.getKaiCode()) + " AND \t\tSWK_BOOK_NO = "
			+ condition.getCurrencyType().value + " AND \t\tBOOK_NO = " + Integer.toString(condition.getBookNo())
			+ " AND   \tNENDO = " + Integer.toString(nendo) + " AND\t\tDEL_KBN = 0 " + " GROUP BY "
			+ " KAI_CODE, " + " ASSET_NO, " + " ASSET_SUB_NO, " + " ASSETKIND_CODE ";
		sql += ",DEP_CODE ";
		sql += " ) trade " //
			+ " ON  \t" + "currenttrade.KAI_CODE = trade.KAI_CODE "//
			+ " AND \t" + "currenttrade.ASSET_NO = trade.ASSET_NO "//
			+ " AND \t" + "currenttrade.ASSET_SUB_NO = trade.ASSET_SUB_NO "//
			+ " AND \t" + "currenttrade.ASSETKIND_CODE = trade.ASSETKIND_CODE ";
		// DEP_CODE completes the five-column key shared by currenttrade and trade. Without it, an
		// asset with rows under two departments would match both trade groups and be counted
		// twice.
		sql += " AND\t" + "currenttrade.DEP_CODE = trade.DEP_CODE ";
		// depr is LEFT OUTER joined, so an asset with no depreciation row in the year still
		// appears. Its twelve monthly costs and its yearly total then come out as 0 through the
		// NVL calls in the outer SELECT.
		sql += " LEFT OUTER JOIN ( " //
			+ " SELECT " //
			+ " KAI_CODE, " //
			+ " ASSET_NO, " //
			+ " ASSET_SUB_NO, " //
			+ " ASSETKIND_CODE, ";
		sql += " DEP_CODE, ";

		// 理論値ベースの場合
		if (condition.isRironBase()) {
			// The theoretical amounts are given the DEPR_KEIJYO_COST_* aliases, so the outer
			// SELECT reads the same names on both branches. In the yearly total, a NULL month
			// counts as 0.
			sql += " SUM(DEPR_RIRON_COST_1) DEPR_KEIJYO_COST_1, " + " SUM(DEPR_RIRON_COST_2) DEPR_KEIJYO_COST_2, "
				+ " SUM(DEPR_RIRON_COST_3) DEPR_KEIJYO_COST_3, " + " SUM(DEPR_RIRON_COST_4) DEPR_KEIJYO_COST_4, "
				+ " SUM(DEPR_RIRON_COST_5) DEPR_KEIJYO_COST_5, " + " SUM(DEPR_RIRON_COST_6) DEPR_KEIJYO_COST_6, "
				+ " SUM(DEPR_RIRON_COST_7) DEPR_KEIJYO_COST_7, " + " SUM(DEPR_RIRON_COST_8) DEPR_KEIJYO_COST_8, "
				+ " SUM(DEPR_RIRON_COST_9) DEPR_KEIJYO_COST_9, " + " SUM(DEPR_RIRON_COST_10) DEPR_KEIJYO_COST_10, "
				+ " SUM(DEPR_RIRON_COST_11) DEPR_KEIJYO_COST_11, "//
				+ " SUM(DEPR_RIRON_COST_12) DEPR_KEIJYO_COST_12, "//
				+ " SUM( " + " NVL(DEPR_RIRON_COST_1, 0) + " + " NVL(DEPR_RIRON_COST_2, 0) + " + " NVL(DEPR_RIRON_COST_3, 0) + " + " NVL(DEPR_RIRON_COST_4, 0) + " + " NVL(DEPR_RIRON_COST_5, 0) + " + " NVL(DEPR_RIRON_COST_6, 0) + " + " NVL(DEPR_RIRON_COST_7, 0) + " + " NVL(DEPR_RIRON_COST_8, 0) + " + " NVL(DEPR_RIRON_COST_9, 0) + " + " NVL(DEPR_RIRON_COST_10, 0) + " + " NVL(DEPR_RIRON_COST_11, 0) + " + " NVL(DEPR_RIRON_COST_12, 0) ) DEPR_KEIJYO_COST_SUM ";
		} else {
			// Same shape as the theoretical branch, but reading the booked amounts. Example:
			// twelve months of 10,000 give DEPR_KEIJYO_COST_SUM 120,000.
			sql += " SUM(DEPR_KEIJYO_COST_1) DEPR_KEIJYO_COST_1, " + " SUM(DEPR_KEIJYO_COST_2) DEPR_KEIJYO_COST_2, "
				+ " SUM(DEPR_KEIJYO_COST_3) DEPR_KEIJYO_COST_3, " + " SUM(DEPR_KEIJYO_COST_4) DEPR_KEIJYO_COST_4, "
				+ " SUM(DEPR_KEIJYO_COST_5) DEPR_KEIJYO_COST_5, " + " SUM(DEPR_KEIJYO_COST_6) DEPR_KEIJYO_COST_6, "
				+ " SUM(DEPR_KEIJYO_COST_7) DEPR_KEIJYO_COST_7, " + " SUM(DEPR_KEIJYO_COST_8) DEPR_KEIJYO_COST_8, "
				+ " SUM(DEPR_KEIJYO_COST_9) DEPR_KEIJYO_COST_9, " + " SUM(DEPR_KEIJYO_COST_10) DEPR_KEIJYO_COST_10, "
				+ " SUM(DEPR_KEIJYO_COST_11) DEPR_KEIJYO_COST_11, "//
				+ " SUM(DEPR_KEIJYO_COST_12) DEPR_KEIJYO_COST_12, "//
				+ " SUM( " + " NVL(DEPR_KEIJYO_COST_1, 0) + " + " NVL(DEPR_KEIJYO_COST_2, 0) + " + " NVL(DEPR_KEIJYO_COST_3, 0) + " + " NVL(DEPR_KEIJYO_COST_4, 0) + " + " NVL(DEPR_KEIJYO_COST_5, 0) + " + " NVL(DEPR_KEIJYO_COST_6, 0) + " + " NVL(DEPR_KEIJYO_COST_7, 0) + " + " NVL(DEPR_KEIJYO_COST_8, 0) + " + " NVL(DEPR_KEIJYO_COST_9, 0) + " + " NVL(DEPR_KEIJYO_COST_10, 0) + " + " NVL(DEPR_KEIJYO_COST_11, 0) + " + " NVL(DEPR_KEIJYO_COST_12, 0) ) DEPR_KEIJYO_COST_SUM ";
		}
		// Depreciation rows are limited to the company, currency type, book and fiscal year. They
		// are grouped on the same five-column key as trade, so each current trade matches at most
		// one depr row.
		sql += " FROM " + " FA_DEPR_DTL " + " WHERE " //
			+ "\tKAI_CODE = " + getParam(condition.getKaiCode()) + " AND\t\tSWK_BOOK_NO = "
			+ condition.getCurrencyType().value + " AND\t\tBOOK_NO = " + Integer.toString(condition.getBookNo())
			+ " AND\t\tNENDO = " + Integer.toString(nendo) + " GROUP BY " + " KAI_CODE, " + " ASSET_NO, "
			+ " ASSET_SUB_NO, " + " ASSETKIND_CODE ";
		sql += ",DEP_CODE ";
		sql += ") depr "//
			+ " ON  \t" + "currenttrade.KAI_CODE = depr.KAI_CODE "//
			+ " AND \t" + "currenttrade.ASSET_NO = depr.ASSET_NO "//
			+ " AND \t" + "currenttrade.ASSET_SUB_NO = depr.ASSET_SUB_NO "//
			+ " AND   " + "currenttrade.ASSETKIND_CODE = depr.ASSETKIND_CODE ";
		// As with trade, leaving DEP_CODE out of this join would match one asset row against the
		// depr groups of every department and multiply its amounts.
		sql += " AND \t" + "currenttrade.DEP_CODE = depr.DEP_CODE ";

		// 管理区分部分
		sql += getKnrWhere(condition.getManagementAngleAt(0).getAngle());
		// Each slot that is not NONE adds a LEFT OUTER JOIN to its name master, so the aliases
		// chosen by getKnrNameColumnName resolve. A code with no master row gets a NULL name
		// instead of dropping the asset.
		sql += getKnrWhere(condition.getManagementAngleAt(1).getAngle());
		sql += getKnrWhere(condition.getManagementAngleAt(2).getAngle());

		// ここからがメインのWHERE
		sql += " WHERE \tbase.KAI_CODE = " + getParam(condition.getKaiCode());

		// 资产番号自
		if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			sql += " AND\t\tbase.ASSET_NO >= " + getParam(condition.getAssetNoFrom());
		}
		// 资产枝番自
		if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom())) {
			// Lower bound on the (ASSET_NO, ASSET_SUB_NO) pair: a later asset number passes with
			// any sub number, and the start number passes only from the given sub number. Example:
			// from A100/02 admits A100/02, A100/05 and A101/01 but not A100/01.
			sql += " AND\t\t(base.ASSET_NO > " + getParam(condition.getAssetNoFrom()) + " OR"
				+ "\t\t(base.ASSET_NO = " + getParam(condition.getAssetNoFrom()) + " AND"
				+ "\t\tbase.ASSET_SUB_NO >= " + getParam(condition.getAssetSubNoFrom()) + "))";
		}
		// 资产番号至
		if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
			sql += " AND\t\tbase.ASSET_NO <= " + getParam(condition.getAssetNoTo());
		}
		// 资产枝番至
		if (!Util.isNullOrEmpty(condition.getAssetSubNoTo())) {

			// Upper bound on the same pair, mirrored. Example: to A200/03 admits A199/09 and
			// A200/03 but not A200/04.
			sql += " AND\t\t(base.ASSET_NO < " + getParam(condition.getAssetNoTo()) + " OR" + "\t\t(base.ASSET_NO = "
				+ getParam(condition.getAssetNoTo()) + " AND" + "\t\tbase.ASSET_SUB_NO <= "
				+ getParam(condition.getAssetSubNoTo()) + "))";
		}

		// シミュレーションを含めない場合
		if (!condition.isIncludeSimulation()) {
			sql += " AND base.STATUS_KBN <> 0 ";
		}

		// 管理区分
		sql += getKnrKbnWhereSql(condition.getManagementAngleAt(0));
		// The filters reuse the expression that fills KNR_CODE_n, so a code range limits exactly
		// the values the report groups and subtotals by.
		sql += getKnrKbnWhereSql(condition.getManagementAngleAt(1));
		sql += getKnrKbnWhereSql(condition.getManagementAngleAt(2));

		// 是否包含折旧完成
		if (condition.isExcludeFullDepriciated()) {
			// Drops assets whose yearly depreciation total is 0, including assets that have no
			// depr row at all.
			sql += "   AND\t\tNVL(depr.DEPR_KEIJYO_COST_SUM, 0) <> 0 ";
		}

		// サブクラスで追加するWHERE句
		sql += addWhereForCustomize();

		// Writes the detail rows; the literal 0 in the select list makes each of them ROW_TYPE 0.
		DBUtil.execute(sql);

		// 第1階層の集計
		if (condition.getManagementAngleAt(0).getAngle() != FaManagementAngle.NONE) {

			// Level 1 subtotals need no ROW_TYPE filter because the table holds only detail rows
			// at this point. Each row sums one KNR_CODE_1 group and leaves the other codes and the
			// names unset.
			sql = " INSERT INTO T_FA0130" + "  (" + "  KAI_CODE," + "  BOOK_NO," + "  KNR_CODE_1,"
				+ "  DEPR_COST_1," + "  DEPR_COST_2," + "  DEPR_COST_3," + "  DEPR_COST_4," + "  DEPR_COST_5,"
				+ "  DEPR_COST_6," + "  DEPR_COST_7," + "  DEPR_COST_8," + "  DEPR_COST_9," + "  DEPR_COST_10,"
				+ "  DEPR_COST_11," + "  DEPR_COST_12," + "  YEAR_DEPR_COST," + "  END_BOKA_COST,"
				+ "  ROW_TYPE" + "  )  SELECT" + "  KAI_CODE," + "  BOOK_NO," + "  KNR_CODE_1,"
				+ "  SUM(DEPR_COST_1)," + "  SUM(DEPR_COST_2)," + "  SUM(DEPR_COST_3)," + "  SUM(DEPR_COST_4),"
				+ "  SUM(DEPR_COST_5)," + "  SUM(DEPR_COST_6)," + "  SUM(DEPR_COST_7)," + "  SUM(DEPR_COST_8),"
				+ "  SUM(DEPR_COST_9)," + "  SUM(DEPR_COST_10)," + "  SUM(DEPR_COST_11),"
				+ "  SUM(DEPR_COST_12)," + "  SUM(YEAR_DEPR_COST)," + "  SUM(END_BOKA_COST)," + "  1"
				+ "  FROM" + "  T_FA0130" + "  GROUP BY" + "  KAI_CODE," + "  BOOK_NO," + "  KNR_CODE_1 ";

			DBUtil.execute(sql);
		}

		// 第2階層の集計
		if (condition.getManagementAngleAt(1).getAngle() != FaManagementAngle.NONE) {

			// From level 2 on, ROW_TYPE = 0 is required. Otherwise each level 1 row, whose
			// KNR_CODE_2 is NULL, would form an extra group repeating the level 1 totals.
			sql = " INSERT INTO T_FA0130" + "  (" + "  KAI_CODE," + "  BOOK_NO," + "  KNR_CODE_1,"
				+ "  KNR_CODE_2," + "  DEPR_COST_1," + "  DEPR_COST_2," + "  DEPR_COST_3," + "  DEPR_COST_4,"
				+ "  DEPR_COST_5," + "  DEPR_COST_6," + "  DEPR_COST_7," + "  DEPR_COST_8," + "  DEPR_COST_9,"
				+ "  DEPR_COST_10," + "  DEPR_COST_11," + "  DEPR_COST_12," + "  YEAR_DEPR_COST,"
				+ "  END_BOKA_COST," + "  ROW_TYPE" + "  )  SELECT" + "  KAI_CODE," + "  BOOK_NO,"
				+ "  KNR_CODE_1," + "  KNR_CODE_2," + "  SUM(DEPR_COST_1)," + "  SUM(DEPR_COST_2),"
				+ "  SUM(DEPR_COST_3)," + "  SUM(DEPR_COST_4)," + "  SUM(DEPR_COST_5)," + "  SUM(DEPR_COST_6),"
				+ "  SUM(DEPR_COST_7)," + "  SUM(DEPR_COST_8)," + "  SUM(DEPR_COST_9)," + "  SUM(DEPR_COST_10),"
				+ "  SUM(DEPR_COST_11)," + "  SUM(DEPR_COST_12)," + "  SUM(YEAR_DEPR_COST),"
				+ "  SUM(END_BOKA_COST)," + "  2" + "  FROM" + "  T_FA0130" + "  WHERE\tROW_TYPE = 0"
				+ "  GROUP BY" + "  KAI_CODE," + "  BOOK_NO," + "  KNR_CODE_1," + "  KNR_CODE_2 ";

			DBUtil.execute(sql);
		}

		// 第3階層の集計
		if (condition.getManagementAngleAt(2).getAngle() != FaManagementAngle.NONE) {

			// Runs whether or not level 2 ran: each level is inserted only on the state of its own
			// slot and sums only detail rows, so the levels do not feed one another.
			sql = " INSERT INTO T_FA0130" + "  (" + "  KAI_CODE," + "  BOOK_NO," + "  KNR_CODE_1,"
				+ "  KNR_CODE_2," + "  KNR_CODE_3," + "  DEPR_COST_1," + "  DEPR_COST_2," + "  DEPR_COST_3,"
				+ "  DEPR_COST_4," + "  DEPR_COST_5," + "  DEPR_COST_6," + "  DEPR_COST_7," + "  DEPR_COST_8,"
				+ "  DEPR_COST_9," + "  DEPR_COST_10," + "  DEPR_COST_11," + "  DEPR_COST_12,"
				+ "  YEAR_DEPR_COST," + "  END_BOKA_COST," + "  ROW_TYPE" + "  )  SELECT" + "  KAI_CODE,"
				+ "  BOOK_NO," + "  KNR_CODE_1," + "  KNR_CODE_2," + "  KNR_CODE_3," + "  SUM(DEPR_COST_1),"
				+ "  SUM(DEPR_COST_2)," + "  SUM(DEPR_COST_3)," + "  SUM(DEPR_COST_4)," + "  SUM(DEPR_COST_5),"
				+ "  SUM(DEPR_COST_6)," + "  SUM(DEPR_COST_7)," + "  SUM(DEPR_COST_8)," + "  SUM(DEPR_COST_9),"
				+ "  SUM(DEPR_COST_10)," + "  SUM(DEPR_COST_11)," + "  SUM(DEPR_COST_12),"
				+ "  SUM(YEAR_DEPR_COST)," + "  SUM(END_BOKA_COST)," + "  3" + "  FROM" + "  T_FA0130"
				+ "  WHERE\tROW_TYPE = 0" + "  GROUP BY" + "  KAI_CODE," + "  BOOK_NO," + "  KNR_CODE_1,"
				+ "  KNR_CODE_2," + "  KNR_CODE_3 ";

			DBUtil.execute(sql);
		}

		// データの取得
		faAnnualDepreciationList = getDataWithDao(condition);

		return faAnnualDepreciationList;
	}

	/**
	 * データ取得(Daoから直接)
	 *
	 * @param condition 抽出条件
	 * @return List<FaAnnualDepreciation>
	 */
	protected List<FaAnnualDepreciation> getDataWithDao(FaAnnualDepreciationSearchCondition condition) {

		// The DAO comes from the Seasar singleton container on every call, so the container must
		// already be initialized before any report runs.
		final S2Container container = SingletonS2ContainerFactory.getContainer();
		final FaAnnualDepreciationDao dao = (FaAnnualDepreciationDao) container.getComponent(FaAnnualDepreciationDao.class);

		List<FaAnnualDepreciation> list = null;
		// Output type 0 calls dao.getData(), and any other value calls getDataGroupByAssetKind().
		// Neither takes the condition, so both read what the INSERTs above left in T_FA0130.
		if (condition.getOutputType() == 0) {
			list = dao.getData();
		} else {
			list = dao.getDataGroupByAssetKind();
		}

		return list;
	}

	/**
	 * 引数のWhere句直書き
	 *
	 * @param param 引数の内容
	 * @return Where句に入れるパラメータ
	 */
	protected String getParam(String param) {
		// シングルクォートをエスケープしてSQLリテラルに埋め込む
		String escaped = param == null ? null : param.replace("'", "''");
		// Doubling each single quote keeps the value a single SQL string literal. Example: A'B
		// becomes 'A''B'.
		return "'" + escaped + "'";
	}

	/**
	 * カスタマイズ用に追加するWhere句の取得
	 *
	 * @return 追加するWhere句
	 */
	protected String addWhereForCustomize() {
		// The result is appended after the last generated condition, so an override must return an
		// empty string or text that begins with a connective such as AND.
		return "";
	}

	/**
	 * 管理区分を保持するカラムの取得(Case文)
	 *
	 * @param knrKbn 各管理区分
	 * @return Table上の管理区分カラム
	 */
	protected String getKnrColumnName(FaManagementAngle knrKbn) {

		// なし
		if (FaManagementAngle.NONE == knrKbn) {
			// Returns SQL expressions for the INSERT's select list and for range filters. NONE
			// gives the NULL literal, so the select list always keeps its three code columns.
			return "NULL";
		}

		// 部門
		if (FaManagementAngle.DEPARTMENT == knrKbn) {
			return "currenttrade.DEP_CODE";
		}

		// 科目
		if (FaManagementAngle.ITEM == knrKbn) {
			return "assetkind.KOS_KMK_CODE";
		}

		// 資産種類
		if (FaManagementAngle.ASSET_KIND == knrKbn) {
			return "currenttrade.ASSETKIND_CODE";
		}

		// 工事
		if (FaManagementAngle.CONSTRACTION == knrKbn) {
			return "base.CONS_CODE";
		}

		// (資産)明細
		if (FaManagementAngle.DETAIL == knrKbn) {
			return "base.DET_CODE";
		}

		// 資産グループ
		if (FaManagementAngle.ASSET_GROUP == knrKbn) {
			return "base.ASSET_GRP_CODE";
		}

		// 資産管理区分1
		if (FaManagementAngle.MANAGEMENT1 == knrKbn) {
			return "base.KNR_CODE_1";
		}

		// 資産管理区分2
		if (FaManagementAngle.MANAGEMENT2 == knrKbn) {
			return "base.KNR_CODE_2";
		}

		// 資産管理区分3
		if (FaManagementAngle.MANAGEMENT3 == knrKbn) {
			return "base.KNR_CODE_3";
		}

		return null;
	}

	/**
	 * 管理区分 名称取得
	 *
	 * @param angle 管理区分
	 * @return カラム
	 */
	protected String getKnrNameColumnName(FaManagementAngle angle) {

		// なし
		if (FaManagementAngle.NONE == angle) {
			// Each alias here (bmn, kmk, cons, det, assetgroup, knr1 to knr3) must match the join
			// that getKnrWhere adds for the same angle. assetkind is always joined in getData.
			return "NULL";
		}

		// 部門
		if (FaManagementAngle.DEPARTMENT == angle) {
			return "bmn.DEP_NAME";
		}

		// 科目
		if (FaManagementAngle.ITEM == angle) {
			return "kmk.KMK_NAME";
		}

		// 資産種類
		if (FaManagementAngle.ASSET_KIND == angle) {
			return "assetkind.ASSETKIND_NAME";
		}

		// 工事
		if (FaManagementAngle.CONSTRACTION == angle) {
			return "cons.CONS_NAME";
		}

		// (資産)明細
		if (FaManagementAngle.DETAIL == angle) {
			return "det.DET_NAME";
		}

		// 資産グループ
		if (FaManagementAngle.ASSET_GROUP == angle) {
			return "assetgroup.ASSET_GRP_NAME";
		}

		// 資産管理区分1
		if (FaManagementAngle.MANAGEMENT1 == angle) {
			return "knr1.KNR_NAME_1";
		}

		// 資産管理区分2
		if (FaManagementAngle.MANAGEMENT2 == angle) {
			return "knr2.KNR_NAME_2";
		}

		// 資産管理区分3
		if (FaManagementAngle.MANAGEMENT3 == angle) {
			return "knr3.KNR_NAME_3";
		}

		return null;
	}

	/**
	 * 引数の管理区分のWhere句を取得
	 *
	 * @param knrKbn 管理区分
	 * @return Where句に入れる一部
	 */
	protected String getKnrWhere(FaManagementAngle knrKbn) {

		// なし
		if (FaManagementAngle.NONE == knrKbn) {
			return "";
		}

		// 部門
		if (FaManagementAngle.DEPARTMENT == knrKbn) {
			return " LEFT OUTER JOIN BMN_MST bmn " + " ON\t"
				+ "currenttrade.KAI_CODE = bmn.KAI_CODE " + " AND\t"
				+ "currenttrade.DEP_CODE = bmn.DEP_CODE ";
		}

		// 科目
		if (FaManagementAngle.ITEM == knrKbn) {
			return " LEFT OUTER JOIN KMK_MST kmk " + " ON\t"
				+ "assetkind.KAI_CODE = kmk.KAI_CODE " + " AND\t"
				+ "assetkind.KOS_KMK_CODE = kmk.KMK_CODE ";
		}

		// 資産種類
		if (FaManagementAngle.ASSET_KIND == knrKbn) {
			// Asset kind names come from assetkind, which getData always inner-joins, so this
			// angle needs no extra join.
			return "";
		}

		// 工事
		if (FaManagementAngle.CONSTRACTION == knrKbn) {
			return " LEFT OUTER JOIN FA_CONS_MST cons " + " ON\t"
				+ "base.KAI_CODE = cons.KAI_CODE " + " AND\t" + "base.CONS_CODE = cons.CONS_CODE ";
		}

		// (資産)明細
		if (FaManagementAngle.DETAIL == knrKbn) {
			return " LEFT OUTER JOIN FA_DET_MST det " + " ON\t"
				+ "base.KAI_CODE = det.KAI_CODE " + " AND\t" + "base.DET_CODE = det.DET_CODE ";
		}

		// 資産グループ
		if (FaManagementAngle.ASSET_GROUP == knrKbn) {
			return " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup " + " ON\t"
				+ "base.KAI_CODE = assetgroup.KAI_CODE " + " AND\t"
				+ "base.ASSET_GRP_CODE = assetgroup.ASSET_GRP_CODE ";
		}

		// 資産管理区分1
		if (FaManagementAngle.MANAGEMENT1 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR1_MST knr1 " + " ON\t" + "base.KAI_CODE = knr1.KAI_CODE "
				+ " AND\t" + "base.KNR_CODE_1 = knr1.KNR_CODE_1 ";
		}

		// 資産管理区分2
		if (FaManagementAngle.MANAGEMENT2 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR2_MST knr2 " + " ON\t" + "base.KAI_CODE = knr2.KAI_CODE "
				+ " AND\t" + "base.KNR_CODE_2 = knr2.KNR_CODE_2 ";
		}

		// 資産管理区分3
		if (FaManagementAngle.MANAGEMENT3 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR3_MST knr3 " + " ON\t" + "base.KAI_CODE = knr3.KAI_CODE "
				+ " AND\t" + "base.KNR_CODE_3 = knr3.KNR_CODE_3 ";
		}

		return null;
	}

	/**
	 * 管理区分による抽出条件
	 *
	 * @param condition 管理区分検索条件
	 * @return WHERE句に入れるときのSQL
	 */
	protected String getKnrKbnWhereSql(FaManagementAngleSearchCondition condition) {

		// なし
		if (FaManagementAngle.NONE == condition.getAngle()) {
			// Returns an empty string when the slot is NONE or when neither bound is given.
			// Otherwise it returns one or two AND conditions on the slot's column.
			return "";
		}

		// 両方が設定されていないければそのまま
		if (Util.isNullOrEmpty(condition.getCodeFrom()) && Util.isNullOrEmpty(condition.getCodeTo())) {
			return "";
		}

		String sql = "";
		String culumnName = getKnrColumnName(condition.getAngle());

		// 自
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			// Example: DEPARTMENT with from 100 and no to gives AND currenttrade.DEP_CODE >=
			// '100'.
			sql += " AND\t\t" + culumnName + " >= " + getParam(condition.getCodeFrom());
		}

		// 至
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql += " AND\t\t" + culumnName + " <= " + getParam(condition.getCodeTo());
		}

		return sql;
	}

	/**
	 * Each call rebuilds T_FA0130 through getData. It then renders the list with the Excel logic,
	 * in the user's language and with the company data. An empty or null result throws TException
	 * instead of producing an empty workbook.
	 */
	@Override
	public byte[] doExcel(FaAnnualDepreciationSearchCondition condition) throws Exception {
		List<FaAnnualDepreciation> list = getData(condition);

		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}

		FA0130AnnualDepreciationExcelLogic logic = new FA0130AnnualDepreciationExcelLogic(
			getUser().getLanguage());

		byte[] bytes = logic.getReport(list, condition, getCompany());

		return bytes;
	}

	/**
	 * Same flow as doExcel, but renders through the report logic. Each preview reruns the whole
	 * getData sequence.
	 */
	@Override
	public byte[] doPreview(FaAnnualDepreciationSearchCondition condition) throws Exception {
		List<FaAnnualDepreciation> list = getData(condition);

		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}

		FA0130AnnualDepreciationReportLogic report = new FA0130AnnualDepreciationReportLogic(
			getUser().getLanguage());

		byte[] bytes = report.getReport(list, condition, getCompany());

		return bytes;
	}

}
